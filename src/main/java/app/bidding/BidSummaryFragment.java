/*
 * Fills a table from the fragment arguments: a header row of player names, then each bid in its
 * seat's column, with blank cells for seats that have no bid in that row.
 */
package app.bidding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.bridge.FragmentClickListener;

import bridge.contract.Bid;

import cards.Direction;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import java.util.List;

/**
 * The whole auction of the hand: one column per seat from the dealer's left, one row per round of
 * bidding. A tap closes it.
 */
public class BidSummaryFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bid_summary_prompt, container, false);
        int dealer = getArguments().getInt("ARG_DEALER_INDEX");
        List<Bid> bids = (List<Bid>) getArguments().getSerializable("ARG_BIDS");
        TableLayout table = view.findViewById(R.id.bid_summary_table);
        TableRow row = new TableRow(getContext());
        for (int i = 1; i <= 4; i++)
            row.addView(cell(FiveHundredApplication.appPreferences.getPlayerName(Direction.get((dealer + i) % 4))));
        table.addView(row);
        int[] seats = BidPromptFragment.bidSeats(dealer, bids);
        // Past the last column, so the first bid starts a row.
        int column = 4;
        for (int i = 0; i < bids.size(); i++) {
            // Adding 3 before the modulo keeps the value non-negative and maps the seat after the
            // dealer to column 0 and the dealer to column 3; dealer 2 and seat 3 give column 0.
            int seatColumn = (seats[i] - dealer + 3) % 4;
            // A bid that is not to the right of the last filled column starts a new row, and
            // column then becomes -1 so that padding starts at column 0.
            if (seatColumn <= column) {
                row = new TableRow(getContext());
                table.addView(row);
                column = -1;
            }
            // Pads skipped seats with blanks: going from column -1 to seat column 2 adds two
            // cells.
            for (; column < seatColumn - 1; column++)
                row.addView(cell(""));
            row.addView(cell(BidPromptFragment.bidLabel(getContext(), bids.get(i))));
            column = seatColumn;
        }
        FragmentClickListener close = new FragmentClickListener(5, this);
        view.setOnClickListener(close);
        view.findViewById(R.id.bid_summary_ok).setOnClickListener(close);
        return view;
    }

    public final TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setPadding(12, 4, 12, 4);
        return cell;
    }
}
