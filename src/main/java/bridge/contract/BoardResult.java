/*
 * Records the result of one board: either a void outcome, passed out or misdeal, or a played
 * contract with its bid, strain and declarer. The constructor reads the same text that toString
 * writes: "PO", "MD", or a bid token and a direction. The strain and declarer fields inherited
 * from BaseRecord are filled from the parsed contract and stay null for void boards. The query
 * methods test outcome before touching bid, which is null on void boards.
 */
package bridge.contract;

import cards.Direction;

import com.google.common.base.Objects;

import game.state.BaseRecord;

import java.util.Arrays;
import java.util.List;

import text.Converter;
import text.ListParser;
import text.Separator;

import util.SplitStrategy;

public final class BoardResult extends BaseRecord {
    public final Bid bid;
    public final Outcome outcome;

    public BoardResult(String str) {
        this.declarer = null;
        this.strain = null;
        if (str.equals("PO")) {
            this.outcome = Outcome.PASSED_OUT;
            this.bid = null;
            this.strain = null;
            this.declarer = null;
        } else if (str.equals("MD")) {
            this.outcome = Outcome.MISDEAL;
            this.bid = null;
            this.strain = null;
            this.declarer = null;
        } else {
            // The text is split by a ListParser with a space converter; only a result of exactly
            // two parts, bid then declarer, is accepted.
            List parts = new ListParser(new SplitStrategy(6, new Converter(' ')), true, Separator.DEFAULT, Integer.MAX_VALUE).parse(str);
            if (parts.size() == 2) {
                this.outcome = Outcome.PLAY;
                Bid parse = Bid.parse((String) parts.get(0));
                this.bid = parse;
                // Strain is copied from the bid, so for NULLO or OPEN_NULLO it is NOTRUMP.
                this.strain = parse.strain;
                this.declarer = Direction.fromString((String) parts.get(1));
                return;
            }
            throw new IllegalArgumentException();
        }
    }

    public final Integer getSitOutSeat() {
        if (isNullo()) {
            // The seat opposite the declarer: ordinal plus two, wrapped at four, so ordinal 3
            // gives 1 and ordinal 0 gives 2.
            return Integer.valueOf((this.declarer.ordinal() + 2) % 4);
        }
        return null;
    }

    public final boolean isNullo() {
        // Outcome is tested first because bid is null on void boards; the short-circuit keeps
        // equals from being called on null.
        if (this.outcome == Outcome.PLAY && (this.bid.equals(Bid.NULLO) || this.bid.equals(Bid.OPEN_NULLO))) {
            return true;
        }
        return false;
    }

    public final boolean isVoid() {
        Outcome current = this.outcome;
        if (current == Outcome.PASSED_OUT || current == Outcome.MISDEAL) {
            return true;
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoardResult)) {
            return false;
        }
        BoardResult boardResult = (BoardResult) obj;
        // Objects.equal copes with the null bid, strain and declarer of void boards.
        if (Objects.equal(this.bid, boardResult.bid) && this.outcome == boardResult.outcome && Objects.equal(this.strain, boardResult.strain) && Objects.equal(this.declarer, boardResult.declarer)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the same four fields that equals compares, keeping the two consistent.
        return Arrays.hashCode(new Object[]{this.bid, this.outcome, this.strain, this.declarer});
    }

    public final String toString() {
        Outcome current = this.outcome;
        if (current == Outcome.PASSED_OUT) {
            return "PO";
        }
        if (current == Outcome.MISDEAL) {
            return "MD";
        }
        // Bid token, a space and the declarer, the shape the constructor's two-part branch reads
        // back.
        return this.bid.toString() + " " + this.declarer;
    }
}
