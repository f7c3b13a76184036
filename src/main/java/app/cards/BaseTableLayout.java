package app.cards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.DeferredRunnable;
import app.common.ValueConverter;
import app.ui.ActionDispatcher;
import app.ui.PlayIndicatorMode;
import app.ui.Settings;

import cards.Card;
import cards.CardRange;
import cards.Cards;
import cards.Deal;
import cards.Direction;
import cards.SerializableDealMarker;
import cards.Strain;

import com.briteren.android.cards.layout.HandLayout;
import com.briteren.android.cards.layout.TrickLayout;
import com.briteren.android.fivehundred.R;

import checks.ArrayChecks;

import com.briteren.cards.game.move.ActionMove;
import com.briteren.cards.game.move.Move;

import compare.IndexComparator;

import game.state.GamePhase;
import game.state.GameState;
import game.state.GameStep;

import geometry.CardRect;
import geometry.CardSize;

import screen.ActivityUtils;

import sorting.HandSortType;
import sorting.RankSortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Abstract table view with four hand layouts kept in direction order N, E, S, W, as inflated in
 * onFinishInflate, plus a trick layout and an optional kitty layout. Subclasses supply settings,
 * game info and scores.
 */
public abstract class BaseTableLayout extends ConstraintLayout {
    public static final int INITIAL_INDEX = 0;

    public TrickLayout trickLayout;
    public ArrayList<HandLayout> handLayouts;
    public final HashSet trackedSet = new HashSet<>();

    static {
        // The four ids follow the same N, E, S, W order as the hand layouts.
        Object[] trumpCardIds = {R.id.trump_card_north, R.id.trump_card_east, R.id.trump_card_south, R.id.trump_card_west};
        ArrayChecks.requireNonNullElements(4, trumpCardIds);
        ArrayChecks.requireNonNullElements(4, trumpCardIds);
    }

    /**
     * Player index to direction is (i + 2 + 4 - myPlayerIndex) % 4, so the local player always
     * maps to direction 2, south. With the default of 2, player index equals direction index.
     */
    public int myPlayerIndex = 2;
    public GameState gameState;

    public BaseTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a Deal the size of hands and copies a seat from hands only where that seat in cards
     * holds more than zero cards. Other seats keep what the new Deal starts with.
     */
    public static Deal filterHandsByCount(Deal hands, Deal cards) {
        Deal result = new Deal(hands.hands.size());
        for (int i = 0; i < hands.hands.size(); ++i)
            if (cards.getHand(i).count > 0)
                result.hands.set(i, hands.getHand(i));
        return result;
    }
    public GameState getGamePlayState() {
        return gameState;
    }
    public void setupSortOrderOfHands(GameState gameState) {
        // Without a contract there is no trump, so the sort uses NOTRUMP. Otherwise the
        // contract's strain is treated as trump.
        Strain trump = gameState.contract == null ? Strain.NOTRUMP : gameState.contract.strain;
        setupSortOrderOfHands(trump);
    }
    /**
     * One sort type is built and shared by all four hands and the kitty, if there is one. A null
     * trump is treated as NOTRUMP.
     */
    public final void setupSortOrderOfHands(Strain trump) {
        if (trump == null)
            trump = Strain.NOTRUMP;
        Settings settings = getAppPreferences();
        HandSortType handSortType = new HandSortType(
                settings.readEnumPreference("rankSortType", Settings.defaultRankSort, new ActionDispatcher(0)),
                settings.getSuitSortType(), settings.getTrumpLocationType(), trump,
                settings.prefs.getBoolean("handSortingAlternateRedAndBlackSuits", false));
        for (HandLayout handLayout : handLayouts)
            handLayout.setHandSortType(handSortType);
        if (getKittyHandLayout() != null)
            getKittyHandLayout().setHandSortType(handSortType);
    }

    public abstract Settings getAppPreferences();

