/*
 * A bidding prompt that shows the auction so far and lets the viewer pick a bid from level
 * buttons, strain buttons or special bid buttons. onCreate reads the dealer, the bids, the legal
 * bids and the finished flag from the arguments. onCreateView then wires the buttons and fills the
 * auction text. updateButtonStates enables only the buttons that can still lead to a bid in
 * legalBids, taking selectedNumber and selectedSuit into account. submitBid hands a chosen bid, or
 * the final Continue, to the parent GameController.
 */
package app.bidding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.cards.GameController;
import app.ui.ToggleButtonGroup;
import app.ui.ContinueAction;
import app.ui.Settings;
import app.ui.SuitLabels;

import app.game.ai.GameOptions;
import app.game.ai.RoundCount;

import bridge.contract.Bid;

import com.google.common.collect.ImmutableMap;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;
import com.briteren.cards.game.move.BidMove;

import cards.Direction;
import cards.Strain;

import game.state.GameSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import l6.b0_2;
import l6.m0_2;

public class BidPromptFragment extends Fragment {
    public static final m0_2 numberButtons;
    public static final m0_2 suitButtons;
    public static final String TAG;
    public static final b0_2 numberButtonIds;
    public static final b0_2 suitButtonIds;
    public static final ImmutableMap specialButtons;

    static {
        sa.a_2.e(R.id.bid_six, 6);
        sa.a_2.e(R.id.bid_seven, 7);
        sa.a_2.e(R.id.bid_eight, 8);
        sa.a_2.e(R.id.bid_nine, 9);
        sa.a_2.e(R.id.bid_ten, 10);

        // Five pairs of button id and bid level, covering levels 6 through 10.
        numberButtons = new m0_2(5, new Object[]{R.id.bid_six, 6,
                R.id.bid_seven, 7,
                R.id.bid_eight, 8,
                R.id.bid_nine, 9,
                R.id.bid_ten, 10
        });

        sa.a_2.e(R.id.bid_spades, Strain.SPADES);
        sa.a_2.e(R.id.bid_clubs, Strain.CLUBS);
        sa.a_2.e(R.id.bid_diamonds, Strain.DIAMONDS);
        sa.a_2.e(R.id.bid_hearts, Strain.HEARTS);
        sa.a_2.e(R.id.bid_notrump, Strain.NOTRUMP);

        // Five pairs of button id and strain, in the same id-then-value layout as the level
        // buttons.
        suitButtons = new m0_2(5, new Object[]{R.id.bid_spades, Strain.SPADES,
                R.id.bid_clubs, Strain.CLUBS,
                R.id.bid_diamonds, Strain.DIAMONDS,
                R.id.bid_hearts, Strain.HEARTS,
                R.id.bid_notrump, Strain.NOTRUMP
        });

        TAG = BidPromptFragment.class.getSimpleName();

        numberButtonIds = numberButtons.keySet();
        suitButtonIds = suitButtons.keySet();

        // Bids that have no level-and-strain form, each looked up by its button id; the four
        // entries match the expected size.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
        builder.put(R.id.bid_nullo, Bid.NULLO);
        builder.put(R.id.bid_open_nullo, Bid.OPEN_NULLO);
        builder.put(R.id.bid_pass, Bid.PASS);
        builder.put(R.id.bid_misdeal, Bid.MISDEAL_BID);
        specialButtons = builder.build();
    }

