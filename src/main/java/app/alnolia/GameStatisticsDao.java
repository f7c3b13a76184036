package app.alnolia;

import cards.Team;

import o1.x_2;

/**
 * The GameStatistics DAO: one row per finished game, holding the winning team's toString() text.
 */
public class GameStatisticsDao {
    public x_2 database;
    public l2.b_2 insertionAdapter;
    public l2.f_2 deleteStatement;

    public GameStatisticsDao(x_2 database) {
        this.database = database;
        this.insertionAdapter = new l2.b_2(this, database, 8);
        this.deleteStatement = new l2.f_2(this, database, 2);
    }

    public final void insert(Team winningTeam) {
        x_2 db = this.database;
        db.b();
        db.c();
        try {
            this.insertionAdapter.t(winningTeam);
            db.m();
        } finally {
            db.j();
        }
    }
}
