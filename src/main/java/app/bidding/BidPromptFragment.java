package app.bidding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.cards.GameController;
import app.alnolia.BidButtonGroup;
import app.ui.BiddingCallback;
import app.ui.ContinueAction;
import app.ui.PromptMode;

import bridge.contract.Bid;

import com.google.android.gms.internal.ads.lu1;

import com.briteren.android.fivehundred.R;
import com.briteren.cards.game.move.BidMove;

import cards.Suit2;

import java.util.List;
import java.util.Map;

import l6.b0_2;
import l6.m0_2;
import l6.s0;

public class BidPromptFragment extends Fragment {
    public static final m0_2 numberButtons;
    public static final m0_2 suitButtons;
    public static final String TAG;
    public static final b0_2 numberButtonIds;
    public static final b0_2 suitButtonIds;
    public static final s0 specialButtons;

    static {
        sa.a_2.e(R.id.bid_six, 6);
        sa.a_2.e(R.id.bid_seven, 7);
        sa.a_2.e(R.id.bid_eight, 8);
        sa.a_2.e(R.id.bid_nine, 9);
        sa.a_2.e(R.id.bid_ten, 10);

        // Pairs each trick-count button id with its bid level, 6 through 10. The array alternates
        // id and value, and the leading 5 equals the number of pairs.
        numberButtons = new m0_2(5, new Object[]{R.id.bid_six, 6,
                R.id.bid_seven, 7,
                R.id.bid_eight, 8,
                R.id.bid_nine, 9,
                R.id.bid_ten, 10
        });

        sa.a_2.e(R.id.bid_spades, Suit2.SPADES);
        sa.a_2.e(R.id.bid_clubs, Suit2.CLUBS);
        sa.a_2.e(R.id.bid_diamonds, Suit2.DIAMONDS);
        sa.a_2.e(R.id.bid_hearts, Suit2.HEARTS);
        sa.a_2.e(R.id.bid_notrump, Suit2.NOTRUMP);

        // Same layout for the suit buttons: five id/suit pairs, ending with no-trump.
        suitButtons = new m0_2(5, new Object[]{R.id.bid_spades, Suit2.SPADES,
                R.id.bid_clubs, Suit2.CLUBS,
                R.id.bid_diamonds, Suit2.DIAMONDS,
                R.id.bid_hearts, Suit2.HEARTS,
                R.id.bid_notrump, Suit2.NOTRUMP
        });

        TAG = BidPromptFragment.class.getSimpleName();

        // These key sets read the maps built above, so they must stay after them in this block.
        numberButtonIds = numberButtons.keySet();
        suitButtonIds = suitButtons.keySet();

        // Buttons kept apart from the number and suit maps, each tied to a whole Bid constant; the
        // 4 matches the entries added.
        lu1 builder = new lu1(4);
        builder.n(R.id.bid_nullo, Bid.NO_BID);
        builder.n(R.id.bid_open_nullo, Bid.OTHER_NO_BID);
        builder.n(R.id.bid_pass, Bid.PASS);
        builder.n(R.id.bid_misdeal, Bid.MISDEAL_BID);
        specialButtons = builder.d();
    }

    /**
     * Boxed, so it can hold null.
     */
    public Integer selectedNumber;
    public q_2Placeholder unused;
}
