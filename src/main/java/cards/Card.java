/*
 * Defines 143 card constants: 28 ranks in each of five suits, laid out suit by suit, then three
 * special Jokers-suit entries that reuse existing ranks. The declaration order doubles as a lookup
 * table. The numeric get overloads turn a suit and rank index into a position in that order, and a
 * static initializer builds string-keyed maps for parsing card text. Rank comparisons and
 * predicates read the rank and suit indices cached at construction. The same-card checks read the
 * shared DeckFactory instance's initialized value to decide how many neighbouring rank indices
 * count as one card.
 */
package cards;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An enum representing the suit and rank of a card.
 */
public enum Card {
    /**
     * Each suit block holds exactly 28 constants (thirteen named ranks, then RANK_THIRTEEN to
     * RANK_TWENTY_SEVEN), in the suit order clubs, diamonds, hearts, spades, jokers. The position
     * arithmetic in get depends on this order and block size, so adding or reordering constants
     * shifts every lookup.
     */
    twoOfClubs(Rank.TWO, Suit.CLUBS),
    threeOfClubs(Rank.THREE, Suit.CLUBS),
    fourOfClubs(Rank.FOUR, Suit.CLUBS),
    fiveOfClubs(Rank.FIVE, Suit.CLUBS),
    sixOfClubs(Rank.SIX, Suit.CLUBS),
    sevenOfClubs(Rank.SEVEN, Suit.CLUBS),
    eightOfClubs(Rank.EIGHT, Suit.CLUBS),
    nineOfClubs(Rank.NINE, Suit.CLUBS),
    tenOfClubs(Rank.TEN, Suit.CLUBS),
    jackOfClubs(Rank.JACK, Suit.CLUBS),
    queenOfClubs(Rank.QUEEN, Suit.CLUBS),
    kingOfClubs(Rank.KING, Suit.CLUBS),
    aceOfClubs(Rank.ACE, Suit.CLUBS),
    thirteenOfClubs(Rank.RANK_THIRTEEN, Suit.CLUBS),
    fourteenOfClubs(Rank.RANK_FOURTEEN, Suit.CLUBS),
    fifteenOfClubs(Rank.RANK_FIFTEEN, Suit.CLUBS),
    sixteenOfClubs(Rank.RANK_SIXTEEN, Suit.CLUBS),
    seventeenOfClubs(Rank.RANK_SEVENTEEN, Suit.CLUBS),
    eighteenOfClubs(Rank.RANK_EIGHTEEN, Suit.CLUBS),
    nineteenOfClubs(Rank.RANK_NINETEEN, Suit.CLUBS),
    twentyOfClubs(Rank.RANK_TWENTY, Suit.CLUBS),
    twentyOneOfClubs(Rank.RANK_TWENTY_ONE, Suit.CLUBS),
    twentyTwoOfClubs(Rank.RANK_TWENTY_TWO, Suit.CLUBS),
    twentyThreeOfClubs(Rank.RANK_TWENTY_THREE, Suit.CLUBS),
    twentyFourOfClubs(Rank.RANK_TWENTY_FOUR, Suit.CLUBS),
    twentyFiveOfClubs(Rank.RANK_TWENTY_FIVE, Suit.CLUBS),
    twentySixOfClubs(Rank.RANK_TWENTY_SIX, Suit.CLUBS),
    twentySevenOfClubs(Rank.RANK_TWENTY_SEVEN, Suit.CLUBS),
    twoOfDiamonds(Rank.TWO, Suit.DIAMONDS),
    threeOfDiamonds(Rank.THREE, Suit.DIAMONDS),
    fourOfDiamonds(Rank.FOUR, Suit.DIAMONDS),
    fiveOfDiamonds(Rank.FIVE, Suit.DIAMONDS),
    sixOfDiamonds(Rank.SIX, Suit.DIAMONDS),
    sevenOfDiamonds(Rank.SEVEN, Suit.DIAMONDS),
    eightOfDiamonds(Rank.EIGHT, Suit.DIAMONDS),
    nineOfDiamonds(Rank.NINE, Suit.DIAMONDS),
    tenOfDiamonds(Rank.TEN, Suit.DIAMONDS),
    jackOfDiamonds(Rank.JACK, Suit.DIAMONDS),
    queenOfDiamonds(Rank.QUEEN, Suit.DIAMONDS),
    kingOfDiamonds(Rank.KING, Suit.DIAMONDS),
    aceOfDiamonds(Rank.ACE, Suit.DIAMONDS),
    thirteenOfDiamonds(Rank.RANK_THIRTEEN, Suit.DIAMONDS),
    fourteenOfDiamonds(Rank.RANK_FOURTEEN, Suit.DIAMONDS),
    fifteenOfDiamonds(Rank.RANK_FIFTEEN, Suit.DIAMONDS),
    sixteenOfDiamonds(Rank.RANK_SIXTEEN, Suit.DIAMONDS),
    seventeenOfDiamonds(Rank.RANK_SEVENTEEN, Suit.DIAMONDS),
    eighteenOfDiamonds(Rank.RANK_EIGHTEEN, Suit.DIAMONDS),
    nineteenOfDiamonds(Rank.RANK_NINETEEN, Suit.DIAMONDS),
    twentyOfDiamonds(Rank.RANK_TWENTY, Suit.DIAMONDS),
    twentyOneOfDiamonds(Rank.RANK_TWENTY_ONE, Suit.DIAMONDS),
    twentyTwoOfDiamonds(Rank.RANK_TWENTY_TWO, Suit.DIAMONDS),
    twentyThreeOfDiamonds(Rank.RANK_TWENTY_THREE, Suit.DIAMONDS),
    twentyFourOfDiamonds(Rank.RANK_TWENTY_FOUR, Suit.DIAMONDS),
    twentyFiveOfDiamonds(Rank.RANK_TWENTY_FIVE, Suit.DIAMONDS),
    twentySixOfDiamonds(Rank.RANK_TWENTY_SIX, Suit.DIAMONDS),
    twentySevenOfDiamonds(Rank.RANK_TWENTY_SEVEN, Suit.DIAMONDS),
    twoOfHearts(Rank.TWO, Suit.HEARTS),
    threeOfHearts(Rank.THREE, Suit.HEARTS),
    fourOfHearts(Rank.FOUR, Suit.HEARTS),
    fiveOfHearts(Rank.FIVE, Suit.HEARTS),
    sixOfHearts(Rank.SIX, Suit.HEARTS),
    sevenOfHearts(Rank.SEVEN, Suit.HEARTS),
    eightOfHearts(Rank.EIGHT, Suit.HEARTS),
    nineOfHearts(Rank.NINE, Suit.HEARTS),
    tenOfHearts(Rank.TEN, Suit.HEARTS),
    jackOfHearts(Rank.JACK, Suit.HEARTS),
    queenOfHearts(Rank.QUEEN, Suit.HEARTS),
    kingOfHearts(Rank.KING, Suit.HEARTS),
    aceOfHearts(Rank.ACE, Suit.HEARTS),
    thirteenOfHearts(Rank.RANK_THIRTEEN, Suit.HEARTS),
    fourteenOfHearts(Rank.RANK_FOURTEEN, Suit.HEARTS),
    fifteenOfHearts(Rank.RANK_FIFTEEN, Suit.HEARTS),
    sixteenOfHearts(Rank.RANK_SIXTEEN, Suit.HEARTS),
    seventeenOfHearts(Rank.RANK_SEVENTEEN, Suit.HEARTS),
    eighteenOfHearts(Rank.RANK_EIGHTEEN, Suit.HEARTS),
    nineteenOfHearts(Rank.RANK_NINETEEN, Suit.HEARTS),
    twentyOfHearts(Rank.RANK_TWENTY, Suit.HEARTS),
    twentyOneOfHearts(Rank.RANK_TWENTY_ONE, Suit.HEARTS),
    twentyTwoOfHearts(Rank.RANK_TWENTY_TWO, Suit.HEARTS),
    twentyThreeOfHearts(Rank.RANK_TWENTY_THREE, Suit.HEARTS),
    twentyFourOfHearts(Rank.RANK_TWENTY_FOUR, Suit.HEARTS),
    twentyFiveOfHearts(Rank.RANK_TWENTY_FIVE, Suit.HEARTS),
    twentySixOfHearts(Rank.RANK_TWENTY_SIX, Suit.HEARTS),
    twentySevenOfHearts(Rank.RANK_TWENTY_SEVEN, Suit.HEARTS),
    twoOfSpades(Rank.TWO, Suit.SPADES),
    threeOfSpades(Rank.THREE, Suit.SPADES),
    fourOfSpades(Rank.FOUR, Suit.SPADES),
    fiveOfSpades(Rank.FIVE, Suit.SPADES),
    sixOfSpades(Rank.SIX, Suit.SPADES),
    sevenOfSpades(Rank.SEVEN, Suit.SPADES),
    eightOfSpades(Rank.EIGHT, Suit.SPADES),
    nineOfSpades(Rank.NINE, Suit.SPADES),
    tenOfSpades(Rank.TEN, Suit.SPADES),
    jackOfSpades(Rank.JACK, Suit.SPADES),
    queenOfSpades(Rank.QUEEN, Suit.SPADES),
    kingOfSpades(Rank.KING, Suit.SPADES),
    aceOfSpades(Rank.ACE, Suit.SPADES),
    thirteenOfSpades(Rank.RANK_THIRTEEN, Suit.SPADES),
    fourteenOfSpades(Rank.RANK_FOURTEEN, Suit.SPADES),
    fifteenOfSpades(Rank.RANK_FIFTEEN, Suit.SPADES),
    sixteenOfSpades(Rank.RANK_SIXTEEN, Suit.SPADES),
    seventeenOfSpades(Rank.RANK_SEVENTEEN, Suit.SPADES),
    eighteenOfSpades(Rank.RANK_EIGHTEEN, Suit.SPADES),
    nineteenOfSpades(Rank.RANK_NINETEEN, Suit.SPADES),
    twentyOfSpades(Rank.RANK_TWENTY, Suit.SPADES),
    twentyOneOfSpades(Rank.RANK_TWENTY_ONE, Suit.SPADES),
    twentyTwoOfSpades(Rank.RANK_TWENTY_TWO, Suit.SPADES),
    twentyThreeOfSpades(Rank.RANK_TWENTY_THREE, Suit.SPADES),
    twentyFourOfSpades(Rank.RANK_TWENTY_FOUR, Suit.SPADES),
    twentyFiveOfSpades(Rank.RANK_TWENTY_FIVE, Suit.SPADES),
    twentySixOfSpades(Rank.RANK_TWENTY_SIX, Suit.SPADES),
    twentySevenOfSpades(Rank.RANK_TWENTY_SEVEN, Suit.SPADES),
    twoOfJokers(Rank.TWO, Suit.JOKERS),
    threeOfJokers(Rank.THREE, Suit.JOKERS),
    fourOfJokers(Rank.FOUR, Suit.JOKERS),
    fiveOfJokers(Rank.FIVE, Suit.JOKERS),
    sixOfJokers(Rank.SIX, Suit.JOKERS),
    sevenOfJokers(Rank.SEVEN, Suit.JOKERS),
    eightOfJokers(Rank.EIGHT, Suit.JOKERS),
    nineOfJokers(Rank.NINE, Suit.JOKERS),
    tenOfJokers(Rank.TEN, Suit.JOKERS),
    jackOfJokers(Rank.JACK, Suit.JOKERS),
    queenOfJokers(Rank.QUEEN, Suit.JOKERS),
    kingOfJokers(Rank.KING, Suit.JOKERS),
    aceOfJokers(Rank.ACE, Suit.JOKERS),
    thirteenOfJokers(Rank.RANK_THIRTEEN, Suit.JOKERS),
    fourteenOfJokers(Rank.RANK_FOURTEEN, Suit.JOKERS),
    fifteenOfJokers(Rank.RANK_FIFTEEN, Suit.JOKERS),
    sixteenOfJokers(Rank.RANK_SIXTEEN, Suit.JOKERS),
    seventeenOfJokers(Rank.RANK_SEVENTEEN, Suit.JOKERS),
    eighteenOfJokers(Rank.RANK_EIGHTEEN, Suit.JOKERS),
    nineteenOfJokers(Rank.RANK_NINETEEN, Suit.JOKERS),
    twentyOfJokers(Rank.RANK_TWENTY, Suit.JOKERS),
    twentyOneOfJokers(Rank.RANK_TWENTY_ONE, Suit.JOKERS),
    twentyTwoOfJokers(Rank.RANK_TWENTY_TWO, Suit.JOKERS),
    twentyThreeOfJokers(Rank.RANK_TWENTY_THREE, Suit.JOKERS),
    twentyFourOfJokers(Rank.RANK_TWENTY_FOUR, Suit.JOKERS),
    twentyFiveOfJokers(Rank.RANK_TWENTY_FIVE, Suit.JOKERS),
    twentySixOfJokers(Rank.RANK_TWENTY_SIX, Suit.JOKERS),
    twentySevenOfJokers(Rank.RANK_TWENTY_SEVEN, Suit.JOKERS),
    /**
     * These three sit at positions 140 to 142, after all 140 regular cards, and share rank and
     * suit with thirteenOfJokers, fourteenOfJokers and fifteenOfJokers. So they are
     * distinguishable from those only by identity.
     */
    cardBack(Rank.RANK_THIRTEEN, Suit.JOKERS), // represents a card back, not a rank
    arrow(Rank.RANK_FOURTEEN, Suit.JOKERS), // represents an arrow, not a rank
    transparent(Rank.RANK_FIFTEEN, Suit.JOKERS); // represents a transparent card, not a rank
    
