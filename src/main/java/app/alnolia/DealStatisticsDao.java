/*
 * Runs Room queries over a DealStatistics table and a SystemIdInfo table. For DealStatistics it
 * counts declared deals by declarer, outcome, strain, slam flag and contract type, averages each
 * pair's point totals, and inserts rows. For SystemIdInfo it looks up, inserts and deletes rows.
 * Pair-level methods map a Team to its two Direction strings and delegate to a two-declarer query,
 * while player-level methods bind a single Direction's string. Each read acquires a pooled
 * RoomSQLiteQuery, binds any arguments, checks it is off the main thread, reads the first row and
 * releases the query in finally. Writes run inside a transaction, using the adapter and statement
 * fixed once in the constructor.
 */
package app.alnolia;

import android.database.Cursor;

import androidx.work.impl.model.SystemIdInfo;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import cards.Direction;
import cards.Team;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DealStatisticsDao {
    /**
     * Every query and transaction in this class runs against this database; it is set once in the
     * constructor and never replaced.
     */
    public final RoomDatabase database;
    /**
     * Serves both insert(DealRecord) and insertSystemIdInfo; which adapter kind it is depends only
     * on the constructor's variant.
     */
    public final InsertionAdapter insertionAdapter;
    /**
     * Used only by removeSystemIdInfo, which must hand each statement it acquires back through
     * release().
     */
    public final SharedStatement deleteStatement;

    // variant picks which kind of insertion adapter and prepared statement are built
    public DealStatisticsDao(RoomDatabase db, int variant) {
        // Any variant other than 1, including 0, builds adapter kind 7 and statement kind 1, and
        // variant 1 builds kinds 2 and 0. Both branches assign all three final fields, so the
        // early return leaves nothing unset.
        if (variant != 1) {
            this.database = db;
            this.insertionAdapter = new InsertionAdapter(this, db, 7);
            this.deleteStatement = new SharedStatement(this, db, 1);
            return;
        }
        this.database = db;
        this.insertionAdapter = new InsertionAdapter(this, db, 2);
        this.deleteStatement = new SharedStatement(this, db, 0);
    }

    public final int countSuitContractsByDeclarers(String firstDeclarer, String secondDeclarer) {
        // Counts rows declared by either argument whose trumpSuit is not 'NT'. A null argument
        // binds SQL NULL, and declarer = NULL is never true, so that slot matches no rows; passing
        // the same string twice just counts that one declarer. Rows with a NULL trumpSuit are
        // excluded too, because NOT (NULL = 'NT') is NULL rather than true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE (declarer = ? OR declarer = ?) AND NOT trumpSuit = 'NT'", 2);
        if (firstDeclarer == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, firstDeclarer);
        }
        if (secondDeclarer == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, secondDeclarer);
        }
        RoomDatabase db = this.database;
        // Room throws here when called on the main thread unless the database was built to allow
        // it, so every caller of these counts must run on a background thread.
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        // COUNT(*) always yields exactly one row, so this 0 is only a fallback for an empty
        // cursor; when nothing matches, the query itself returns 0.
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            // Runs even if getInt throws: the cursor is closed before the query goes back to
            // Room's pool, and the query must not be touched after release().
            cursor.close();
            query.release();
        }
    }

    public final int countSuitContractsByPlayer(Direction direction) {
        // A null direction throws NullPointerException here, before any query is acquired; the
        // null check below only matters if toString() itself returns null.
        String declarerName = direction.toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE declarer = ? AND NOT trumpSuit = 'NT'", 1);
        if (declarerName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, declarerName);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countSuitContracts(Team pair) {
        // NORTH_SOUTH maps to the North and South declarers. Every other value, including null,
        // falls through to East and West, because == never dereferences pair.
        if (pair == Team.NORTH_SOUTH) {
            return countSuitContractsByDeclarers(Direction.NORTH.toString(), Direction.SOUTH.toString());
        }
        return countSuitContractsByDeclarers(Direction.EAST.toString(), Direction.WEST.toString());
    }

    public final SystemIdInfo getSystemIdInfo(String workSpecId) {
        // Returns the first matching row's work_spec_id and system_id, or null when no row
        // matches. A null id binds SQL NULL, which equals nothing, so it also yields null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            // Column positions are looked up by alias rather than assumed, and
            // getColumnIndexOrThrow throws if the result lacks either column.
            int workSpecIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id");
            int systemIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "system_id");
            SystemIdInfo systemIdInfo = null;
            // Only the first matching row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String string = cursor.getString(workSpecIdIndex);
                int systemId = cursor.getInt(systemIdIndex);
                systemIdInfo = new SystemIdInfo(string, systemId);
            }
            return systemIdInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * If the insert throws, setTransactionSuccessful() is skipped and endTransaction() still runs in
     * finally.
     */
    public final void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        // The transaction opens only after the main-thread check passes, so a failed check leaves
        // no transaction open.
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(systemIdInfo);
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits when setTransactionSuccessful ran and rolls the insert back
            // otherwise, so a failed insert leaves no partial write.
            db.endTransaction();
        }
    }

    /**
     * Stores one finished deal; variant 0's adapter writes DealStatistics rows.
     */
    public final void insert(DealRecord deal) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // Uses the same adapter as insertSystemIdInfo; the kind of row it writes is decided by
            // the variant the constructor received.
            this.insertionAdapter.insert(deal);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The parameter is bound before beginTransaction() is entered. The statement from acquire() is
     * passed to release() after endTransaction(), even when executeUpdateDelete() throws.
     */
    public final void removeSystemIdInfo(String workSpecId) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        SharedStatement removeStatement = this.deleteStatement;
        SupportSQLiteStatement statement = removeStatement.acquire();
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        db.beginTransaction();
        try {
            // The returned count of affected rows is discarded, so callers cannot tell whether any
            // row was removed.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            removeStatement.release(statement);
        }
    }

    public final float averageOverallPoints(Team pair) {
        RoomDatabase db = this.database;
        // Averages the chosen pair's own total over every stored deal, whoever declared; EAST_WEST
        // and null both take the second query. Example: rows with totalPointsNorthSouthTeam 100,
        // 200 and 300 give 200.0 for NORTH_SOUTH.
        if (pair == Team.NORTH_SOUTH) {
            // AVG always returns one row. On an empty table that row holds SQL NULL, so the 0.0f
            // default does not mark an empty table, and the result is whatever getFloat gives for
            // NULL.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT AVG(totalPointsNorthSouthTeam) FROM DealStatistics", 0);
            db.assertNotMainThread();
            Cursor cursor = db.query(query, null);
            try {
                float average = 0.0f;
                if (cursor.moveToFirst()) {
                    // SQLite computes AVG as a floating value, and getFloat narrows it to float.
                    average = cursor.getFloat(0);
                }
                return average;
            } finally {
                cursor.close();
                query.release();
            }
        }
        // East-West branch: the same query shape over the other pair's total column.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT AVG(totalPointsEastWestTeam) FROM DealStatistics", 0);
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            float average = 0.0f;
            if (cursor.moveToFirst()) {
                average = cursor.getFloat(0);
            }
            return average;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final float averageDeclaringPoints(Team pair) {
        RoomDatabase db = this.database;
        // Averages the pair's own total only over deals that pair declared. The declarer letters
        // are written into the SQL rather than bound. Example: North-South declared two deals with
        // North-South totals 420 and 100, giving 260.0.
        if (pair == Team.NORTH_SOUTH) {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT AVG(totalPointsNorthSouthTeam) FROM DealStatistics where (declarer = 'S' OR declarer = 'N')", 0);
            db.assertNotMainThread();
            Cursor cursor = db.query(query, null);
            try {
                float average = 0.0f;
                if (cursor.moveToFirst()) {
                    average = cursor.getFloat(0);
                }
                return average;
            } finally {
                cursor.close();
                query.release();
            }
        }
        // Any pair other than NORTH_SOUTH, including null, is treated as East-West and filtered on
        // 'E' and 'W'.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT AVG(totalPointsEastWestTeam) FROM DealStatistics where (declarer = 'E' OR declarer = 'W')", 0);
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            float average = 0.0f;
            if (cursor.moveToFirst()) {
                average = cursor.getFloat(0);
            }
            return average;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final float averageDefendingPoints(Team pair) {
        RoomDatabase db = this.database;
        // Mirrors averageDeclaringPoints but uses the pair's own total over deals the opponents
        // declared. Example: for NORTH_SOUTH, deals declared by East or West with North-South
        // totals 50 and 150 give 100.0.
        if (pair == Team.NORTH_SOUTH) {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT AVG(totalPointsNorthSouthTeam) FROM DealStatistics where (declarer = 'E' OR declarer = 'W')", 0);
            db.assertNotMainThread();
            Cursor cursor = db.query(query, null);
            try {
                float average = 0.0f;
                if (cursor.moveToFirst()) {
                    average = cursor.getFloat(0);
                }
                return average;
            } finally {
                cursor.close();
                query.release();
            }
        }
        // East-West's defending average filters on North and South declarers; the order of the
        // letters inside the OR does not change the result.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT AVG(totalPointsEastWestTeam) FROM DealStatistics where (declarer = 'N' OR declarer = 'S')", 0);
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        try {
            float average = 0.0f;
            if (cursor.moveToFirst()) {
                average = cursor.getFloat(0);
            }
            return average;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countDeclaredByDeclarersAndType(String declarerDirection, String declarerDirection2, String contractType) {
        // Three placeholders are bound in order: the two declarers, then the contract-type string.
        // A null in any slot binds SQL NULL, so no row can match that slot.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE (declarer = ? OR declarer = ?) AND contractType = ?", 3);
        if (declarerDirection == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, declarerDirection);
        }
        if (declarerDirection2 == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, declarerDirection2);
        }
        if (contractType == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, contractType);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countContractsByPlayer(Direction declarer, ContractType contractType) {
        // Both toString() calls throw NullPointerException for a null argument before a query is
        // acquired. The stored contractType column is compared with ContractType's string form.
        String direction = declarer.toString();
        String contractTypeName = contractType.toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE declarer = ? AND contractType = ?", 2);
        if (direction == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, direction);
        }
        if (contractTypeName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, contractTypeName);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countContracts(Team pair, ContractType contractType) {
        if (pair == Team.NORTH_SOUTH) {
            // contractType.toString() is evaluated in either branch, so a null contractType throws
            // before any query runs, whatever the pair.
            return countDeclaredByDeclarersAndType(Direction.NORTH.toString(), Direction.SOUTH.toString(), contractType.toString());
        }
        return countDeclaredByDeclarersAndType(Direction.EAST.toString(), Direction.WEST.toString(), contractType.toString());
    }

    public final int countMadeByDeclarersAndType(String firstDeclarer, String secondDeclarer, String contractType) {
        // made = 1 is written into the SQL, so only three values are bound. Rows whose made value
        // is neither 1 nor 0 appear in neither this count nor the failed counts.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE (declarer = ? OR declarer = ?) AND made = 1 AND contractType = ?", 3);
        if (firstDeclarer == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, firstDeclarer);
        }
        if (secondDeclarer == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, secondDeclarer);
        }
        if (contractType == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, contractType);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countMadeContractsByPlayer(Direction declarer, ContractType contractType) {
        String direction = declarer.toString();
        String contractTypeName = contractType.toString();
        // made = 1 is a literal, so there are just two placeholders, matching the count passed to
        // acquire(): the declarer binds at 1 and the contract type at 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE declarer = ? AND made = 1 AND contractType = ?", 2);
        if (direction == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, direction);
        }
        if (contractTypeName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, contractTypeName);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countMadeContracts(Team pair, ContractType contractType) {
        if (pair == Team.NORTH_SOUTH) {
            return countMadeByDeclarersAndType(Direction.NORTH.toString(), Direction.SOUTH.toString(), contractType.toString());
        }
        return countMadeByDeclarersAndType(Direction.EAST.toString(), Direction.WEST.toString(), contractType.toString());
    }

    public final int countByDeclarers(String firstDeclarer, String secondDeclarer) {
        // With no outcome, strain or type filter, this counts every deal declared by either
        // argument.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE (declarer = ? OR declarer = ?)", 2);
        if (firstDeclarer == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, firstDeclarer);
        }
        if (secondDeclarer == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, secondDeclarer);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countDeclaredByPlayer(Direction declarer) {
        String direction = declarer.toString();
        // Counts every row whose declarer equals this direction's string, with no filter on
        // outcome or contract type.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE declarer = ?", 1);
        if (direction == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, direction);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countDeclared(Team pair) {
        // Example: if 10 rows were declared by North or South and 7 have made = 1, this returns
        // 10, countMade returns 7 and countFailed returns 3, provided made holds only 0 or 1.
        if (pair == Team.NORTH_SOUTH) {
            return countByDeclarers(Direction.NORTH.toString(), Direction.SOUTH.toString());
        }
        return countByDeclarers(Direction.EAST.toString(), Direction.WEST.toString());
    }

    public final int countFailedByDeclarers(String firstDeclarer, String secondDeclarer) {
        // Failed means made = 0; a NULL made column counts as neither made nor failed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE (declarer = ? OR declarer = ?) AND made = 0", 2);
        if (firstDeclarer == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, firstDeclarer);
        }
        if (secondDeclarer == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, secondDeclarer);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countFailedByPlayer(Direction declarer) {
        String direction = declarer.toString();
        // Single-declarer form of countFailedByDeclarers; a null declarer throws at toString()
        // above.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE declarer = ? AND made = 0", 1);
        if (direction == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, direction);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countFailed(Team pair) {
        // Same Team mapping as countSuitContracts: anything but NORTH_SOUTH counts East-West's
        // failures.
        if (pair == Team.NORTH_SOUTH) {
            return countFailedByDeclarers(Direction.NORTH.toString(), Direction.SOUTH.toString());
        }
        return countFailedByDeclarers(Direction.EAST.toString(), Direction.WEST.toString());
    }

    public final int countMadeByDeclarers(String firstDeclarer, String secondDeclarer) {
        // Same as countFailedByDeclarers except that it keeps rows with made = 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE (declarer = ? OR declarer = ?) AND made = 1", 2);
        if (firstDeclarer == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, firstDeclarer);
        }
        if (secondDeclarer == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, secondDeclarer);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countMadeByPlayer(Direction declarer) {
        String direction = declarer.toString();
        // Single-declarer form of countMadeByDeclarers, bound to one direction string.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE declarer = ? AND made = 1", 1);
        if (direction == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, direction);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countMade(Team pair) {
        if (pair == Team.NORTH_SOUTH) {
            return countMadeByDeclarers(Direction.NORTH.toString(), Direction.SOUTH.toString());
        }
        return countMadeByDeclarers(Direction.EAST.toString(), Direction.WEST.toString());
    }

    public final int countNoTrumpByDeclarers(String firstDeclarer, String secondDeclarer) {
        // Requires both trumpSuit 'NT' and contractType 'NORMAL', while
        // countSuitContractsByDeclarers has no contract-type filter. One pair's no-trump and suit
        // counts therefore need not add up to countDeclared.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE (declarer = ? OR declarer = ?) AND trumpSuit = 'NT' AND contractType = 'NORMAL'", 2);
        if (firstDeclarer == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, firstDeclarer);
        }
        if (secondDeclarer == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, secondDeclarer);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countNotrumpContractsByPlayer(Direction declarer) {
        String direction = declarer.toString();
        // Same filters as countNoTrumpByDeclarers, applied to a single declarer.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE declarer = ? AND trumpSuit = 'NT' AND contractType = 'NORMAL'", 1);
        if (direction == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, direction);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countNotrumpContracts(Team pair) {
        if (pair == Team.NORTH_SOUTH) {
            return countNoTrumpByDeclarers(Direction.NORTH.toString(), Direction.SOUTH.toString());
        }
        return countNoTrumpByDeclarers(Direction.EAST.toString(), Direction.WEST.toString());
    }

    public final int countSlamsMadeByDeclarers(String firstDeclarer, String secondDeclarer) {
        // Counts rows where slamMade is 1 and the contract type is 'NORMAL'. It reads the stored
        // slamMade flag rather than deriving a slam from level or tricks.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE (declarer = ? OR declarer = ?) AND slamMade = 1 AND contractType = 'NORMAL'", 2);
        if (firstDeclarer == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, firstDeclarer);
        }
        if (secondDeclarer == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, secondDeclarer);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countSlamsByPlayer(Direction declarer) {
        String direction = declarer.toString();
        // Single-declarer form of countSlamsMadeByDeclarers with the same slamMade and 'NORMAL'
        // filters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM DealStatistics WHERE declarer = ? AND slamMade = 1 AND contractType = 'NORMAL'", 1);
        if (direction == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, direction);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query, null);
        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int countSlams(Team pair) {
        // NORTH_SOUTH counts slams declared by North or South; any other value, including null,
        // counts East and West.
        if (pair == Team.NORTH_SOUTH) {
            return countSlamsMadeByDeclarers(Direction.NORTH.toString(), Direction.SOUTH.toString());
        }
        return countSlamsMadeByDeclarers(Direction.EAST.toString(), Direction.WEST.toString());
    }
}
