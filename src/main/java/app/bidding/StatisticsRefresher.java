/*
 * Loads contract, point and game statistics from the Room statistics database and then writes them
 * into the text views of the statistics screen. One Runnable class does both jobs, and its mode
 * picks which. A mode-0 instance must run off the main thread: it fills the shared
 * StatisticsCounts with team and per-seat figures, then posts a fresh mode-1 instance to the UI
 * thread. That display instance shows the statistics view and walks a long chain of view ids,
 * pairing each count with the count it is measured against. The two runs share only the counts
 * object, and the display reads it only after the load has written every field.
 */
package app.bidding;

import android.database.Cursor;
import android.widget.TextView;

import com.briteren.android.fivehundred.R;
import com.briteren.android.fivehundred.StatisticsActivity;
import com.briteren.android.fivehundred.db.StatisticsDatabase;

import androidx.room.util.DBUtil;

import app.ui.StatisticsActivityBase;

import app.cards.UiUtils;

import app.alnolia.GameStatisticsDao;
import app.alnolia.ContractType;
import app.alnolia.DealStatisticsDao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import cards.Direction;
import cards.Team;

/**
 * Runnable that either loads the statistics or displays them, depending on mode. Mode 0 is the
 * entry point; the display step is created and scheduled by the load step itself, so callers
 * normally only construct and start a mode-0 instance.
 */
public final class StatisticsRefresher implements Runnable {
    // 0 loads the counts from the database, any other value shows them
    public final int mode;
    /**
     * Activity used to reach the UI thread through runOnUiThread and to switch to the statistics
     * view; views themselves are looked up on counts.activity.
     */
    public final StatisticsActivity activity;
    /**
     * Holder shared between the load and display runs: the load writes every field, and the
     * display reads them back, so both instances must receive the same object.
     */
    public final StatisticsCounts counts;

    public StatisticsRefresher(
        StatisticsActivity activity, StatisticsCounts counts, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.counts = counts;
    }