    /**
     * Maps the toString form of each card to its constant; filled once by the static block and
     * read by get(String).
     */
    private static Map<String, Card> stringToCard = new HashMap<String, Card>();
    /**
     * Keyed by the reversed toString text of each regular card, so the suit characters come before
     * the rank characters.
     */
    private static Map<String, Card> pbnStringToCard = new HashMap<String, Card>();
    /**
     * Positions follow declaration order: 0 to 139 are the regular cards and 140 to 142 the three
     * special entries.
     */
    private static final java.util.List<Card> protoDeck = Arrays.asList(Card.values());
    
    private final Rank rank;
    private final Suit suit;
    /**
     * Cached at construction so comparisons and CardMask bit math avoid a call to Rank or Suit
     * each time.
     */
    private final Integer suitIndex;
    private final Integer rankIndex;
    /**
     * Built from Rank.values().length rather than the literal 28 used by the get overloads.
     */
    private final int index;

    static {
        // Runs after protoDeck is assigned because static fields initialize in source order;
        // moving this block above that field would make Card.get fail. It visits only the 140
        // regular cards, by suit index 0 to 4 and rank index 0 to 27.
        for (int suitIndex = 0; suitIndex < 5; suitIndex++) {
            for (int rankIndex = 0; rankIndex < 28; rankIndex++) {
                Card card = Card.get(rankIndex, suitIndex);
                stringToCard.put(card.toString(), card);
                pbnStringToCard.put(new StringBuilder(card.toString()).reverse().toString(), card);
            }
        }
        // cardBack prints as "CB", so it needs its own key. arrow and transparent are not
        // registered, and their printed text already maps to fourteenOfJokers and fifteenOfJokers.
        stringToCard.put(cardBack.toString(), cardBack);
    }