    public Integer selectedNumber;
    public Strain selectedSuit;
    public ToggleButtonGroup numberGroup;
    public ToggleButtonGroup suitGroup;
    public View view;
    public List<Bid> bids;
    public List<Bid> legalBids;
    public int dealer;
    public boolean finished;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Requires an arguments bundle; without one, getArguments returns null and these reads
        // throw.
        dealer = args.getInt("ARG_DEALER_INDEX");
        bids = (List<Bid>) args.getSerializable("ARG_BIDS");
        legalBids = (List<Bid>) args.getSerializable("ARG_LEGAL_BIDS");
        finished = args.getBoolean("ARG_FINISHED");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bid_prompt, container, false);
        numberGroup = new ToggleButtonGroup(view, numberButtonIds);
        suitGroup = new ToggleButtonGroup(view, suitButtonIds);
        // The second constructor argument tells the listener the button kind: 0 for levels, 1 for
        // strains and 2 for special bids.
        for (Object id : numberButtonIds)
            view.findViewById((Integer) id).setOnClickListener(new BidButtonClickListener(this, 0));
        for (Object id : suitButtonIds)
            view.findViewById((Integer) id).setOnClickListener(new BidButtonClickListener(this, 1));
        for (Object id : specialButtons.keySet())
            view.findViewById((Integer) id).setOnClickListener(new BidButtonClickListener(this, 2));
        view.findViewById(R.id.bid_prompt_continue).setOnClickListener(new ContinueAction(1, this));
        // A finished auction shows only Continue; otherwise only the bid buttons are shown.
        view.findViewById(R.id.bid_prompt_continue).setVisibility(finished ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.bid_prompt_buttons).setVisibility(finished ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.bid_prompt_auction)).setText(auctionText());
        // Runs after view is assigned, because updateButtonStates looks its buttons up through
        // view.
        updateButtonStates();
        return view;
    }

    /** Each seat's bids so far, in bidding order from the dealer's left. */
    public final String auctionText() {
        Settings settings = FiveHundredApplication.appPreferences;
        StringBuilder text = new StringBuilder();
        // Indexed by seat 0 to 3; a null entry means that seat has not bid yet and prints as an
        // empty string.
        String[] seatBids = new String[4];
        int[] seats = bidSeats(dealer, bids);
        for (int i = 0; i < bids.size(); i++) {
            int seat = seats[i];
            // In a multi-round auction a seat bids more than once, so its bids are joined with ",
            // ".
            seatBids[seat] = seatBids[seat] == null ? bidLabel(getContext(), bids.get(i)) : seatBids[seat] + ", " + bidLabel(getContext(), bids.get(i));
        }
        // Starts left of the dealer and ends with the dealer; with dealer 2 the lines are for
        // seats 3, 0, 1 and 2.
        for (int i = 1; i <= 4; i++) {
            int seat = (dealer + i) % 4;
            if (text.length() > 0)
                text.append('\n');
            text.append(settings.getPlayerName(Direction.get(seat))).append(": ")
                    .append(seatBids[seat] == null ? "" : seatBids[seat]);
        }
        return text.toString();
    }

    /**
     * The seat of each bid: from the dealer's left round the table, past the seats that have passed
     * when the bidding goes on for several rounds.
     */
    public static int[] bidSeats(int dealer, List<Bid> bids) {
        GameSettings rules = FiveHundredApplication.appPreferences.cachedRules;
        // Passed seats are skipped only when the cached rules are GameOptions set to multiple
        // rounds.
        boolean rounds = rules instanceof GameOptions && ((GameOptions) rules).roundMode == RoundCount.MULTIPLE_ROUNDS;
        boolean[] passed = new boolean[4];
        int[] seats = new int[bids.size()];
        int seat = dealer;
        for (int i = 0; i < bids.size(); i++) {
            // Moves to the next seat, skipping seats that have passed, for at most four steps. For
            // example, with dealer 0 and bids PASS, 7S, PASS, 8H, seats 1 and 3 have passed, so
            // the fifth bid goes to seat 2.
            for (int k = 0; k < 4; k++) {
                seat = (seat + 1) % 4;
                if (!rounds || !passed[seat])
                    break;
            }
            seats[i] = seat;
            // Once a seat has passed it stays marked, even if it is later reached again.
            passed[seat] |= bids.get(i).equals(Bid.PASS);
        }
        return seats;
    }

    public static String bidLabel(Context context, Bid bid) {
        // Special bids get fixed labels; any other bid is formatted from its level and the name
        // string for its strain.
        return bid.equals(Bid.NULLO) ? context.getString(R.string.bid_display_nullo)
                : bid.equals(Bid.OPEN_NULLO) ? context.getString(R.string.bid_display_open_nullo)
                : bid.equals(Bid.PASS) ? context.getString(R.string.bid_display_pass)
                : bid.equals(Bid.MISDEAL_BID) ? context.getString(R.string.generic_misdeal)
                : context.getString(R.string.bid_display_trump_suit_format, bid.level,
                        context.getString((Integer) SuitLabels.trumpSuitNames.get(bid.strain)));
    }

    /**
     * Enables what can still make a legal bid: a number with some legal suit (the chosen one, if
     * any), a suit with some legal number, and the legal special bids.
     */
    public final void updateButtonStates() {
        for (Object id : numberButtonIds) {
            boolean legal = false;
            for (Bid bid : legalBids)
                legal |= bid.level == (Integer) numberButtons.get(id) && (selectedSuit == null || bid.strain == selectedSuit);
            view.findViewById((Integer) id).setEnabled(legal);
        }
        for (Object id : suitButtonIds) {
            boolean legal = false;
            for (Bid bid : legalBids)
                legal |= bid.level > 0 && bid.strain == suitButtons.get(id) && (selectedNumber == null || bid.level == selectedNumber);
            view.findViewById((Integer) id).setEnabled(legal);
        }
        for (Object id : specialButtons.keySet())
            view.findViewById((Integer) id).setEnabled(legalBids.contains(specialButtons.get(id)));
    }

    /**
     * Sends a legal bid for the viewer; null is the Continue of the finished auction, which takes
     * the prompt away and lets the game go on.
     */
    public final void submitBid(Bid bid) {
        // The parent fragment must be a GameController, otherwise the cast throws; nothing happens
        // while the controller cannot act.
        GameController controller = (GameController) getParentFragment();
        if (controller == null || !controller.canAct())
            return;
        if (bid == null) {
            FragmentManager manager = getFragmentManager();
            // commitAllowingStateLoss lets the prompt be removed even after the activity state has
            // been saved.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            controller.advance();
        } else if (legalBids.contains(bid)) {
            // Emptying the legal bids disables every button, so a second tap cannot submit another
            // bid before the move is handled.
            legalBids = new ArrayList<>();
            updateButtonStates();
            // The move carries the viewer's seat and the current game step along with the bid.
            controller.submitMove(new BidMove(controller.getViewerSeat(), controller.gameState.step, bid));
        }
    }
}
