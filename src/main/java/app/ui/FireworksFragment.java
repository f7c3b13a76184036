/*
 * Fragment that runs the suit fireworks in its root view for the ARG_DURATION argument. Each
 * resume builds a new FireworksAnimator, marks it active and posts its first PostedTask. Pause
 * removes every icon in activeViews and lowers activeCount, which makes start() return without
 * drawing.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.briteren.android.fivehundred.R;

import java.util.ArrayList;

public class FireworksFragment extends Fragment {
    public FireworksAnimator fireworks;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.suit_fireworks_animation_fragment, container, false);
    }

    @Override
    public final void onPause() {
        // mCalled is set directly instead of calling super; the fragment framework checks this
        // flag after the callback.
        mCalled = true;
        FireworksAnimator fireworks = this.fireworks;
        // Remove the views of a running animation
        if (fireworks.activeCount > 0) {
            for (View view : (ArrayList<View>) fireworks.activeViews) {
                view.clearAnimation();
                view.setVisibility(View.GONE);
                fireworks.container.removeView(view);
            }
            fireworks.activeViews.clear();
        }
        // Relies on onResume having set fireworks, so the field is non-null here.
        fireworks.activeCount--;
    }

    @Override
    public final void onResume() {
        mCalled = true;

        final ViewGroup mainlayout = (ViewGroup) this.mView;
        long duration = mArguments.getLong("ARG_DURATION");
        FireworksAnimator animator = new FireworksAnimator(mainlayout, duration);
        fireworks = animator;
        animator.activeCount++;
        animator.activeViews = new ArrayList<>();
        mainlayout.post(new PostedTask(20, animator));
    }
}
