/*
 * Rebuilds parceled objects by kind. Kind 4 reads a CalnoLinData field by field, and for any other
 * kind both methods throw IllegalStateException.
 */
package app.calnolin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.game.ai.GameOptions;

import bridge.contract.BoardResult;

import cards.CardRange;
import cards.Cards;
import cards.Deal;

/** The app's parcel readers, by kind (4: CalnoLinData). */
public final class CalnoLinDataCreator implements Parcelable.Creator {
    public final int kind;

    public CalnoLinDataCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 4: {
                // The order CalnoLinData.writeToParcel writes.
                CalnoLinData data = new CalnoLinData();
                // Each read must match the write order exactly; one skipped or swapped read shifts
                // every later field.
                data.gameOptions = new GameOptions(parcel.readString());
                data.dealer = parcel.readInt();
                data.playHands = new Deal(parcel.readString());
                data.tricks = CardRange.parse(parcel.readString());
                // handOver travels as an int, and only 1 reads as true.
                data.handOver = parcel.readInt() == 1;
                data.handOverSeat = parcel.readInt();
                data.discards = new Cards(parcel.readString());
                data.contract = new BoardResult(parcel.readString());
                // An unchecked cast: the list's element type is not checked here, so a wrong
                // element fails only when it is later read.
                data.teamTricks = (List<Integer>) parcel.readSerializable();
                data.dealtHands = new Deal(parcel.readString());
                data.dealtKitty = new Cards(parcel.readString());
                return data;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                // A typed array, so that arrays of this Parcelable class can be created.
                return new CalnoLinData[size];
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
