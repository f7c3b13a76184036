package com.google.android.gms.internal.ads;

import com.briteren.android.cards.PlayActivity;
import com.briteren.android.cards.preferences.MainPreferencesActivity;
import com.briteren.android.fivehundred.R;

/**
 * The main menu's make-up: side images (a, b), whether the rules text shows (c), whether the
 * title says who made it (d), the level (e) and game-type (f) binders, the game screen (g) and
 * the settings screen (h).
 */
public final class yp {
    public final int a, b;
    public final boolean c, d;
    public final Object e, f, g, h;

    public yp(Object levelBinder, Object gameTypeBinder) {
        a = R.drawable.main_left_image;
        b = R.drawable.main_right_image;
        c = true;
        d = true;
        e = levelBinder;
        f = gameTypeBinder;
        g = PlayActivity.class;
        h = MainPreferencesActivity.class;
    }
}
