package app.ui;

import android.view.ViewGroup;
import android.view.animation.AnimationSet;

import com.briteren.android.fivehundred.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public final class FireworksAnimator {
    public static final List SUIT_ICONS = Arrays.asList(
            R.drawable.ic_club,
            R.drawable.ic_diamond,
            R.drawable.ic_spade,
            R.drawable.ic_heart);

    public final ViewGroup container;
    public final Random random;
    public final long remainingTime;
    public final long burstInterval;
    public int activeCount;
    public ArrayList burstViews;
    public ArrayList activeViews;
    public HashSet usedSlots;
    public AnimationSet animationSet;

    public FireworksAnimator(final ViewGroup container, final long duration) {
        this.container = container;
        activeCount = 0;
        this.random = new Random();
        // Interval between bursts and the time left after the last one
        this.burstInterval = duration / 2L / 23L;
        remainingTime = duration - burstInterval * 23L;
    }

}
