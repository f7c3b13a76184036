package cards;

import java.util.ArrayList;
import java.util.List;

/**
 * One trick: its leader, the strain, the direction of play, the cards in play order and, once
 * known, the winning seat. Text form "leader/strain/clockwise/cards/winner", e.g.
 * "2/NT/0/JD7D8DQD/1", with "-" for no winner yet; a list of tricks is joined by ','.
 */
public final class CardRange implements SerializableDealMarker {
    public static final int FULL_SIZE = 4;

    public final int leader;
    public final Strain trump;
    public final boolean clockwise;
    public final ArrayList<Card> cards = new ArrayList<Card>();
    public Integer winner;

    public CardRange(int leader, Strain trump, boolean clockwise) {
        this.leader = leader;
        this.trump = trump;
        this.clockwise = clockwise;
    }

    public CardRange(String trickString) {
        String[] parts = trickString.split("/", -1);
        leader = Integer.parseInt(parts[0]);
        trump = Strain.fromString(parts[1]);
        clockwise = parts[2].equals("1");
        cards.addAll(Card.cardListFromString(parts[3]));
        winner = parts[4].equals("-") ? null : Integer.valueOf(parts[4]);
    }

    public void addCard(Card card) {
        cards.add(card);
    }

    public Integer getWinner() {
        return winner;
    }

    /**
     * An empty string gives no tricks.
     */
    public static ArrayList<CardRange> parse(String tricksString) {
        ArrayList<CardRange> tricks = new ArrayList<CardRange>();
        if (!tricksString.isEmpty()) {
            for (String trickString : tricksString.split(",", -1)) {
                tricks.add(new CardRange(trickString));
            }
        }
        return tricks;
    }

    public static String encodeTricks(List tricks) {
        StringBuilder sb = new StringBuilder();
        for (Object trick : tricks) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(trick);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(leader).append("/").append(trump).append("/").append(clockwise ? 1 : 0).append("/");
        for (Card card : cards) {
            sb.append(card);
        }
        return sb.append("/").append(winner == null ? "-" : winner).toString();
    }
}