    /**
     * Looks up by declaration position, so 0 to 142 are valid; anything else makes List.get throw
     * IndexOutOfBoundsException.
     */
    public static Card get(int index) {
        return protoDeck.get(index);
    }

    /**
     * Compares rank indices only; suit plays no part, so two cards of different suits and equal
     * rank are neither greater nor less.
     */
    public boolean isRankGreaterThan(Card otherCard) {
        return (this.getRankIndex() > otherCard.getRankIndex());
    }

    public boolean isRankGreaterThanOrEqualTo(Card otherCard) {
        return (this.getRankIndex() >= otherCard.getRankIndex());
    }

    public boolean isRankLessThan(Card otherCard) {
        return (this.getRankIndex() < otherCard.getRankIndex());
    }

    /**
     * Position is suitIndex * 28 + rankIndex, for example rank 0 and suit 1 gives position 28,
     * twoOfDiamonds. A rank index above 27 silently lands in the next suit's block instead of
     * failing.
     */
    public static Card get(int rankIndex, int suitIndex) {
        return protoDeck.get((suitIndex * 28) + rankIndex);
    }

    public boolean isRankGreaterThan(Rank otherRank) {
        return (this.getRankIndex() > otherRank.getIndex());
    }

    public boolean isRankGreaterThanOrEqualTo(Rank otherRank) {
        return (this.getRankIndex() >= otherRank.getIndex());
    }

