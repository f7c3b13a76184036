package app.cards;

import app.alnolia.ContractType;
import app.alnolia.DealRecord;
import app.game.ai.GameRecord;

import bridge.contract.Bid;
import bridge.contract.BoardResult;

import cards.Team;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.db.StatisticsDatabase;

import game.state.GameState;

/** Writes what the statistics screen counts: each played deal, each finished game. */
public final class GameStatistics {

    /** Keeps a number of the play screen under its key in the app's settings. */
    public void record(String key, Long value) {
        FiveHundredApplication.appPreferences.prefs.edit().putLong(key, value).apply();
    }

    /** The deal just scored (at the hand's end); a deal passed out or thrown in is not counted. */
    public void recordHand(GameState state) {
        BoardResult contract = state.contract;
        GameRecord record = state.handRecord;
        if (contract == null || contract.isVoid() || record == null)
            return;
        int side = contract.declarer.ordinal() % 2;
        DealRecord deal = new DealRecord();
        deal.game = StatisticsDatabase.toGame(state.settings);
        deal.dealId = state.gameId + "-" + (state.round == null ? 0 : state.round.seats.size());
        deal.declarer = contract.declarer;
        deal.trumpSuit = contract.bid.strain;
        deal.tricks = (Integer) record.tricks.get(side);
        deal.level = Math.max(contract.bid.level, 0);
        deal.totalPointsNorthSouthTeam = (Integer) record.scores.get(0);
        deal.totalPointsEastWestTeam = (Integer) record.scores.get(1);
        deal.made = (Integer) record.scores.get(side) > 0;
        deal.slamMade = record.scoresTenForSide(contract.declarer.ordinal());
        deal.contractType = contract.bid.equals(Bid.NULLO) ? ContractType.NULLO
                : contract.bid.equals(Bid.OPEN_NULLO) ? ContractType.OPEN_NULLO : ContractType.NORMAL;
        StatisticsDatabase.getInstance().dealStatisticsDao().insert(deal);
    }

    /** The game just over, by its winning side; a tie is not counted. */
    public void recordGame(GameState state) {
        if (state.round == null || state.round.activeSeats.size() != 1)
            return;
        int winner = (Integer) state.round.activeSeats.get(0);
        StatisticsDatabase.getInstance().gameStatisticsDao().insert(Team.values()[winner]);
    }
}
