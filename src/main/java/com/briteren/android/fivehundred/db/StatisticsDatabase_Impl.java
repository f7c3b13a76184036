/*
 * Room database implementation that supplies the open helper, a change tracker over the
 * DealStatistics and GameStatistics tables, empty auto-migration and type-converter requirements,
 * and lazily created DAOs. createOpenHelper wraps a RoomOpenHelper built with a Delegate into the
 * configured SQLite helper factory, using the configuration's context and database name. Each DAO
 * getter creates its DAO once and returns that same instance afterwards.
 */
package com.briteren.android.fivehundred.db;

import app.telemetry.ActionBarController;

import android.content.Context;

import app.alnolia.GameStatisticsDao;
import app.alnolia.DealStatisticsDao;

import delegates.Delegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class StatisticsDatabase_Impl extends StatisticsDatabase {
    /**
     * Volatile so that a DAO assigned inside the synchronized block is seen by threads that read
     * it without taking the lock.
     */
    public volatile GameStatisticsDao gameStatisticsDao;
    public volatile DealStatisticsDao dealStatisticsDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The two string arguments are the schema hash strings that RoomOpenHelper checks against
        // the stored database when it opens it.
        RoomOpenHelper callback = new RoomOpenHelper(databaseConfiguration, new Delegate(this, 1, 1), "7a2f99f4be725a486196390482b487c3", "08ab5e173f44c436bf11501a8f519e87");
        Context context = databaseConfiguration.context;
        ActionBarController.checkNotNullParameter(context, "context");
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, callback, false));
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, and the two names are the tables whose changes are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "DealStatistics", "GameStatistics");
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // No automatic migrations are defined, so an empty list is returned whatever specs are
        // passed in.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(DealStatisticsDao.class, Collections.emptyList());
        hashMap.put(GameStatisticsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final DealStatisticsDao dealStatisticsDao() {
        // Double-checked locking: the unlocked read returns quickly once the DAO is set, and the
        // second check inside the lock stops two racing threads from each creating a DAO.
        if (this.dealStatisticsDao != null) {
            return this.dealStatisticsDao;
        }
        synchronized (this) {
            if (this.dealStatisticsDao == null) {
                this.dealStatisticsDao = new DealStatisticsDao(this, 0);
            }
        }
        return this.dealStatisticsDao;
    }

    @Override
    public final GameStatisticsDao gameStatisticsDao() {
        if (this.gameStatisticsDao != null) {
            return this.gameStatisticsDao;
        }
        synchronized (this) {
            if (this.gameStatisticsDao == null) {
                this.gameStatisticsDao = new GameStatisticsDao(this);
            }
        }
        return this.gameStatisticsDao;
    }
}