    public boolean isRankLessThan(Rank otherRank) {
        return (this.getRankIndex() < otherRank.getIndex());
    }

    /**
     * Same arithmetic as the int overload, with the suit index taken from the Suit.
     */
    public static Card get(int rankIndex, Suit otherSuit) {
        return protoDeck.get((otherSuit.getIndex() * 28) + rankIndex);
    }

    /**
     * Correct only while Rank and Suit indices match the declaration order of the constants.
     */
    public static Card get(Rank otherRank, Suit otherSuit) {
        return protoDeck.get((otherSuit.getIndex() * 28) + otherRank.getIndex());
    }

    /**
     * Returns null for any text not registered by the static block; arrow and transparent are
     * never returned here.
     */
    public static Card get(String cardString) {
        return stringToCard.get(cardString);
    }
    
    /**
     * Enum constructors run before the static maps exist, so this must not touch stringToCard,
     * pbnStringToCard or protoDeck.
     */
    private Card(Rank value, Suit suit) {
        this.rank = value;
        this.suit = suit;
        this.suitIndex = suit.getIndex();
        this.rankIndex = value.getIndex();
        this.index = (suitIndex * Rank.values().length) + this.getRank().getIndex();
    }
    
    /**
     * Each match is two consecutive word characters, and separators are any other characters. In
     * "ABC D" only "AB" is taken, because the trailing C and D have no partner. A token with no
     * registered card adds a null element to the list.
     */
    public static java.util.List<Card> cardListFromString(String hand) {
        java.util.List<Card> result = new java.util.ArrayList<Card>();
        Pattern pattern = Pattern.compile("\\w\\w");
        Matcher matcher = pattern.matcher(hand);
        while (matcher.find()) {
            result.add(Card.get(matcher.group()));
        }
        return result;
    }
    
