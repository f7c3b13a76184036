package com.briteren.fivehundred.ai;

import app.game.ai.CppAiPlayer;
import app.game.ai.GameContext;
import app.game.ai.GameOptions;
import game.state.GameState;
import game.state.GameStep;
import game.state.StateParser;
import java.util.HashMap;

/** Test support: four computer seats play through the engine, their moves joined as the game loop joins them. */
public final class ComputerTable {
    public final FiveHundredCppAiWrapper engine = new FiveHundredCppAiWrapper();
    final StateParser parser = new StateParser() {};
    final CppAiPlayer[] seats = new CppAiPlayer[4];

    public ComputerTable(GameOptions options, long seed) {
        engine.setConfig(options.getName() + "$" + seed);
        parser.aiWrapper = engine;
        parser.cache = new HashMap();
        for (int i = 0; i < 4; i++) {
            seats[i] = new CppAiPlayer(new GameContext(), engine.game, i, "3");
        }
    }

    public GameState state() {
        return parser.loadState(0);
    }

    void send(String[] moves) {
        engine.makeMove(String.join("|", moves));
        parser.cache.clear();
    }

    /** The seat to act makes this move, the others wait. */
    public void move(String move) {
        int seat = state().currentPlayer;
        String[] moves = new String[4];
        for (int i = 0; i < 4; i++) {
            moves[i] = i == seat ? move.replace("#", Integer.toString(seat)) : "gm:" + i;
        }
        send(moves);
    }

    public void step() {
        String[] moves = new String[4];
        for (int i = 0; i < 4; i++) {
            moves[i] = seats[i].getMove(i, parser.loadState(i)).toString();
        }
        send(moves);
    }

    /** Plays on (at least one step) until the game reaches the step. */
    public GameState playTo(GameStep step) {
        do {
            step();
        } while (state().step != step);
        return state();
    }

    /** The next deal is bid nullo by its first bidder, passed by the others, and played out. */
    public GameState playNullo() {
        playTo(GameStep.bidBid);
        move("bm:#:N");
        while (state().step == GameStep.bidBid) {
            move("bm:#:P");
        }
        return playTo(GameStep.endHandStart);
    }
}
