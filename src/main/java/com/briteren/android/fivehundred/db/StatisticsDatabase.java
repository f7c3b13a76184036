package com.briteren.android.fivehundred.db;

import app.telemetry.l1_2;

import android.content.Context;

import com.briteren.android.fivehundred.FiveHundredApplication;

import app.alnolia.GameStatisticsDao;
import app.alnolia.DealStatisticsDao;
import app.alnolia.Game;

import o1.v_2;
import o1.x_2;

import app.game.ai.GameOptions;

import game.state.GameSettings;

public abstract class StatisticsDatabase extends x_2 {
    public abstract DealStatisticsDao dealStatisticsDao();

    public abstract GameStatisticsDao gameStatisticsDao();

    public static StatisticsDatabase instance;

    /**
     * Synchronized so that concurrent first calls build one database; every later call returns the
     * cached instance.
     */
    synchronized public static StatisticsDatabase getInstance() {
        if (instance == null) {
            // Uses the application context so the singleton holds no activity.
            // FiveHundredApplication.instance must already be set before the first call.
            Context context = FiveHundredApplication.instance.getApplicationContext();
            v_2 builder = l1_2.f(context,
                            StatisticsDatabase.class,
                            "statistics_database");
            builder.j = true;
            instance = (StatisticsDatabase) builder.b();
        }
        return instance;
    }

    /**
     * Throws ClassCastException unless gsu is a GameOptions, and NullPointerException if variant
     * is null. Any variant not listed maps to CUSTOM.
     */
    public static Game toGame(GameSettings gsu) {
        GameOptions options = (GameOptions) gsu;
        return switch (options.variant) {
            case AMERICAN -> Game.AMERICAN;

            case CANADIAN -> Game.CANADIAN;

            case AUSTRALIAN -> Game.AUSTRALIAN;

            default -> Game.CUSTOM;
        };
    }
}
