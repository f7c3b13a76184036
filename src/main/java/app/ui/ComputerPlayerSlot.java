/*
 * Holds one seat's move state: its index, the play screen it belongs to, a latch to wait on, and
 * the start and end times of its move.
 */
package app.ui;

import com.briteren.android.cards.PlayActivity;

import game.state.PlayerSlot;

import java.util.concurrent.CountDownLatch;

/**
 * Per-player move state; latch, startTime and endTime stay mutable, as does averageMoveTimeMs.
 */
public final class ComputerPlayerSlot implements PlayerSlot {
    public static long averageMoveTimeMs = 50;

    public final PlayActivity activity;
    public CountDownLatch latch;
    public long endTime;
    /**
     * Set to the wall-clock time in milliseconds when a kind-17 PostedTask runs for this slot.
     */
    public long startTime;
    public final int playerIndex;

    public ComputerPlayerSlot(int playerIndex, PlayActivity activity) {
        this.playerIndex = playerIndex;
        this.activity = activity;
    }
}
