/*
 * Fills each play-log row from a CardRange trick. The row is reset first. Then the trick's cards
 * are walked from the leader seat by seat, skipping the seat that sits out when the contract names
 * one, and each card is written into that seat's column. cardText turns a card into its face text
 * through the replacement table and the prompt fragment's suit symbols.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bidding.GameOptionsStore;
import app.game.ai.GameOptions;
import app.ui.PlayLogPromptFragment;

import bridge.contract.BoardResult;

import cards.Card;
import cards.CardRange;

import com.briteren.android.fivehundred.R;

import java.util.List;

/**
 * One row per trick of the play log: the trick's number, then the card each seat played in the
 * columns North, East, South, West, with the leader's card underlined and the winner's in bold.
 */
public final class PlayLogAdapter extends ArrayAdapter {
    /**
     * Indexed by seat number 0 to 3, so a seat value picks its column directly.
     */
    public static final int[] SEAT_COLUMNS = {R.id.text1, R.id.text2, R.id.text3, R.id.text4};

    public final Fragment fragment;
    public final GameOptions options;
    public final int mode;

    public PlayLogAdapter(Fragment fragment, FragmentActivity context, int layout, List tricks, GameOptions options, int mode) {
        super(context, layout, tricks);
        this.fragment = fragment;
        this.options = options;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(getContext()).inflate(R.layout.play_log_list_view_row, parent, false);
        CardRange trick = (CardRange) getItem(position);
        ((TextView) view.findViewById(R.id.text0)).setText(trick == null ? "-" : Integer.toString(position + 1));
        // Rows are recycled, so text, bold and underline left from an earlier trick are cleared
        // first.
        for (int column : SEAT_COLUMNS) {
            ((TextView) view.findViewById(column)).setText(trick == null ? "-" : "");
            ((TextView) view.findViewById(column)).setTypeface(null, Typeface.NORMAL);
            ((TextView) view.findViewById(column)).setPaintFlags(0);
        }
        if (trick == null)
            return view;
        // In a nullo the declarer's partner sits out: the trick goes round the other three seats.
        BoardResult contract = (BoardResult) fragment.getArguments().getSerializable("ARG_CONTRACT");
        Integer sitsOut = contract == null ? null : contract.getSitOutSeat();
        int seat = trick.leader;
        for (int i = 0; i < trick.cards.size(); i++) {
            // Each later card moves one seat: adding 3 steps back one seat and adding 1 steps
            // forward, repeated past the seat sitting out. Leader 1, going forward with seat 3
            // out, gives seats 1, 2, 0.
            if (i > 0)
                do
                    seat = (seat + (trick.clockwise ? 3 : 1)) % 4;
                while (sitsOut != null && seat == sitsOut);
            TextView cell = view.findViewById(SEAT_COLUMNS[seat]);
            cell.setText(cardText(trick.cards.get(i)));
            if (i == 0)
                cell.setPaintFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            // Bold applies only when the trick has a winner and that winner is the seat just
            // filled.
            if (trick.winner != null && trick.winner == seat)
                cell.setTypeface(null, Typeface.BOLD);
        }
        return view;
    }

    /** A card as its face shows it: the rank, then the suit's symbol. */
    public final String cardText(Card card) {
        app.cards.Card face = (app.cards.Card) GameOptionsStore.cardReplacements.get(card);
        if (face == null)
            return card.toString();
        String text = face.toString();
        // The last character of the face text picks a suit index in CDHS, and any other ending
        // shows as the joker string; "TH" becomes "10" followed by suit symbol 2.
        int suit = "CDHS".indexOf(text.charAt(text.length() - 1));
        return suit < 0 ? getContext().getString(R.string.play_log_joker)
                : text.substring(0, text.length() - 1).replace("T", "10") + ((PlayLogPromptFragment) fragment).suitFormatter.suitSymbols[suit];
    }
}
