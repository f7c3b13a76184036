/*
 * Carries one reviewed hand across an Android Parcel: options, contract, dealer, dealt and played
 * hands, kitty, discards, tricks and per-team trick counts. writeToParcel flattens most fields to
 * strings and ints in one fixed order, and any reader of the parcel has to read them back in that
 * same order.
 */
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

public final class CalnoLinData implements Parcelable {
    public GameOptions gameOptions;
    public BoardResult contract;
    public int dealer;
    public Deal playHands;
    public List tricks;
    public boolean handOver;
    public int handOverSeat;
    public Cards discards;
    public List<Integer> teamTricks;

    public static final Parcelable.Creator<CalnoLinData> CREATOR = new CalnoLinDataCreator(4);
    public Deal dealtHands;
    public Cards dealtKitty;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order is the format, and it is not the field declaration order: contract comes
        // after discards, and the two dealt fields come last.
        parcel.writeString(this.gameOptions.getName());
        parcel.writeInt(this.dealer);
        parcel.writeString(this.playHands.toString());
        parcel.writeString(CardRange.encodeTricks(this.tricks));
        // Stored as int 1 or 0.
        int handOver = this.handOver ? 1 : 0;
        parcel.writeInt(handOver);
        parcel.writeInt(this.handOverSeat);
        parcel.writeString(this.discards.toString());
        parcel.writeString(this.contract.toString());
        // Copied into an ArrayList because writeSerializable takes a Serializable and the List
        // interface is not one.
        parcel.writeSerializable(new ArrayList<>(this.teamTricks));
        parcel.writeString(this.dealtHands.toString());
        parcel.writeString(this.dealtKitty.toString());
    }
}