    @Override
    public final void run() {
        // Any non-zero mode takes the default branch, so mode 1 and, for example, mode 7 behave
        // identically.
        switch (mode) {
            case 0: {
                // Everything in this branch is blocking database work, so it must run on a worker
                // thread; the DAO calls below are expected to run their own queries the same way.
                DealStatisticsDao dealDao = StatisticsDatabase.getInstance().dealStatisticsDao();
                int gamesWon = 0;
                // The total deal count is queried directly rather than through a DAO method;
                // acquire takes a query object from Room's shared pool with zero bind arguments,
                // and it must be released afterwards.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics", 0);
                // Fails when called on the main thread unless the database was built to allow
                // main-thread queries, which keeps this blocking read off the UI thread.
                dealDao.database.assertNotMainThread();
                // The null second argument means the query has no cancellation signal, so it runs
                // to completion.
                Cursor cursor = dealDao.database.query(query, null);
                int dealCount;
                try {
                    // An empty result leaves moveToFirst false, and the count falls back to 0
                    // instead of reading column 0 of a missing row.
                    dealCount = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    // The cursor is closed before the query object goes back to the pool, and the
                    // finally block ensures both happen even if reading the count throws.
                    cursor.close();
                    query.release();
                }
                // dealCount is the base for the declared-share ratios shown later, at both team
                // and seat level.
                counts.dealCount = dealCount;
                // Team-level figures start here; the declared totals become the bases for the
                // made, failed, suit, notrump, nullo and open-nullo team ratios.
                counts.declaredNorthSouth = dealDao.countDeclared(Team.NORTH_SOUTH);
                counts.declaredEastWest = dealDao.countDeclared(Team.EAST_WEST);
                counts.madeNorthSouth = dealDao.countMade(Team.NORTH_SOUTH);
                counts.madeEastWest = dealDao.countMade(Team.EAST_WEST);
                counts.failedNorthSouth = dealDao.countFailed(Team.NORTH_SOUTH);
                counts.failedEastWest = dealDao.countFailed(Team.EAST_WEST);
                counts.suitNorthSouth = dealDao.countSuitContracts(Team.NORTH_SOUTH);
                counts.suitEastWest = dealDao.countSuitContracts(Team.EAST_WEST);
                counts.notrumpNorthSouth = dealDao.countNotrumpContracts(Team.NORTH_SOUTH);
                counts.notrumpEastWest = dealDao.countNotrumpContracts(Team.EAST_WEST);
                // The nullo and open-nullo contract counts come from the same DAO calls as the
                // nulloDeclared and openNulloDeclared fields below, so each pair holds the same
                // number. The display uses the first as a share of all declared contracts and the
                // second as the base for the made counts.
                counts.nulloContractsNorthSouth = dealDao.countContracts(Team.NORTH_SOUTH, ContractType.NULLO);
                counts.nulloContractsEastWest = dealDao.countContracts(Team.EAST_WEST, ContractType.NULLO);
                counts.openNulloContractsNorthSouth = dealDao.countContracts(Team.NORTH_SOUTH, ContractType.OPEN_NULLO);
                counts.openNulloContractsEastWest = dealDao.countContracts(Team.EAST_WEST, ContractType.OPEN_NULLO);
                counts.nulloMadeNorthSouth = dealDao.countMadeContracts(Team.NORTH_SOUTH, ContractType.NULLO);
                counts.nulloMadeEastWest = dealDao.countMadeContracts(Team.EAST_WEST, ContractType.NULLO);
                counts.openNulloMadeNorthSouth = dealDao.countMadeContracts(Team.NORTH_SOUTH, ContractType.OPEN_NULLO);
                counts.openNulloMadeEastWest = dealDao.countMadeContracts(Team.EAST_WEST, ContractType.OPEN_NULLO);
                counts.slamsNorthSouth = dealDao.countSlams(Team.NORTH_SOUTH);
                counts.slamsEastWest = dealDao.countSlams(Team.EAST_WEST);
                // Normal contract counts are stored separately because the display pairs the slam
                // counts with them, not with all declared contracts.
                counts.normalDeclaredNorthSouth = dealDao.countContracts(Team.NORTH_SOUTH, ContractType.NORMAL);
                counts.normalDeclaredEastWest = dealDao.countContracts(Team.EAST_WEST, ContractType.NORMAL);
                counts.nulloDeclaredNorthSouth = dealDao.countContracts(Team.NORTH_SOUTH, ContractType.NULLO);
                counts.nulloDeclaredEastWest = dealDao.countContracts(Team.EAST_WEST, ContractType.NULLO);
                counts.openNulloDeclaredNorthSouth = dealDao.countContracts(Team.NORTH_SOUTH, ContractType.OPEN_NULLO);
                counts.openNulloDeclaredEastWest = dealDao.countContracts(Team.EAST_WEST, ContractType.OPEN_NULLO);
                // Average point figures; the display formats them as plain numbers instead of
                // pairing them with a base count.
                counts.overallPointsNorthSouth = dealDao.averageOverallPoints(Team.NORTH_SOUTH);
                counts.overallPointsEastWest = dealDao.averageOverallPoints(Team.EAST_WEST);
                counts.declaringPointsNorthSouth = dealDao.averageDeclaringPoints(Team.NORTH_SOUTH);
                counts.declaringPointsEastWest = dealDao.averageDeclaringPoints(Team.EAST_WEST);
                counts.defendingPointsNorthSouth = dealDao.averageDefendingPoints(Team.NORTH_SOUTH);
                counts.defendingPointsEastWest = dealDao.averageDefendingPoints(Team.EAST_WEST);
                // Per-seat declared counts. The contractsX fields and the declaredX fields below
                // come from the same call: contractsX is the base for each seat's made, failed,
                // suit, notrump and nullo shares, while declaredX is shown against the deal total.
                counts.contractsNorth = dealDao.countDeclaredByPlayer(Direction.NORTH);
                counts.contractsSouth = dealDao.countDeclaredByPlayer(Direction.SOUTH);
                counts.contractsEast = dealDao.countDeclaredByPlayer(Direction.EAST);
                counts.contractsWest = dealDao.countDeclaredByPlayer(Direction.WEST);
                counts.declaredNorth = dealDao.countDeclaredByPlayer(Direction.NORTH);
                counts.declaredSouth = dealDao.countDeclaredByPlayer(Direction.SOUTH);
                counts.declaredEast = dealDao.countDeclaredByPlayer(Direction.EAST);
                counts.declaredWest = dealDao.countDeclaredByPlayer(Direction.WEST);
                // Made and failed counts per seat, later shown against that seat's contractsX
                // value.
                counts.madeNorth = dealDao.countMadeByPlayer(Direction.NORTH);
                counts.madeSouth = dealDao.countMadeByPlayer(Direction.SOUTH);
                counts.madeEast = dealDao.countMadeByPlayer(Direction.EAST);
                counts.madeWest = dealDao.countMadeByPlayer(Direction.WEST);
                counts.failedNorth = dealDao.countFailedByPlayer(Direction.NORTH);
                counts.failedSouth = dealDao.countFailedByPlayer(Direction.SOUTH);
                counts.failedEast = dealDao.countFailedByPlayer(Direction.EAST);
                counts.failedWest = dealDao.countFailedByPlayer(Direction.WEST);
                counts.suitNorth = dealDao.countSuitContractsByPlayer(Direction.NORTH);
                counts.suitSouth = dealDao.countSuitContractsByPlayer(Direction.SOUTH);
                counts.suitEast = dealDao.countSuitContractsByPlayer(Direction.EAST);
                counts.suitWest = dealDao.countSuitContractsByPlayer(Direction.WEST);
                counts.notrumpNorth = dealDao.countNotrumpContractsByPlayer(Direction.NORTH);
                counts.notrumpSouth = dealDao.countNotrumpContractsByPlayer(Direction.SOUTH);
                counts.notrumpEast = dealDao.countNotrumpContractsByPlayer(Direction.EAST);
                counts.notrumpWest = dealDao.countNotrumpContractsByPlayer(Direction.WEST);
                // Per-seat nullo and open-nullo contract counts, shown as shares of each seat's
                // contracts. The nulloDeclaredX and openNulloDeclaredX fields below repeat the
                // same queries and serve as bases for the made counts.
                counts.nulloContractsNorth = dealDao.countContractsByPlayer(Direction.NORTH, ContractType.NULLO);
                counts.nulloContractsSouth = dealDao.countContractsByPlayer(Direction.SOUTH, ContractType.NULLO);
                counts.nulloContractsEast = dealDao.countContractsByPlayer(Direction.EAST, ContractType.NULLO);
                counts.nulloContractsWest = dealDao.countContractsByPlayer(Direction.WEST, ContractType.NULLO);
                counts.openNulloContractsNorth = dealDao.countContractsByPlayer(Direction.NORTH, ContractType.OPEN_NULLO);
                counts.openNulloContractsSouth = dealDao.countContractsByPlayer(Direction.SOUTH, ContractType.OPEN_NULLO);
                counts.openNulloContractsEast = dealDao.countContractsByPlayer(Direction.EAST, ContractType.OPEN_NULLO);
                counts.openNulloContractsWest = dealDao.countContractsByPlayer(Direction.WEST, ContractType.OPEN_NULLO);
                counts.nulloMadeNorth = dealDao.countMadeContractsByPlayer(Direction.NORTH, ContractType.NULLO);
                counts.nulloMadeSouth = dealDao.countMadeContractsByPlayer(Direction.SOUTH, ContractType.NULLO);
                counts.nulloMadeEast = dealDao.countMadeContractsByPlayer(Direction.EAST, ContractType.NULLO);
                counts.nulloMadeWest = dealDao.countMadeContractsByPlayer(Direction.WEST, ContractType.NULLO);
                counts.openNulloMadeNorth = dealDao.countMadeContractsByPlayer(Direction.NORTH, ContractType.OPEN_NULLO);
                counts.openNulloMadeSouth = dealDao.countMadeContractsByPlayer(Direction.SOUTH, ContractType.OPEN_NULLO);
                counts.openNulloMadeEast = dealDao.countMadeContractsByPlayer(Direction.EAST, ContractType.OPEN_NULLO);
                counts.openNulloMadeWest = dealDao.countMadeContractsByPlayer(Direction.WEST, ContractType.OPEN_NULLO);
                // Per-seat slam counts, each paired in the display with that seat's normal
                // contract count.
                counts.slamsNorth = dealDao.countSlamsByPlayer(Direction.NORTH);
                counts.slamsSouth = dealDao.countSlamsByPlayer(Direction.SOUTH);
                counts.slamsEast = dealDao.countSlamsByPlayer(Direction.EAST);
                counts.slamsWest = dealDao.countSlamsByPlayer(Direction.WEST);
                counts.normalDeclaredNorth = dealDao.countContractsByPlayer(Direction.NORTH, ContractType.NORMAL);
                counts.normalDeclaredSouth = dealDao.countContractsByPlayer(Direction.SOUTH, ContractType.NORMAL);
                counts.normalDeclaredEast = dealDao.countContractsByPlayer(Direction.EAST, ContractType.NORMAL);
                counts.normalDeclaredWest = dealDao.countContractsByPlayer(Direction.WEST, ContractType.NORMAL);
                counts.nulloDeclaredNorth = dealDao.countContractsByPlayer(Direction.NORTH, ContractType.NULLO);
                counts.nulloDeclaredSouth = dealDao.countContractsByPlayer(Direction.SOUTH, ContractType.NULLO);
                counts.nulloDeclaredEast = dealDao.countContractsByPlayer(Direction.EAST, ContractType.NULLO);
                counts.nulloDeclaredWest = dealDao.countContractsByPlayer(Direction.WEST, ContractType.NULLO);
                counts.openNulloDeclaredNorth = dealDao.countContractsByPlayer(Direction.NORTH, ContractType.OPEN_NULLO);
                counts.openNulloDeclaredSouth = dealDao.countContractsByPlayer(Direction.SOUTH, ContractType.OPEN_NULLO);
                counts.openNulloDeclaredEast = dealDao.countContractsByPlayer(Direction.EAST, ContractType.OPEN_NULLO);
                counts.openNulloDeclaredWest = dealDao.countContractsByPlayer(Direction.WEST, ContractType.OPEN_NULLO);
                // Game-level counts come from a second DAO on the same database instance, using
                // the same acquire, query, close and release pattern as the deal count.
                GameStatisticsDao gameDao = StatisticsDatabase.getInstance().gameStatisticsDao();
                // Total number of games, stored as gamesPlayed and used as the base for the
                // games-won figure.
                RoomSQLiteQuery gamesQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM GameStatistics", 0);
                gameDao.database.assertNotMainThread();
                // DBUtil.query runs the pooled query against the DAO's database and returns a
                // cursor that the finally block below must close.
                Cursor gamesCursor = DBUtil.query(gameDao.database, gamesQuery);
                int gameCount;
                try {
                    // No row gives zero games, which matches an empty table.
                    gameCount = gamesCursor.moveToFirst() ? gamesCursor.getInt(0) : 0;
                } finally {
                    gamesCursor.close();
                    gamesQuery.release();
                }
                counts.gamesPlayed = gameCount;
                // The team is matched by its string form, so the stored winningTeam column is
                // compared with whatever Team.NORTH_SOUTH.toString() returns.
                String winningTeam = Team.NORTH_SOUTH.toString();
                // The pool size argument of 1 reserves one bind slot for the single placeholder,
                // and bind indexes start at 1.
                RoomSQLiteQuery wonQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM GameStatistics WHERE winningTeam = ?", 1);
                if (winningTeam != null) {
                    wonQuery.bindString(1, winningTeam);
                } else {
                    wonQuery.bindNull(1);
                }
                gameDao.database.assertNotMainThread();
                // Counts only the games whose winningTeam equals the bound string; games won by
                // the other side are not queried here.
                Cursor wonCursor = DBUtil.query(gameDao.database, wonQuery);
                try {
                    if (wonCursor.moveToFirst()) {
                        // gamesWon keeps its initial 0 when the cursor has no row, so an empty
                        // table shows zero wins.
                        gamesWon = wonCursor.getInt(0);
                    }
                } finally {
                    wonCursor.close();
                    wonQuery.release();
                }
                // Only the North-South win count is stored; the display pairs it with gamesPlayed.
                counts.gamesWonNorthSouth = gamesWon;
                // Hands the same counts object to a new mode-1 instance on the UI thread. Nothing
                // in the display runs until every field above has been written, because this is
                // the last step of the load.
                activity.runOnUiThread(new StatisticsRefresher(
                    activity, counts, 1));
                // Stops here so the load never falls through into the display code on the worker
                // thread.
                return;
            }
            default: {
                // The statistics view is switched in before any text is set, so the lookups below
                // run against the view that is now showing.
                activity.showView(activity.statisticsView);
                // All views are found through the activity held by counts, not through
                // this.activity.
                StatisticsActivity statisticsActivity = counts.activity;
                // each call fills the given view and returns the view for the next id
                TextView textView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_contracts_north_south_declared_entry);
                // Each call gets a count, a base count, the view to fill and the next view id. The
                // view it returns is passed into the next call, so the order of ids in this chain
                // must match the order of values.
                TextView examples = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.declaredNorthSouth, counts.dealCount, textView,
                        R.id.statistics_prompt_contracts_east_west_declared_entry);
                TextView lastStatistics = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.declaredEastWest, counts.dealCount, examples,
                        R.id.statistics_prompt_contracts_north_south_made_entry);
                // The made and failed rows use the team's declared total as their base, not
                // dealCount. For example, 12 made against 20 declared describes North-South's own
                // contracts only.
                TextView eastWestMadeView = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.madeNorthSouth, counts.declaredNorthSouth, lastStatistics,
                        R.id.statistics_prompt_contracts_east_west_made_entry);
                TextView lastStatistics2 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.madeEastWest, counts.declaredEastWest, eastWestMadeView,
                        R.id.statistics_prompt_contracts_north_south_failed_entry);
                TextView eastWestFailedView = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.failedNorthSouth, counts.declaredNorthSouth, lastStatistics2,
                        R.id.statistics_prompt_contracts_east_west_failed_entry);
                TextView lastStatistics3 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.failedEastWest, counts.declaredEastWest, eastWestFailedView,
                        R.id.statistics_prompt_suit_contracts_north_south_entry);
                TextView statistics = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.suitNorthSouth, counts.declaredNorthSouth, lastStatistics3,
                        R.id.statistics_prompt_suit_contracts_east_west_entry);
                TextView notrumpNorthSouthView = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.suitEastWest, counts.declaredEastWest, statistics,
                        R.id.statistics_prompt_notrump_contracts_north_south_entry);
                TextView lastStatistics4 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.notrumpNorthSouth, counts.declaredNorthSouth, notrumpNorthSouthView,
                        R.id.statistics_prompt_notrump_contracts_east_west_entry);
                TextView nullData = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.notrumpEastWest, counts.declaredEastWest, lastStatistics4,
                        R.id.statistics_prompt_nullo_contracts_north_south_entry);
                // The nullo and open-nullo rows are shares of all declared contracts, shown next
                // to the suit and notrump shares.
                TextView statistics2 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloContractsNorthSouth, counts.declaredNorthSouth, nullData,
                        R.id.statistics_prompt_nullo_contracts_east_west_entry);
                TextView openNulloNorthSouthView = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloContractsEastWest, counts.declaredEastWest, statistics2,
                        R.id.statistics_prompt_open_nullo_contracts_north_south_entry);
                ((TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.openNulloContractsNorthSouth, counts.declaredNorthSouth, openNulloNorthSouthView,
                        R.id.statistics_prompt_open_nullo_contracts_east_west_entry))
                    .setText(statisticsActivity.formatRatio(counts.openNulloContractsEastWest, counts.declaredEastWest));
                // A new chain starts from a direct lookup, because the previous chain ended with a
                // direct setText instead of returning a view.
                TextView northSouthNulloView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_contracts_north_south_nullo_entry);
                // Nullo and open-nullo made counts are paired with the matching declared count of
                // that type, not with all contracts.
                TextView lastStatistics5 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloMadeNorthSouth, counts.nulloDeclaredNorthSouth, northSouthNulloView,
                        R.id.statistics_prompt_contracts_east_west_nullo_entry);
                TextView northSouthOpenNulloView = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloMadeEastWest, counts.nulloDeclaredEastWest, lastStatistics5,
                        R.id.statistics_prompt_contracts_north_south_open_nullo_entry);
                TextView lastStatistics6 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.openNulloMadeNorthSouth, counts.openNulloDeclaredNorthSouth, northSouthOpenNulloView,
                        R.id.statistics_prompt_contracts_east_west_open_nullo_entry);
                TextView northSouthSlamView = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.openNulloMadeEastWest, counts.openNulloDeclaredEastWest, lastStatistics6,
                        R.id.statistics_prompt_contracts_north_south_slam_entry);
                // Slam counts are paired with the team's normal contract count, which has no nullo
                // or open-nullo contracts in it.
                TextView nullData2 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.slamsNorthSouth, counts.normalDeclaredNorthSouth, northSouthSlamView,
                        R.id.statistics_prompt_contracts_east_west_slam_entry);
                TextView statistics3 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.slamsEastWest, counts.normalDeclaredEastWest, nullData2,
                        R.id.statistics_prompt_contracts_north_south_overall_total_points_entry);
                // The last chained view holds the North-South overall average, which is set with
                // formatNumber because it has no base count to pair with.
                statistics3.setText(StatisticsActivityBase.formatNumber(counts.overallPointsNorthSouth));
                // The remaining average-point views are each looked up and set on their own, with
                // no chaining.
                TextView eastWestOverallPointsView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_contracts_east_west_overall_total_points_entry);
                eastWestOverallPointsView.setText(StatisticsActivityBase.formatNumber(counts.overallPointsEastWest));
                TextView northSouthDeclaringPointsView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_contracts_north_south_declaring_total_points_entry);
                northSouthDeclaringPointsView.setText(StatisticsActivityBase.formatNumber(counts.declaringPointsNorthSouth));
                TextView eastWestDeclaringPointsView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_contracts_east_west_declaring_total_points_entry);
                eastWestDeclaringPointsView.setText(StatisticsActivityBase.formatNumber(counts.declaringPointsEastWest));
                TextView northSouthDefendingPointsView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_contracts_north_south_defending_total_points_entry);
                northSouthDefendingPointsView.setText(StatisticsActivityBase.formatNumber(counts.defendingPointsNorthSouth));
                TextView eastWestDefendingPointsView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_contracts_east_west_defending_total_points_entry);
                eastWestDefendingPointsView.setText(StatisticsActivityBase.formatNumber(counts.defendingPointsEastWest));
                // Seat-level section: the declared row pairs each seat's count with the total deal
                // count, so the four values together describe how declaring was split across the
                // table.
                TextView northDeclaredView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_contracts_north_declared_entry);
                TextView lastStatistics7 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.declaredNorth, counts.dealCount, northDeclaredView,
                        R.id.statistics_prompt_contracts_south_declared_entry);
                TextView statistics4 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.declaredSouth, counts.dealCount, lastStatistics7,
                        R.id.statistics_prompt_contracts_east_declared_entry);
                ((TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.declaredEast, counts.dealCount, statistics4,
                        R.id.statistics_prompt_contracts_west_declared_entry))
                    .setText(statisticsActivity.formatRatio(counts.declaredWest, counts.dealCount));
                // The made, failed, suit and notrump rows for each seat all use that seat's
                // contractsX count as their base, cycling North, South, East and West for each
                // category.
                TextView northMadeView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_contracts_north_made_entry);
                TextView lastStatistics8 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.madeNorth, counts.contractsNorth, northMadeView,
                        R.id.statistics_prompt_contracts_south_made_entry);
                TextView eastMadeView = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.madeSouth, counts.contractsSouth, lastStatistics8,
                        R.id.statistics_prompt_contracts_east_made_entry);
                TextView lastStatistics9 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.madeEast, counts.contractsEast, eastMadeView,
                        R.id.statistics_prompt_contracts_west_made_entry);
                TextView northFailedView = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.madeWest, counts.contractsWest, lastStatistics9,
                        R.id.statistics_prompt_contracts_north_failed_entry);
                // The failed rows follow the made rows in the same chain and use the same seat
                // bases, so a seat with 5 contracts, 3 made and 2 failed shows 3 and 2 against 5.
                TextView reverse = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.failedNorth, counts.contractsNorth, northFailedView,
                        R.id.statistics_prompt_contracts_south_failed_entry);
                TextView board = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.failedSouth, counts.contractsSouth, reverse,
                        R.id.statistics_prompt_contracts_east_failed_entry);
                TextView lastVariation = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.failedEast, counts.contractsEast, board,
                        R.id.statistics_prompt_contracts_west_failed_entry);
                TextView iBased = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.failedWest, counts.contractsWest, lastVariation,
                        R.id.statistics_prompt_suit_contracts_north_entry);
                TextView partnerHand = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.suitNorth, counts.contractsNorth, iBased,
                        R.id.statistics_prompt_suit_contracts_south_entry);
                TextView projectSymbol = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.suitSouth, counts.contractsSouth, partnerHand,
                        R.id.statistics_prompt_suit_contracts_east_entry);
                TextView dealSymbol = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.suitEast, counts.contractsEast, projectSymbol,
                        R.id.statistics_prompt_suit_contracts_west_entry);
                TextView individualApproach = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.suitWest, counts.contractsWest, dealSymbol,
                        R.id.statistics_prompt_notrump_contracts_north_entry);
                TextView anotherPerspective = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.notrumpNorth, counts.contractsNorth, individualApproach,
                        R.id.statistics_prompt_notrump_contracts_south_entry);
                TextView object = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.notrumpSouth, counts.contractsSouth, anotherPerspective,
                        R.id.statistics_prompt_notrump_contracts_east_entry);
                ((TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.notrumpEast, counts.contractsEast, object,
                        R.id.statistics_prompt_notrump_contracts_west_entry))
                    .setText(statisticsActivity.formatRatio(counts.notrumpWest, counts.contractsWest));
                // Nullo and open-nullo shares per seat use the contractsX bases; the chain then
                // moves on to made nullo counts against the nulloDeclaredX bases.
                TextView northNulloView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_nullo_contracts_north_entry);
                TextView lastStatistics10 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloContractsNorth, counts.contractsNorth, northNulloView,
                        R.id.statistics_prompt_nullo_contracts_south_entry);
                TextView eastNulloView = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloContractsSouth, counts.contractsSouth, lastStatistics10,
                        R.id.statistics_prompt_nullo_contracts_east_entry);
                TextView lastStatistics11 = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloContractsEast, counts.contractsEast, eastNulloView,
                        R.id.statistics_prompt_nullo_contracts_west_entry);
                TextView allCards = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloContractsWest, counts.contractsWest, lastStatistics11,
                        R.id.statistics_prompt_open_nullo_contracts_north_entry);
                TextView innerSVG = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.openNulloContractsNorth, counts.contractsNorth, allCards,
                        R.id.statistics_prompt_open_nullo_contracts_south_entry);
                TextView svgElement = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.openNulloContractsSouth, counts.contractsSouth, innerSVG,
                        R.id.statistics_prompt_open_nullo_contracts_east_entry);
                TextView manager = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.openNulloContractsEast, counts.contractsEast, svgElement,
                        R.id.statistics_prompt_open_nullo_contracts_west_entry);
                TextView registry = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.openNulloContractsWest, counts.contractsWest, manager,
                        R.id.statistics_prompt_contracts_north_nullo_entry);
                // From here each seat's made nullo count is paired with that seat's nulloDeclared
                // count, and the open-nullo rows use openNulloDeclared.
                TextView path = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloMadeNorth, counts.nulloDeclaredNorth, registry,
                        R.id.statistics_prompt_contracts_south_nullo_entry);
                TextView lastExpression = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloMadeSouth, counts.nulloDeclaredSouth, path,
                        R.id.statistics_prompt_contracts_east_nullo_entry);
                TextView manifest = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloMadeEast, counts.nulloDeclaredEast, lastExpression,
                        R.id.statistics_prompt_contracts_west_nullo_entry);
                TextView mgr = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.nulloMadeWest, counts.nulloDeclaredWest, manifest,
                        R.id.statistics_prompt_contracts_north_open_nullo_entry);
                TextView transform = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.openNulloMadeNorth, counts.openNulloDeclaredNorth, mgr,
                        R.id.statistics_prompt_contracts_south_open_nullo_entry);
                ((TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.openNulloMadeSouth, counts.openNulloDeclaredSouth, transform,
                        R.id.statistics_prompt_contracts_east_open_nullo_entry))
                    .setText(statisticsActivity.formatRatio(counts.openNulloMadeEast, counts.openNulloDeclaredEast));
                // The chain is restarted with a direct lookup of the West open-nullo view, because
                // the previous statement set the East value and returned nothing.
                TextView westOpenNulloView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_contracts_west_open_nullo_entry);
                TextView stats = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.openNulloMadeWest, counts.openNulloDeclaredWest, westOpenNulloView,
                        R.id.statistics_prompt_contracts_north_slam_entry);
                // Per-seat slam rows are each paired with that seat's normal contract count, as in
                // the team section.
                TextView ib = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.slamsNorth, counts.normalDeclaredNorth, stats,
                        R.id.statistics_prompt_contracts_south_slam_entry);
                TextView lastChild = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.slamsSouth, counts.normalDeclaredSouth, ib,
                        R.id.statistics_prompt_contracts_east_slam_entry);
                TextView manuscript = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.slamsEast, counts.normalDeclaredEast, lastChild,
                        R.id.statistics_prompt_contracts_west_slam_entry);
                ((TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.slamsWest, counts.normalDeclaredWest, manuscript,
                        R.id.statistics_prompt_games_played_north_south))
                    .setText(Integer.toString(counts.gamesPlayed));
                // The games-won view starts a new chain, because the games-played view was filled
                // by the direct setText just above.
                TextView gamesWonView = (TextView) statisticsActivity.findViewById(R.id.statistics_prompt_games_won_north_south);
                // Wins are paired with gamesPlayed, and the returned deals-played view is then
                // given the raw deal count.
                TextView managerStats = (TextView) UiUtils.setTextAndFindNext(statisticsActivity, counts.gamesWonNorthSouth, counts.gamesPlayed, gamesWonView,
                        R.id.statistics_prompt_deals_played_north_south);
                // Deals played is shown as a plain integer from the same dealCount that served as
                // the base for the declared shares.
                managerStats.setText(Integer.toString(counts.dealCount));
                // The display branch ends here; it schedules nothing further, so a later refresh
                // needs a new mode-0 run.
                return;
            }
        }
    }
}
