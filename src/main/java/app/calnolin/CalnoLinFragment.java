/*
 * Review screen for this game mode. When the presenter is created, it takes CalnoLinData from the
 * fragment arguments and hands it to a CalnoLinPresenter; afterwards it serves that data's tricks
 * as the play log. The view is the base review layout with the partnership score row removed, and
 * the area between kitty and hands holds a CenterInfoFragment.
 */
package app.calnolin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.briteren.android.fivehundred.R;

import java.util.List;

public class CalnoLinFragment extends app.review.CalnoLinFragment {
    public CalnoLinData calnoLinData;

    @Override
    public final void showBetweenHandsFragment() {
        app.review.CalnoLinFragment.CenterInfoFragment betweenHandsFragment = new app.review.CalnoLinFragment.CenterInfoFragment();
        FragmentManager fragmentManager = this.getChildFragmentManager();

        // Committing with state loss allowed lets the replace go through even after the fragment's
        // state has been saved; the swap is then not part of any saved state.
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        transaction.replace(R.id.between_kitty_and_hands_fragment_container, betweenHandsFragment, null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final CalnoLinPresenter createPresenter() {
        CalnoLinData data;
        // calnoLinData stays null until this runs, so getPlayLog depends on createPresenter
        // having been called first.
        this.calnoLinData = data = (CalnoLinData)this.mArguments.getParcelable("ARGUMENT_PARCELABLE_PLAY_REVIEW_DATA");
        return new CalnoLinPresenter(this, data, this.getMyPlayerIndex());
    }

    @Override
    public final List getPlayLog() {
        return this.calnoLinData.tricks;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // GONE rather than INVISIBLE, so the hidden score row takes no space in the layout.
        view.findViewById(R.id.table_score_partnership_score_row_group).setVisibility(View.GONE);
        return view;
    }
}