    /**
     * List.toString yields "[X, Y]"; removing commas and brackets leaves "X Y". An empty list
     * gives "".
     */
    public static String cardListToString(java.util.List<Card> cardList) {
        return cardList.toString().replaceAll("[,\\[\\]]", "");
    }
  
    public int getIndex() {
        return this.index;
    }
     
    public Rank getRank() {
        return this.rank;
    }
	
    public int getRankIndex() {
        return this.rankIndex;
    }
 
    public Suit getSuit() {
        return this.suit;
    }
    
    public int getSuitIndex() {
        return this.suitIndex;
    }
    
    /**
     * Identity check, so thirteenOfJokers, which has the same rank and suit, is not a card back.
     */
    public boolean isCardBack() {
        return (this == cardBack);
    }
    
    /**
     * True for cardBack, arrow and transparent as well, since they use the Jokers suit.
     */
    public boolean isJoker() {
        return (this.getSuit() == Suit.JOKERS);
    }

    /**
     * arrow.isRank(Rank.RANK_FOURTEEN) is true, because only the stored rank is compared.
     */
    public boolean isRank(Rank otherRank) {
        return (this.getRank() == otherRank);
    }

    public boolean isRankLessThanOrEqualTo(Rank otherRank) {
        return (this.getRankIndex() <= otherRank.getIndex());
    }
    
    public boolean isSuit(Suit otherSuit) {
        return (this.getSuit() == otherSuit);
    }

    /**
     * An empty list is never all the same.
     */
    public static boolean isAllTheSameCard(java.util.List<Card> cards) {
        if (cards.size() == 0) {
            return false;
        }
        DeckFactory dFactory = DeckFactory.getInstance();
        int initialized = dFactory.initialized;
        if (initialized == 1) {
            // with a single deck only a single card counts as all the same
            return (cards.size() == 1);
        }
        // Every card is compared with the first; the first compares with itself and passes.
        Card firstCard = cards.get(0);
        for (Card otherCard : cards) {
            if (!isSameRankAndSuit(firstCard, otherCard)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The deck count in initialized widens what counts as one card to a block of that many
     * consecutive rank indices.
     */
    private static boolean isSameRankAndSuit(Card firstCard, Card otherCard) {
        DeckFactory dFactory = DeckFactory.getInstance();
        int initialized = dFactory.initialized;
        if (initialized == 1) {
            // any two cards are treated as the same with a single deck
            return true;
        }
        if (firstCard.suit != otherCard.suit) {
            return false;
        }
        // Integer division groups rank indices in blocks of initialized, which must be nonzero
        // here. For example, with initialized 2, indices 4 and 5 both give 2 and match, while 5
        // and 6 give 2 and 3 and differ.
        if ((firstCard.rankIndex / initialized) !=
            (otherCard.rankIndex / initialized)) {
            return false;
        }
        return true;
    }

    /**
     * Suit text first, then rank text, the reverse of toString.
     */
    public String toPbnString() {
        return suit.toString() + rank.toString();
    }

    @Override
    public String toString() {
        // cardBack is the only constant with special text. arrow and transparent print the same as
        // fourteenOfJokers and fifteenOfJokers.
        if (this == cardBack) {
            return "CB";
        }
        return rank.toString() + suit.toString();
    }
}
