/*
 * Declares the Room database that holds deal and game statistics and maps a game's variant to the
 * stored Game category. getInstance builds one shared database from the application context on its
 * first call and returns the same object on later calls. toGame expects settings that are
 * GameOptions.
 */
package com.briteren.android.fivehundred.db;

import androidx.room.Room;

import android.content.Context;

import com.briteren.android.fivehundred.FiveHundredApplication;

import app.alnolia.GameStatisticsDao;
import app.alnolia.DealStatisticsDao;
import app.alnolia.Game;

import androidx.room.RoomDatabase;

import app.game.ai.GameOptions;

import game.state.GameSettings;

public abstract class StatisticsDatabase extends RoomDatabase {
    public abstract DealStatisticsDao dealStatisticsDao();

    public abstract GameStatisticsDao gameStatisticsDao();

    public static StatisticsDatabase instance;

    /**
     * Synchronized so that two threads calling at the same time cannot each build a database.
     */
    synchronized public static StatisticsDatabase getInstance() {
        if (instance == null) {
            Context context = FiveHundredApplication.instance.getApplicationContext();
            RoomDatabase.Builder builder = Room.databaseBuilder(context,
                            StatisticsDatabase.class,
                            "statistics_database");
            // Lets queries run on the main thread.
            builder.mAllowMainThreadQueries = true;
            instance = (StatisticsDatabase) builder.build();
        }
        return instance;
    }

    /**
     * The cast throws ClassCastException for settings that are not GameOptions, and any variant
     * other than the three named ones maps to CUSTOM.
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
