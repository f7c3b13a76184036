package app.alnolia;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.telemetry.l1_2;
import cards.Direction;
import cards.Suit2;
import cards.Team;
import d5.QueryUtil;
import delegates.Delegate;
import o1.a0_2;
import o1.b0_2;
import o1.b_2;
import o1.l_2;
import o1.v_2;
import o1.x_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import s1.d_2;
import s1.f_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatisticsDaoTest {
    /** Opened the way StatisticsDatabase.getInstance opens StatisticsDatabase_Impl, until that class joins the build. */
    public abstract static class Db extends x_2 {
    }

    public static final class Db_Impl extends Db {
        @Override
        public f_2 e(b_2 config) {
            return config.c.a(new d_2(config.a, config.b, new a0_2(config, new Delegate(this, 1, 1), "", ""), false));
        }

        @Override
        public l_2 d() {
            return null;
        }

        @Override
        public List f(LinkedHashMap specs) {
            return null;
        }

        @Override
        public Set h() {
            return null;
        }

        @Override
        public Map i() {
            return null;
        }
    }

    private DealStatisticsDao deals;
    private BidButtonGroup games;

    @Before
    public void open() {
        v_2 builder = l1_2.f(RuntimeEnvironment.getApplication(), Db.class, "statistics_database");
        builder.j = true;
        x_2 db = builder.b();
        deals = new DealStatisticsDao(db, 0);
        games = new BidButtonGroup(db);
    }

    private void deal(Direction declarer, Suit2 trump, ContractType type, boolean made, boolean slam, int ns, int ew) {
        DealRecord deal = new DealRecord();
        deal.declarer = declarer;
        deal.trumpSuit = trump;
        deal.contractType = type;
        deal.made = made;
        deal.slamMade = slam;
        deal.totalPointsNorthSouthTeam = ns;
        deal.totalPointsEastWestTeam = ew;
        deals.insert(deal);
    }

    private int count(String sql, String arg) {
        b0_2 query = b0_2.acquire(arg == null ? 0 : 1, sql);
        if (arg != null) {
            query.bindString(1, arg);
        }
        try (Cursor cursor = QueryUtil.query(games.database, query)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void madeAndSetAreCountedPerPairAndPerSeat() {
        deal(Direction.NORTH, Suit2.HEARTS, ContractType.NORMAL, true, false, 120, 20);
        deal(Direction.SOUTH, Suit2.NOTRUMP, ContractType.NORMAL, false, false, -220, 40);
        deal(Direction.SOUTH, Suit2.SPADES, ContractType.NORMAL, true, false, 140, 0);
        deal(Direction.EAST, Suit2.CLUBS, ContractType.NORMAL, false, false, 30, -160);

        assertEquals(3, deals.countDeclared(Team.NORTH_SOUTH));
        assertEquals(2, deals.countMade(Team.NORTH_SOUTH));
        assertEquals(1, deals.countFailed(Team.NORTH_SOUTH));
        assertEquals(0, deals.countMade(Team.EAST_WEST));
        assertEquals(1, deals.countFailed(Team.EAST_WEST));
        assertEquals(2, deals.countDeclaredByPlayer(Direction.SOUTH));
        assertEquals(1, deals.countMadeByPlayer(Direction.SOUTH));
        assertEquals(1, deals.countFailedByPlayer(Direction.SOUTH));
        assertEquals(0, deals.countDeclaredByPlayer(Direction.WEST));
    }

    @Test
    public void slamsCountOnlyMadeNormalContracts() {
        deal(Direction.WEST, Suit2.DIAMONDS, ContractType.NORMAL, true, true, 0, 250);
        deal(Direction.WEST, Suit2.DIAMONDS, ContractType.NORMAL, true, false, 0, 80);
        deal(Direction.EAST, Suit2.NOTRUMP, ContractType.NULLO, true, true, 0, 250);

        assertEquals(1, deals.countSlams(Team.EAST_WEST));
        assertEquals(1, deals.countSlamsByPlayer(Direction.WEST));
        assertEquals(0, deals.countSlamsByPlayer(Direction.EAST));
        assertEquals(2, deals.countContracts(Team.EAST_WEST, ContractType.NORMAL));
    }

    @Test
    public void nulloKindsAreApartFromSuitAndNoTrump() {
        deal(Direction.NORTH, Suit2.NOTRUMP, ContractType.NULLO, true, false, 250, 0);
        deal(Direction.NORTH, Suit2.NOTRUMP, ContractType.OPEN_NULLO, false, false, -500, 0);
        deal(Direction.SOUTH, Suit2.NOTRUMP, ContractType.OPEN_NULLO, true, false, 500, 0);
        deal(Direction.SOUTH, Suit2.NOTRUMP, ContractType.NORMAL, true, false, 220, 0);
        deal(Direction.NORTH, Suit2.SPADES, ContractType.NORMAL, true, false, 40, 0);

        assertEquals(1, deals.countContracts(Team.NORTH_SOUTH, ContractType.NULLO));
        assertEquals(2, deals.countContracts(Team.NORTH_SOUTH, ContractType.OPEN_NULLO));
        assertEquals(1, deals.countMadeContracts(Team.NORTH_SOUTH, ContractType.OPEN_NULLO));
        assertEquals(0, deals.countMadeContractsByPlayer(Direction.NORTH, ContractType.OPEN_NULLO));
        assertEquals(1, deals.countContractsByPlayer(Direction.SOUTH, ContractType.OPEN_NULLO));
        assertEquals(1, deals.countNotrumpContracts(Team.NORTH_SOUTH));
        assertEquals(0, deals.countNotrumpContractsByPlayer(Direction.NORTH));
        assertEquals(1, deals.countSuitContracts(Team.NORTH_SOUTH));
        assertEquals(1, deals.countSuitContractsByPlayer(Direction.NORTH));
    }

    @Test
    public void pointsAverageOverallDeclaringAndDefending() {
        deal(Direction.NORTH, Suit2.HEARTS, ContractType.NORMAL, true, false, 120, 20);
        deal(Direction.EAST, Suit2.CLUBS, ContractType.NORMAL, false, false, 30, -160);
        deal(Direction.WEST, Suit2.CLUBS, ContractType.NORMAL, true, false, 10, 160);

        assertEquals(160 / 3f, deals.sumOverallPoints(Team.NORTH_SOUTH), 0.001f);
        assertEquals(120f, deals.sumDeclaringPoints(Team.NORTH_SOUTH), 0.001f);
        assertEquals(20f, deals.sumDefendingPoints(Team.NORTH_SOUTH), 0.001f);
        assertEquals(0f, deals.sumDeclaringPoints(Team.EAST_WEST), 0.001f);
        assertEquals(20f, deals.sumDefendingPoints(Team.EAST_WEST), 0.001f);
    }

    @Test
    public void clearingEmptiesBothTables() {
        deal(Direction.NORTH, Suit2.HEARTS, ContractType.NORMAL, true, false, 120, 20);
        games.insert(Team.NORTH_SOUTH);
        games.insert(Team.EAST_WEST);
        assertEquals(2, count("SELECT COUNT(*) FROM GameStatistics", null));
        assertEquals(1, count("SELECT COUNT(*) FROM GameStatistics WHERE winningTeam = ?", Team.NORTH_SOUTH.toString()));

        for (l2.f_2 delete : new l2.f_2[] {deals.deleteStatement, games.deleteStatement}) {
            s1.i_2 statement = delete.acquire();
            statement.execute();
            delete.release(statement);
        }
        assertEquals(0, count("SELECT COUNT(*) FROM DealStatistics", null));
        assertEquals(0, count("SELECT COUNT(*) FROM GameStatistics", null));
    }
}
