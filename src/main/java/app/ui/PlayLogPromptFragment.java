/*
 * A fragment that shows a hand's play log as a list of tricks, with the four seat names around it.
 * newInstance packs the settings name, the contract, a copy of the trick list and a copy of the
 * player names into the arguments bundle. onCreateView rebuilds GameOptions and a SuitFormatter
 * from those arguments, feeds the tricks to PlayLogAdapter and fills in the seat labels. The OK
 * button is wired to TableClickListener mode 8.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.bridge.PlayLogAdapter;
import app.common.SuitFormatter;
import app.game.ai.GameOptions;
import bridge.contract.BoardResult;
import cards.Direction;
import game.state.BaseRecord;
import game.state.GameSettings;

import java.util.ArrayList;
import java.util.List;

public final class PlayLogPromptFragment extends androidx.fragment.app.Fragment {
    /**
     * Built in onCreateView from the outline suit-symbol string array; it stays null until the
     * view is created.
     */
    public SuitFormatter suitFormatter;

    public static PlayLogPromptFragment newInstance(GameSettings settings, BoardResult contract, List tricks, ArrayList playerNames) {
        PlayLogPromptFragment fragment = new PlayLogPromptFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_OPTIONS", settings.getName());
        bundle.putSerializable("ARG_CONTRACT", contract);
        // Copied into a new ArrayList because putSerializable needs a Serializable, and an
        // arbitrary List is not guaranteed to be one.
        bundle.putSerializable("TRICKS_PARCELABLE", new ArrayList<>(tricks));
        // putStringArrayList takes an ArrayList<String>, and the copy keeps later changes to the
        // caller's list out of the bundle.
        bundle.putStringArrayList("PLAYER_NAMES_PARCELABLE", new ArrayList<>(playerNames));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflator, ViewGroup viewGroup, Bundle bundle) {
        String[] suitSymbols = requireContext().getResources().getStringArray(com.briteren.android.fivehundred.R.array.suit_to_unicode_outline_string);
        String optionsName = mArguments.getString("ARG_OPTIONS");
        // Stored as a BoardResult but read back as a BaseRecord, so BoardResult must be assignable
        // to BaseRecord or the cast throws.
        BaseRecord contract = (BaseRecord) mArguments.getSerializable("ARG_CONTRACT");
        GameOptions options = new GameOptions(optionsName);
        this.suitFormatter = new SuitFormatter(suitSymbols);
        ArrayList playList = (ArrayList) mArguments.getSerializable("TRICKS_PARCELABLE");
        // An empty trick list gets a single null entry so the list shows one row, which means
        // PlayLogAdapter receives a null item.
        if (playList.size() == 0) {
            playList.add(null);
        }
        View inflate = layoutInflator.inflate(com.briteren.android.fivehundred.R.layout.play_log_prompt, viewGroup, false);
        ListView listView = (ListView) inflate.findViewById(com.briteren.android.fivehundred.R.id.list_view);

        ArrayAdapter adapter = new PlayLogAdapter(this, getActivity(), com.briteren.android.fivehundred.R.layout.play_log_list_view_row, playList, options, 3);
        listView.setAdapter(adapter);
        // Selects the last row so the most recent trick is in view.
        listView.setSelection(adapter.getCount() - 1);

        // Indexed by Direction ordinal, so the list needs an entry at each of the four directions'
        // ordinals.
        List<String> playerNames = mArguments.getStringArrayList("PLAYER_NAMES_PARCELABLE");
        ((TextView) inflate.findViewById(com.briteren.android.fivehundred.R.id.play_log_north_name)).setText(playerNames.get(Direction.NORTH.ordinal()));
        ((TextView) inflate.findViewById(com.briteren.android.fivehundred.R.id.play_log_south_name)).setText(playerNames.get(Direction.SOUTH.ordinal()));
        ((TextView) inflate.findViewById(com.briteren.android.fivehundred.R.id.play_log_east_name)).setText(playerNames.get(Direction.EAST.ordinal()));
        ((TextView) inflate.findViewById(com.briteren.android.fivehundred.R.id.play_log_west_name)).setText(playerNames.get(Direction.WEST.ordinal()));

        inflate.findViewById(com.briteren.android.fivehundred.R.id.play_log_dialog_ok).setOnClickListener(new TableClickListener(8, this));
        return inflate;
    }
}
