/*
 * Checks the statistics screen against figures the test works out itself from two computer-played
 * deals and one finished game, all recorded through GameStatistics. open starts the screen and
 * waits, because the counts load off the main thread and the view only becomes visible once they
 * are shown. ratio rebuilds the "count (percent)" text each entry shows, and text looks an entry
 * up by the suffix of its view id. The clear action is then confirmed and every count is expected
 * back at zero.
 */
package com.briteren.android.fivehundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;
import app.cards.GameStatistics;
import app.game.ai.ExposureTiming;
import app.game.ai.GameOptions;
import app.game.ai.GameType;
import app.ui.StatisticsActivityBase;
import com.briteren.android.fivehundred.db.StatisticsDatabase;
import com.briteren.fivehundred.ai.ComputerTable;
import game.state.GameState;
import game.state.GameStep;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {
    StatisticsActivity activity;

    @Before
    public void freshDatabase() {
        // Nulling the database singleton makes the next use build a new one, so no earlier test's
        // records remain.
        StatisticsDatabase.instance = null;
    }

    void open() {
        activity = Robolectric.setupActivity(StatisticsActivity.class);
        waitFor(() -> activity.statisticsView.getVisibility() == View.VISIBLE);
    }

    // The counts load on their own thread and show on the main one.
    static void waitFor(BooleanSupplier shown) {
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each time so
        // results posted from the loading thread are applied.
        for (int i = 0; i < 250 && !shown.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown.getAsBoolean());
    }

    String text(String entry) {
        // Resolves the view id by its name, "statistics_prompt_" plus entry.
        int id = activity.getResources().getIdentifier("statistics_prompt_" + entry, "id", activity.getPackageName());
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String ratio(int value, int of) {
        // For example ratio(1, 2) gives "1 (50%)"; a zero total shows "0 (0%)" instead of
        // dividing.
        return value + " (" + (of == 0 ? 0 : Math.round(100f * value / of)) + "%)";
    }

    boolean menu(int id) {
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        return toolbar.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void playedDealsAndGameShowTheirCountsUntilCleared() {
        GameOptions options = new GameOptions(GameType.AUSTRALIAN);
        options.sevenTiming = ExposureTiming.ANYTIME;
        ComputerTable table = new ComputerTable(options, 9);
        List<GameState> deals = List.of(table.playNullo(), table.playTo(GameStep.endHandStart));
        GameStatistics statistics = new GameStatistics();
        int[][] counts = new int[2][6]; // declared, made, nullo, nullo made, normal, slams
        float pointsNorthSouth = 0;
        for (GameState deal : deals) {
            statistics.recordHand(deal);
            // Declarer ordinals alternate between the sides, so parity gives 0 for North-South and
            // 1 for East-West.
            int side = deal.contract.declarer.ordinal() % 2;
            // A contract counts as made when the declaring side's score for the hand is above
            // zero.
            boolean made = (Integer) deal.handRecord.scores.get(side) > 0, nullo = deal.contract.isNullo();
            int[] team = counts[side];
            team[0]++;
            team[1] += made ? 1 : 0;
            // A nullo contract counts in slot 2 and any other in slot 4.
            team[nullo ? 2 : 4]++;
            team[3] += nullo && made ? 1 : 0;
            team[5] += deal.handRecord.scoresTenForSide(side) ? 1 : 0;
            // Each deal adds half of North-South's score as a float, which formatNumber renders
            // for comparison.
            pointsNorthSouth += (Integer) deal.handRecord.scores.get(0) / 2f;
        }
        // The same table plays on to the end of a game, which is recorded once.
        GameState end = table.playTo(GameStep.endGame);
        statistics.recordGame(end);

        open();
        // Both recorded deals count.
        assertEquals("2", text("deals_played_north_south"));
        for (int side = 0; side < 2; side++) {
            String team = side == 0 ? "north_south" : "east_west";
            int[] n = counts[side];
            assertEquals(ratio(n[0], 2), text("contracts_" + team + "_declared_entry"));
            // Made and failed are shares of that side's declared contracts; nullo made is a share
            // of nullo contracts and slams a share of the other contracts.
            assertEquals(ratio(n[1], n[0]), text("contracts_" + team + "_made_entry"));
            assertEquals(ratio(n[0] - n[1], n[0]), text("contracts_" + team + "_failed_entry"));
            assertEquals(ratio(n[2], n[0]), text("nullo_contracts_" + team + "_entry"));
            assertEquals(ratio(n[3], n[2]), text("contracts_" + team + "_nullo_entry"));
            assertEquals(ratio(n[5], n[4]), text("contracts_" + team + "_slam_entry"));
        }
        String declarer = deals.get(0).contract.declarer.name().toLowerCase();
        // The first declarer's seat shows 2 of 2 when the same seat declared both deals, otherwise
        // 1 of 2.
        assertEquals(ratio(deals.get(0).contract.declarer == deals.get(1).contract.declarer ? 2 : 1, 2),
                text("contracts_" + declarer + "_declared_entry"));
        assertEquals(StatisticsActivityBase.formatNumber(pointsNorthSouth),
                text("contracts_north_south_overall_total_points_entry"));
        assertEquals("1", text("games_played_north_south"));
        // North-South count as winners when seat 0 is among the round's active seats.
        assertEquals(ratio(end.round.activeSeats.contains(0) ? 1 : 0, 1), text("games_won_north_south"));

        assertTrue(menu(R.id.action_clear_statistics));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clearing reloads on the loading thread, so the test waits for the zero before reading
        // the other entries.
        waitFor(() -> text("deals_played_north_south").equals("0"));
        assertEquals("0", text("games_played_north_south"));
        assertEquals("0 (0%)", text("games_won_north_south"));
        assertEquals("0 (0%)", text("contracts_east_west_declared_entry"));
        assertEquals("0 (0%)", text("contracts_west_made_entry"));
        assertEquals("0", text("contracts_north_south_overall_total_points_entry"));
    }

    @Test
    public void homeExitAndBackCloseTheScreen() {
        // Each way out runs on a freshly opened screen, since the previous one is already
        // finishing.
        for (int id : new int[] {android.R.id.home, R.id.action_exit}) {
            open();
            assertTrue(shadowOf(activity).clickMenuItem(id));
            assertTrue(activity.isFinishing());
        }
        open();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
