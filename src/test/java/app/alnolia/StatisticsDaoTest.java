/*
 * Checks the deal statistics queries against a new database: each test inserts a few deal records
 * through the helper, then asserts counts and averages per team and per seat. The expected numbers
 * spell out the rules the queries keep: a seat counts for its team, a made nullo with the slam
 * flag is not a slam, nullo deals count apart from notrump ones, and points are averaged over all
 * deals, declared ones or defended ones.
 */
package app.alnolia;

import static org.junit.Assert.assertEquals;

import cards.Direction;
import cards.Strain;
import cards.Team;
import com.briteren.android.fivehundred.db.StatisticsDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsDaoTest {
    /**
     * The DAO of the current test's database, set again before every test.
     */
    private DealStatisticsDao deals;

    @Before
    public void open() {
        // Each test has a new application and data folder: the database is opened anew.
        StatisticsDatabase.instance = null;
        deals = StatisticsDatabase.getInstance().dealStatisticsDao();
    }

    /**
     * Sets seven fields of a new record and inserts it; every other field of DealRecord keeps its
     * default.
     */
    private void deal(Direction declarer, Strain trump, ContractType type, boolean made, boolean slam, int ns, int ew) {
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

    @Test
    public void madeAndSetAreCountedPerPairAndPerSeat() {
        // North-South declares three deals, North once and South twice, making two and failing
        // South's notrump; East-West declares only East's, which fails, so West has declared none.
        deal(Direction.NORTH, Strain.HEARTS, ContractType.NORMAL, true, false, 120, 20);
        deal(Direction.SOUTH, Strain.NOTRUMP, ContractType.NORMAL, false, false, -220, 40);
        deal(Direction.SOUTH, Strain.SPADES, ContractType.NORMAL, true, false, 140, 0);
        deal(Direction.EAST, Strain.CLUBS, ContractType.NORMAL, false, false, 30, -160);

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
        // West makes two normal contracts, one flagged as a slam, and East makes a nullo also
        // flagged: only West's flagged normal deal counts, giving East-West one slam, West one and
        // East none.
        deal(Direction.WEST, Strain.DIAMONDS, ContractType.NORMAL, true, true, 0, 250);
        deal(Direction.WEST, Strain.DIAMONDS, ContractType.NORMAL, true, false, 0, 80);
        deal(Direction.EAST, Strain.NOTRUMP, ContractType.NULLO, true, true, 0, 250);

        assertEquals(1, deals.countSlams(Team.EAST_WEST));
        assertEquals(1, deals.countSlamsByPlayer(Direction.WEST));
        assertEquals(0, deals.countSlamsByPlayer(Direction.EAST));
        assertEquals(2, deals.countContracts(Team.EAST_WEST, ContractType.NORMAL));
    }

    @Test
    public void nulloKindsAreApartFromSuitAndNoTrump() {
        // Nullo deals carry strain NOTRUMP, yet North-South's notrump count is 1, only South's
        // normal contract, and North, whose two notrump-strain deals are both nullos, has none;
        // South's open nullo is the only one made.
        deal(Direction.NORTH, Strain.NOTRUMP, ContractType.NULLO, true, false, 250, 0);
        deal(Direction.NORTH, Strain.NOTRUMP, ContractType.OPEN_NULLO, false, false, -500, 0);
        deal(Direction.SOUTH, Strain.NOTRUMP, ContractType.OPEN_NULLO, true, false, 500, 0);
        deal(Direction.SOUTH, Strain.NOTRUMP, ContractType.NORMAL, true, false, 220, 0);
        deal(Direction.NORTH, Strain.SPADES, ContractType.NORMAL, true, false, 40, 0);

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
        // North-South overall is (120 + 30 + 10) / 3; declaring is North's single 120; defending
        // averages East's and West's deals, (30 + 10) / 2 = 20. East-West declaring is (-160 +
        // 160) / 2 = 0, and its defending is North's deal, 20.
        deal(Direction.NORTH, Strain.HEARTS, ContractType.NORMAL, true, false, 120, 20);
        deal(Direction.EAST, Strain.CLUBS, ContractType.NORMAL, false, false, 30, -160);
        deal(Direction.WEST, Strain.CLUBS, ContractType.NORMAL, true, false, 10, 160);

        assertEquals(160 / 3f, deals.averageOverallPoints(Team.NORTH_SOUTH), 0.001f);
        assertEquals(120f, deals.averageDeclaringPoints(Team.NORTH_SOUTH), 0.001f);
        assertEquals(20f, deals.averageDefendingPoints(Team.NORTH_SOUTH), 0.001f);
        assertEquals(0f, deals.averageDeclaringPoints(Team.EAST_WEST), 0.001f);
        assertEquals(20f, deals.averageDefendingPoints(Team.EAST_WEST), 0.001f);
    }
}
