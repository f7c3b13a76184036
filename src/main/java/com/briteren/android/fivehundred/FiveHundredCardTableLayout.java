/*
 * Table info panel that shows the dealer, the contract's declarer, bid and point value, and each
 * team's score and tricks. The base layout's GameState callbacks pass into updateTableInfo and
 * updateScores, which write straight into child views found by id. Player names come from the
 * shared GameOptionsStore, and the bid value comes from a query to a FiveHundredCppAiWrapper.
 */
package com.briteren.android.fivehundred;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.game.ai.GameOptions;

import app.cards.BaseTableLayout;

import cards.Direction;

import bridge.contract.Bid;
import bridge.contract.BoardResult;

import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;

import app.ui.Settings;

import java.util.List;

import app.bidding.GameOptionsStore;

import game.state.GameState;
import game.state.SeatGroup;

public class FiveHundredCardTableLayout extends BaseTableLayout {
    public final GameOptionsStore appPreferences;

    public FiveHundredCardTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor preview no store is fetched, so methods that read appPreferences
        // need a real runtime instance.
        if (isInEditMode()) {
            appPreferences = null;
        } else {
            appPreferences = GameOptionsStore.getInstance();
        }
    }

    @Override
    public Settings getAppPreferences() {
        return appPreferences;
    }

    @Override
    public void setGameInfo(GameState gameState) {
        updateTableInfo((GameOptions) gameState.settings, gameState.contract, gameState.dealer);
    }

    public void setTeamTricksTaken(List<Integer> teamTricksTaken) {
        // Passing null for scores shows "-" for them while the trick counts update.
        updateScores(null, teamTricksTaken);
    }

    @Override
    public void setTotalScores(GameState gameState) {
        SeatGroup round = gameState.round;
        // Before a round exists, the total scores show "-" but tricks taken are still shown.
        updateScores(round == null ? null : round.totalScores, gameState.teamTricksTaken);
    }

    public final void updateTableInfo(GameOptions options, BoardResult trick, Integer dealer) {
        // A null dealer shows "-"; otherwise the dealer index is turned into a Direction to look
        // up the name.
        String dealerName = dealer == null ? "-" : appPreferences.getPlayerName(Direction.get(dealer));
        ((TextView) findViewById(R.id.table_info_dealer)).setText(dealerName);

        if (trick != null) {
            // A void board shows the passed-out row and hides the declarer row, and sets the bid
            // row to INVISIBLE, which, unlike GONE, keeps its space in the layout.
            if (trick.isVoid()) {
                findViewById(R.id.table_info_passed_out_row).setVisibility(VISIBLE);
                findViewById(R.id.table_info_declarer_row).setVisibility(GONE);
                findViewById(R.id.table_info_bid_row).setVisibility(INVISIBLE);
            } else {
                findViewById(R.id.table_info_passed_out_row).setVisibility(GONE);
                findViewById(R.id.table_info_declarer_row).setVisibility(VISIBLE);
                findViewById(R.id.table_info_bid_row).setVisibility(VISIBLE);
                String declarerName = appPreferences.getPlayerName(trick.declarer);
                ((TextView) findViewById(R.id.table_info_contract_declarer)).setText(declarerName);

                BidView bidView = findViewById(R.id.table_info_contract_bid);
                Bid bid = trick.bid;
                bidView.setBidString(bid.toString());

                // A new wrapper is set up with the current options and queried with "cbs|" plus
                // the bid text; a reply that is not a decimal integer makes parseInt throw
                // NumberFormatException.
                FiveHundredCppAiWrapper wrapper = new FiveHundredCppAiWrapper();
                wrapper.setGameState(options);
                int bidValue = Integer.parseInt(wrapper.query("cbs|" + bid.toString()));

                String bidValueString = getContext().getString(R.string.table_layout_game_info_bid_value, bidValue);
                ((TextView) findViewById(R.id.table_info_contract_bid_value)).setText(bidValueString);
            }
            // The showBidValue setting, true by default, applies whenever a board result exists,
            // including void boards.
            boolean showBidValue = appPreferences.prefs.getBoolean("showBidValue", true);
            findViewById(R.id.table_info_contract_bid_value).setVisibility(showBidValue ? VISIBLE : GONE);
        } else {
            // With no contract yet, the declarer row shows "-" and the bid row stays hidden but
            // keeps its space.
            findViewById(R.id.table_info_passed_out_row).setVisibility(GONE);
            findViewById(R.id.table_info_declarer_row).setVisibility(VISIBLE);
            findViewById(R.id.table_info_bid_row).setVisibility(INVISIBLE);
            ((TextView) findViewById(R.id.table_info_contract_declarer)).setText("-");
        }
    }

    public final void updateScores(List<Integer> teamScores, List<Integer> teamTricks) {
        // Index 0 is north-south and index 1 east-west, so each non-null list needs at least two
        // entries.
        if (teamScores != null) {
            ((TextView) findViewById(R.id.table_score_north_south_score)).setText(Integer.toString(teamScores.get(0)));
            ((TextView) findViewById(R.id.table_score_east_west_score)).setText(Integer.toString(teamScores.get(1)));
        } else {
            ((TextView) findViewById(R.id.table_score_north_south_score)).setText("-");
            ((TextView) findViewById(R.id.table_score_east_west_score)).setText("-");
        }
        if (teamTricks != null) {
            ((TextView) findViewById(R.id.table_score_north_south_tricks)).setText(Integer.toString(teamTricks.get(0)));
            ((TextView) findViewById(R.id.table_score_east_west_tricks)).setText(Integer.toString(teamTricks.get(1)));
        } else {
            ((TextView) findViewById(R.id.table_score_north_south_tricks)).setText("-");
            ((TextView) findViewById(R.id.table_score_east_west_tricks)).setText("-");
        }
    }
}
