package com.google.android.gms.internal.play_billing;

import game.state.HandsAndKitty;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's text helpers for the engine's state fields.
 */
public class j0_2 {

    /**
     * Bid tokens joined by spaces, as CardListCodec.parse reads them.
     */
    public static String m(List bids) {
        StringBuilder sb = new StringBuilder();
        for (Object bid : bids) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(bid);
        }
        return sb.toString();
    }

    /**
     * A decimal number; an empty string gives null.
     */
    public static Integer p(String text) {
        return text.isEmpty() ? null : Integer.valueOf(text);
    }

    /**
     * Hands and kitty, "<Deal>;<kitty>"; an empty string gives null.
     */
    public static HandsAndKitty q(String text) {
        return text.isEmpty() ? null : new HandsAndKitty(text);
    }

    /**
     * Comma-separated numbers; an empty string gives an empty list.
     */
    public static List<Integer> r(String text) {
        List<Integer> numbers = new ArrayList<Integer>();
        if (!text.isEmpty()) {
            for (String part : text.split(",", -1)) {
                numbers.add(Integer.valueOf(part));
            }
        }
        return numbers;
    }

    public static String s(Boolean value) {
        return value.booleanValue() ? "t" : "f";
    }

    // Library role: AndroidX ViewPropertyAnimatorListenerAdapter, the base of app.bridge.ViewHideTask.
    /** onAnimationEnd */
    public void a() {
    }
}
