/*
 * Provides one shared instance whose constructor generates every card of every suit, jokers
 * included, and stores an empty set in Cards.sharedInstance. getInstance creates the instance on
 * its first call. Parsing a four-suit Cards in the static block initializes the Cards class, whose
 * own static block calls getInstance.
 */
package cards;

import checks.ArrayChecks;
import collect.ActionClickListener;
import collections.FixedLists;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that builds the card pool and sets Cards.sharedInstance.
 */
public final class DeckFactory
{
    public int initialized = 0;
    public static DeckFactory instance = null;
    
    static {
        new Cards("23456789TJQKA.23456789TJQKA.23456789TJQKA.23456789TJQKA");
    }

        // make class into singleton
    private DeckFactory() {        
        
        // generate card pool
        List<Card> cardList;
        cardList = new ArrayList<Card>();
        // Five suits times 28 rank indices gives 140 cards, listed suit by suit.
        for (int i=0;i<Suit.NUM_SUITS_WITH_JOKERS;i++)
        {
            for (int r=0;r<28;r++)
            {
                cardList.add(Card.get(r,i));
            }
        }

        // copy into an immutable list, which rejects missing cards
        if (cardList instanceof ActionClickListener)
        {
            ActionClickListener view = ((ActionClickListener) cardList).asList();
            if (view.isPartialView())
            {
                Object[] array = view.toArray(ActionClickListener.EMPTY_ARRAY);
                FixedLists.fromArray(array.length, array);
            }
        }
        else
        {
            Object[] array = cardList.toArray();
            ArrayChecks.requireNonNullElements(array.length, array);
            FixedLists.fromArray(array.length, array);
        }
        
        Cards.sharedInstance = new Cards();
    }
    
    /**
     * Creation is lazy, guarded by a plain null check; initialized becomes 1 only after the
     * constructor returns.
     */
    public static DeckFactory getInstance() {
        if (instance == null) {
            instance = new DeckFactory();
            instance.initialized = 1;
        } 
        return instance;
    }
}