    /**
     * Example with myPlayerIndex 1: player 0 goes to east, 1 to south, 2 to west and 3 to north.
     */
    public List<HandLayout> getHandLayoutsPlayerIndexOrdered() {
        // order the hand layouts so that they are in "playerIndex" order as compared to
        // the "direction" order that the "handLayouts" use (N, E, S, W)
        List<HandLayout> handLayouts = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Adding 4 keeps the sum non-negative before %, since getMyPlayerIndex() can be up to
            // 3.
            int direction = (i + 2 + 4 - getMyPlayerIndex()) % 4;
            handLayouts.add(this.handLayouts.get(direction));
        }
        return handLayouts;
    }

    public List<List<Card>> getHandOverDisplayHands() {
        Deal hands = gameState.handOverCards.hands;
        return GameState.buildCardLists(hands, hands, true);
    }

    public HandLayout getKittyHandLayout() {
        return findViewById(R.id.kitty);
    }

    public final int getMyPlayerIndex() {
        return myPlayerIndex;
    }

    /**
     * The seat across the table, for example 3 gives 1 and 2 gives 0.
     */
    public final int getPartnerPlayerIndex() {
        return (getMyPlayerIndex() + 2) % 4;
    }

    /**
     * layouts, cardDest and cardSrc are parallel lists indexed by player index. Every card in
     * cardSrc.get(i) must be present in layout i after setCards(cardDest.get(i)), or
     * IllegalStateException is thrown. doneAction runs through the end counter once all the card
     * animations have finished.
     */
    public final void animateDealCards(int dealer, List<HandLayout> layouts, ArrayList<List<Card>> cardDest,
                          ArrayList<List<Card>> cardSrc, TableAction doneAction) {
        for (int i = 0; i < layouts.size(); ++i) {  // hide each layout while its cards are set
            HandLayout layout = layouts.get(i);
            layout.setVisibility(View.INVISIBLE);
            layout.setCards(cardDest.get(i));
        }
        // Source coordinates used when starting the dealing animation.
        final CardRect sourcePlayer;
        // position of the dealer relative to the local player
        int dealerPlayerIndex = (2 + dealer - getMyPlayerIndex() + 4) % 4;

        // Substituting dealerPlayerIndex, this index reduces to dealer mod 4. That is only the
        // dealer's hand if layouts is in player-index order.
        HandLayout d = layouts.get((getMyPlayerIndex() + (dealerPlayerIndex - 2) + 4) % 4);

        CardSize cardSize = d.getCardSize();
        int dL = d.getLeft();
        int dT = d.getTop();
        int dR = d.getRight();
        int dB = d.getBottom();
        // dY holds the width and dX the height of the dealer's layout.
        int dY = dR - dL;
        int dX = dB - dT;

        // the cards start just outside the dealer's hand
        switch (dealerPlayerIndex) {
            case 0:
                sourcePlayer = new CardRect(dL + dY / 2 - cardSize.width / 2, dT - cardSize.height - cardSize.height / 2, cardSize);
                break;
            case 1:
                sourcePlayer = new CardRect(dR + cardSize.width / 2, dT + dX / 2 - cardSize.height / 2, cardSize);
                break;
            case 2:
                sourcePlayer = new CardRect(dL + dY / 2 - cardSize.width / 2, dB + cardSize.height / 2, cardSize);
                break;
            case 3:
                sourcePlayer = new CardRect(dL - cardSize.width - cardSize.width / 2, dT + dX / 2 - cardSize.height / 2, cardSize);
                break;
            default:
                sourcePlayer = null;
                break;
        }
        ArrayList<List<Card>> hands2 = cardSrc;


        // Layouts are shown again only after their cards are set, so they are visible before the
        // animations start.
        for (HandLayout layout : layouts) {
            layout.setVisibility(View.VISIBLE);
        }
        int degreeOfDealer = ActivityUtils.DIRECTION_ROTATIONS[dealerPlayerIndex];
        int duration = getAppPreferences().scaleAnimationDuration(800, 200);
        int numberOfCards = 0;
        int maxCards = 0;
        for (int i = 0; i < layouts.size(); ++i) {
            int numCards = hands2.get(i).size();
            numberOfCards += numCards;
            if (numCards > maxCards)  // maxCards is not used further
                maxCards = numCards;

        }

        // taken stops two equal cards from claiming the same slot. Each source card takes the
        // first unused matching slot in its layout.
        ArrayList<CardPosition> positions = new ArrayList<>();
        for (int playerIndex = 0; playerIndex < layouts.size(); ++playerIndex) {
            HandLayout h = layouts.get(playerIndex);
            HashSet<Integer> taken = new HashSet<>();
            for (Card card : hands2.get(playerIndex)) {
                List<Card> cards = h.getCards();
                boolean found = false;
                for (int j = 0; j < cards.size(); ++j) {
                    if (!taken.contains(j) && cards.get(j).equals(card)) {
                        taken.add(j);
                        positions.add(new CardPosition(playerIndex, j, h.getNumCards()));
                        found = true;
                        break;
                    }
                }
                if (!found)
                    throw new IllegalStateException(); // every dealt card must be present in its layout
            }
        }

        Collections.sort(positions, new IndexComparator(5));

        // each card starts a fixed fraction of the per-card duration after the previous one
        final double factor = 0.05d;
        // Example: 800 ms and 20 cards give scale = 800 / 1.95, about 410. Each card runs about
        // 410 ms and starts 20 ms after the previous one, so the last card ends near 790 ms and
        // the whole deal fits the original duration.
        final double scale = duration / (1 + (numberOfCards - 1) * factor);
        duration = (int) (1 * scale);
        int offset = (int) (factor * scale);

        // The counter expects exactly numberOfCards animation ends.
        AnimationEndCounter endCounter = new AnimationEndCounter(numberOfCards, new DeferredRunnable(3, doneAction));

        for (int j = 0; j < numberOfCards; ++j) {
            int playerIndex = positions.get(j).handIndex;
            int cardIndex = positions.get(j).cardIndex;
            HandLayout layout = layouts.get(playerIndex);
            int direction = layout.getDirection();
            int degreeOfLayout = ActivityUtils.DIRECTION_ROTATIONS[direction];

            // The destination comes from the layout's placement of its full hand, so each card
            // lands in its final slot.
            CardRect destination = layout.createPlacementAnimation(layout.getCards()).positionOf(cardIndex);

            View view = layout.getAnimationHelper().getCardView(cardIndex);
            CardMoveAnimation animation = new CardMoveAnimation();

            animation.duration = duration;  // Time to animate
            animation.rotation = degreeOfDealer;  // rotation of the dealer's side
            animation.destRotation = degreeOfLayout;  // rotation of the receiving side
            animation.source = sourcePlayer;  // cards come from here
            animation.destination = destination;  // Where the cards will sit
            animation.startOffset = offset * j;   // Time when this card starts its animation
            animation.original = destination;
            animation.originalRotation = degreeOfLayout;
            animation.animate(view, endCounter);  // the counter runs doneAction once all cards have finished
        }
        playSound(0);
    }

    /**
     * Does nothing until a game state is set. Otherwise it shows an empty no-trump trick.
     */
    public final void resetTrickLayout() {
        if (gameState == null)
            return;
        trickLayout.setTrick(new CardRange(0, Strain.NOTRUMP, false), false, 0, getMyPlayerIndex());
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        trickLayout = findViewById(R.id.trick);
        handLayouts = new ArrayList<>();
        final int[] viewIds = {R.id.north_hand, R.id.east_hand, R.id.south_hand, R.id.west_hand};
        for (int id : viewIds) {
            HandLayout handLayout = findViewById(id);
            handLayouts.add(handLayout);
        }
        // Lets cards draw outside their layout's bounds; deal start points lie outside the
        // dealer's hand.
        this.setClipChildren(false);
        // In the layout editor preview, hands and the trick are not reset.
        if (!isInEditMode()) {
            for (HandLayout handLayout : handLayouts) {
                handLayout.clearAll();
                handLayout.setCards(Collections.emptyList());
            }
            trickLayout.setTrick(new CardRange(0, Strain.NOTRUMP, false), false, 0, getMyPlayerIndex());
        }
        // Trick slots are indexed by direction, the same index getTrickSlotBounds reads from
        // cardViews.
        trickLayout.setCardDirection(0, handLayouts.get(0).getDirection());
        trickLayout.setCardDirection(1, handLayouts.get(1).getDirection());
        trickLayout.setCardDirection(3, handLayouts.get(3).getDirection());
        trickLayout.setCardDirection(2, handLayouts.get(2).getDirection());
    }

    public final HandLayout getHandLayout(int playerIndex) {
        List<HandLayout> handLayouts = getHandLayoutsPlayerIndexOrdered();
        return handLayouts.get(playerIndex);
    }

    /**
     * Finds the Direction by identity against handLayouts, so Direction ordinals must match the N,
     * E, S, W order. An index outside 0..3 already fails in getHandLayout.
     */
    public final Direction getDirectionForPlayer(int playerIndex) {
        HandLayout handLayout = getHandLayout(playerIndex);
        for (Direction direction : Direction.values())
            if (this.handLayouts.get(direction.ordinal()) == handLayout)
                return direction;
        throw new RuntimeException("bad playerIndex: " + playerIndex);
    }

    public final CardRect getTrickSlotBounds(int playerIndex) {
        int direction = getDirectionForPlayer(playerIndex).ordinal();
        View cardView = this.trickLayout.cardViews.get(direction);
        Rect r = new Rect(0, 0, cardView.getWidth(), cardView.getHeight());
        // Converts the slot into this layout's coordinates, the space the animation CardRects
        // use.
        this.offsetDescendantRectToMyCoords(cardView, r);
        return new CardRect(r.left, r.top, r.right, r.bottom);
    }

    public abstract void setGameInfo(GameState gameState);

    /**
     * A null or empty list becomes four empty hands. Otherwise at least four lists are needed,
     * each indexed by player index.
     */
    public void setHands(List<List<Card>> hands) {
        if (hands == null || hands.size() == 0) {
            hands = new ArrayList<>();
            for (int i = 0; i < 4; i++)
                hands.add(new ArrayList<>());
        }
        for (int i = 0; i < 4; i++)
            getHandLayout(i).setCards(hands.get(i));
    }

    public void setKitty(List<Card> kittyCards) {
        getKittyHandLayout().setCards(kittyCards);
    }

    public final void setMyPlayerIndex(int myPlayerIndex) {
        this.myPlayerIndex = myPlayerIndex;
    }

    /**
     * Layouts are cleared and display settings refreshed before any cards are set. Game info and
     * scores are updated last, even when the hands are left untouched.
     */
    public void setTableState(GameState gamePlayState) {
        this.gameState = gamePlayState;
        GameStep gameStep = gamePlayState.step;

        for (HandLayout handLayout : handLayouts)
            handLayout.clearAll();
        HandLayout kittyHandLayout = getKittyHandLayout();
        if (kittyHandLayout != null)
            kittyHandLayout.clearAll();

        refreshHandDisplay(gamePlayState);  //Updates the settings on how the human player sees their hand.

        // Hands are emptied when there are no handOverCards or at the endHandAd and endHandEnd steps.
        boolean hideHands = gamePlayState.handOverCards == null || (gameStep == GameStep.endHandAd || gameStep == GameStep.endHandEnd);  //determines if the hand cards should be shown or not

        // the hands and kitty are left untouched once play has ended, while scores are shown,
        // or at the end of a hand when the hand-over display is turned off
        boolean hasEnded = gamePlayState.step == GameStep.playEndPlay ||
                (gamePlayState.step.main == GamePhase.endHand && !getAppPreferences().prefs.getBoolean("showHandOver", true)) ||
                (gamePlayState.step.main == GamePhase.score && gamePlayState.step != GameStep.scoreScore);

        if (!hasEnded) {
            boolean showCards = getAppPreferences().areAllHandsVisible();
            boolean showAllCards = gamePlayState.step == GameStep.endHandStart;
            List<List<Card>> cards;
            if (hideHands) {
                Deal empty = new Deal(4);
                cards = GameState.buildCardLists(empty, empty, true);  // clears the hands from the table
            } else if (showAllCards) {            // the hand is over, show the last hand for review
                cards = getHandOverDisplayHands();
            } else {
                cards = GameState.buildCardLists(gamePlayState.actualCards.hands, gamePlayState.visibleCards.hands, showCards);
                // During play, except at playInitialize, the hand of the seat that sits out a nullo
                // shows empty. The seat value is used as a player index into cards.
                Integer currentSeatPlayerIndex = gamePlayState.getSitOutSeat();
                if (currentSeatPlayerIndex != null) {
                    if (gamePlayState.step.main == GamePhase.play && gamePlayState.step != GameStep.playInitialize)
                        cards.get(currentSeatPlayerIndex).clear();
                }
            }

            setHands(cards);

            if (getKittyHandLayout() != null) {
                List<Card> kittyCards;
                // A kitty size of zero or less also leaves the kitty empty.
                if (hideHands || gamePlayState.settings.getKittySize() <= 0) kittyCards = Collections.emptyList();
                else if (gamePlayState.step.main == GamePhase.bidChoice
                        || gamePlayState.step.main == GamePhase.discard
                        || gamePlayState.step.main == GamePhase.stockDiscard
                        || gamePlayState.step.main == GamePhase.pass
                        || gamePlayState.step.main == GamePhase.meld
                        || gamePlayState.step.main == GamePhase.surrender
                        || gamePlayState.step.main == GamePhase.shoot
                        || gamePlayState.step.main == GamePhase.play) kittyCards = Collections.emptyList();   // the kitty stays hidden during these phases
                else if (showAllCards) {
                    Cards cs = gamePlayState.handOverCards.kitty;
                    kittyCards = GameState.buildCardList(cs, cs, true);   // Show the kitty when the hand is over
                } else {
                    kittyCards = GameState.buildCardList(gamePlayState.actualCards.kitty, gamePlayState.visibleCards.kitty, showCards);
                }
                setKitty(kittyCards);
            }
        }
        updatePlayIndicator(gamePlayState);

        setGameInfo(gamePlayState);
        setTotalScores(gamePlayState);
    }

    public abstract void setTotalScores(GameState gameState);

    public void setTrickOnClickListener(View.OnClickListener onClickListener) {
        this.trickLayout.setOnClickListener(onClickListener);
    }

    /**
     * Shows a move on the table, then runs onDone. A played card flies from its hand to its seat's
     * place in the trick (a hidden hand gives up one of its card backs); other moves show nothing.
     */
    public final void playMove(Move move, Runnable onDone) {
        if (!move.isPlayCard()) {
            onDone.run();
            return;
        }
        Card card = ((ActionMove) move).card;
        HandLayout layout = getHandLayout(move.playerIndex);
        int index = layout.getCards().indexOf(card);
        if (index < 0)
            index = layout.getCards().indexOf(Card.cardBack);
        playSound(2);
        if (index < 0) {  // the card is not shown in the hand: it only joins the trick
            ((CardRange) trickLayout.trick).addCard(card);
            trickLayout.refreshCards(true);
            onDone.run();
            return;
        }
        View view = layout.getChildAt(index);
        CardMoveAnimation animation = new CardMoveAnimation();
        animation.original = new CardRect(layout.getLeft() + view.getLeft(), layout.getTop() + view.getTop(),
                layout.getLeft() + view.getRight(), layout.getTop() + view.getBottom());
        animation.source = animation.original;
        animation.destination = getTrickSlotBounds(move.playerIndex);
        animation.duration = getAppPreferences().scaleAnimationDuration(400, 100);
        animation.animate(view, new AnimationEndCounter(1, new CardPlayRunnable(this, card, layout, index, onDone, 0)));
    }

    /**
     * Plays sound soundIndex on the activity that holds this table. Walks the ContextWrapper chain
     * to the first Activity. A context that is not a ContextWrapper ends the walk and null is
     * passed on.
     */
    public final void playSound(int soundIndex) {
        // unwrap the context to find the hosting activity
        Context context = getContext();
        Activity activity;
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        ActivityUtils.apply(activity, soundIndex);
    }

    /**
     * A trick is shown only in the play-trick, end-trick and claim steps; any other step resets to
     * an empty trick. ALL_PLAYERS always shows the indicator, NEVER never does, and HUMAN_ONLY shows
     * it only when the local player is the seat to act. Any other value throws.
     */
    public final void updatePlayIndicator(GameState gamePlayState) {
        GameStep gameStep = gamePlayState.step;
        if (gameStep == GameStep.playPlayTrick || gameStep == GameStep.playEndTrick ||
                gameStep == GameStep.playClaimChoice ||
                gameStep == GameStep.playClaimAccepted ||
                gameStep == GameStep.playClaimRejected) {

            SerializableDealMarker mainTrickToShow = gamePlayState.getLastPlay();
            if (mainTrickToShow != null) {
                boolean showIndicator = true;
                switch (getAppPreferences().readEnumPreference("playCardIndicatorType",
                        Settings.defaultPlayCardIndicator, new ValueConverter(29))) {
                    case ALL_PLAYERS:
                        break;
                    case HUMAN_ONLY:  // set to you only
                        if (gameState.currentPlayer == null || getMyPlayerIndex() != gameState.currentPlayer)
                            showIndicator = false;
                        break;
                    case NEVER:  // no one is displaying the play indicator
                        showIndicator = false;
                        break;
                    default:
                        throw new IllegalStateException();
                }
                this.trickLayout.setTrick(mainTrickToShow, showIndicator, 0, getMyPlayerIndex());
            }
        } else {
            resetTrickLayout();
        }
    }

    public final void refreshHandDisplay(GameState gamePlayState) {
        // Only the south hand gets the display type, since the local player always sits south.
        HandLayout handLayout = handLayouts.get(Direction.SOUTH.ordinal());  // Sets the display type of the south hand
        handLayout.setHandDisplayType(getAppPreferences().getHandDisplay());

        for (HandLayout handLayout1 : handLayouts) { // Sets the playable cards for all hands
            // A value other than these three leaves the hand's current setting unchanged.
            switch (getAppPreferences().getHighlightPlayableCards()) {
                case NO:
                    handLayout1.setHighlightPlayableCardsType(UnplayableDimMode.DISABLED); //  Don't highlight playable cards
                    break;
                case YES:
                    handLayout1.setHighlightPlayableCardsType(UnplayableDimMode.DIM_UNPLAYABLE_CARDS);  // dim the unplayable cards
                    break;
                case YES_ANIMATE:
                    handLayout1.setHighlightPlayableCardsType(UnplayableDimMode.ANIMATE_DIM_UNPLAYABLE_CARDS); //  Animate playable highlighting
                    break;
            }
        }
        setupSortOrderOfHands(gamePlayState);
        updatePlayIndicator(gamePlayState);
    }


}
