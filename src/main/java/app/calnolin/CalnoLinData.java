package app.calnolin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.game.ai.GameOptions;

import bridge.contract.BoardResult;

import cards.CardRange;
import cards.Cards;
import cards.Deal;

/**
 * Passed between screens as a Parcelable. The reader behind CREATOR must consume the fields in the
 * same order writeToParcel writes them.
 */
public final class CalnoLinData implements Parcelable {
    public GameOptions gameId;
    public BoardResult contract;
    public int dealer;
    public Deal trickHistory;
    public List tricks;
    public boolean handOver;
    public int handOverSeat;
    public Cards kittyTrick;
    public List<Integer> teamTricks;

    public static final Parcelable.Creator<CalnoLinData> CREATOR = new CalnoLinDataCreator(4);
    public Deal finalState;
    public Cards lastTrick;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.gameId.getName());
        parcel.writeInt(this.dealer);
        parcel.writeString(this.trickHistory.toString());
        parcel.writeString(CardRange.encodeTricks(this.tricks));
        // The boolean is written as an int, 1 for true and 0 for false.
        int handOver = this.handOver ? 1 : 0;
        parcel.writeInt(handOver);
        parcel.writeInt(this.handOverSeat);
        parcel.writeString(this.kittyTrick.toString());
        parcel.writeString(this.contract.toString());
        // Copied into an ArrayList so it is Serializable whatever List type teamTricks holds.
        parcel.writeSerializable(new ArrayList<>(this.teamTricks));
        parcel.writeString(this.finalState.toString());
        parcel.writeString(this.lastTrick.toString());
    }
}
