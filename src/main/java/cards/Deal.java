/*
 * Holds a deal as an ordered list of hands, each a Cards, indexed by seat number. Hands are parsed
 * from a string, read back through getHand or iteration, and written by toString as
 * colon-separated hand strings, the form the string constructor splits. equals and hashCode depend
 * on the hand list alone.
 */
package cards;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a (partial) deal.
 */
public final class Deal implements Iterable<Cards>, Serializable
{
    /**
     * Stays null after the no-argument constructor; equals and hashCode allow for that.
     */
    public ArrayList<Cards> hands;

    public Deal()
    {
    }

    /**
     * Creates the given number of empty hands.
     */
    public Deal(int size)
    {
        hands = new ArrayList<Cards>();
        for (int i=0;i<size;i++)
        {
            hands.add(new Cards());
        }
    }

    /**
     * Creates deal from (string) deal. The hands are either delimited
     * by colons, or given as bracketed card lists, in order.
     */
    public Deal(String cardsStr)
    {
        List<String> handStrs = new ArrayList<String>();

        // In the colon form, each piece goes to Cards(String) in order, so a string with two
        // colon-separated pieces gives two hands. split drops trailing empty pieces, so empty
        // hands at the end are not created.
        if (cardsStr.contains(":"))
        {
            handStrs = Arrays.asList(cardsStr.split(":"));
        } else {
            // Otherwise each bracketed list of two-character word tokens becomes one hand. If
            // nothing matches, a nonempty string becomes a single hand and an empty string yields
            // no hands.
            Pattern the_pattern = Pattern.compile("\\[\\s*(\\w\\w,?\\s*)*]");
            Matcher m = the_pattern.matcher(cardsStr);
            while (m.find())
            {
                handStrs.add(m.group());
            }

            if (handStrs.size() == 0) {
                if (cardsStr.length() > 0) {
                    handStrs.add(cardsStr);
                }
            }
        }

        int size = handStrs.size();

        hands = new ArrayList<Cards>();
        for (int i = 0; i < size; i++)
        {
            Cards hand = new Cards(handStrs.get(i));
            hands.add(hand);
        }
    }

    public Iterator<Cards> iterator()
    {
        return hands.iterator();
    }

    /**
     * direction is a plain list index; a value out of range throws from ArrayList.get.
     */
    public Cards getHand(int direction)
    {
        return (Cards) hands.get(direction);
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Deal other = (Deal) obj;
        if (hands == null)
        {
            if (other.hands != null)
                return false;
        }
        else if (!hands.equals(other.hands))
            return false;
        return true;
    }

    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((hands == null) ? 0 : hands.hashCode());
        return result;
    }

    /**
     * Joins hands with colons and adds no trailing colon, which is the same form the string
     * constructor splits.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        int i=0;
        for (Cards hand : hands)
        {
            sb.append(hand.toString());
            if (i != hands.size() - 1)
            {
                sb.append(":");
            }
            i++;
        }
        return sb.toString();
    }
}
