// Stand-in for Google sign-in's GoogleSignInAccount (as the code names it): a signed-in player,
// I its expiry in seconds.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    public final String displayName;
    public final long I;

    public GoogleSignInAccount(String displayName, long expirationTimeSecs) {
        this.displayName = displayName;
        I = expirationTimeSecs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the name and expiry are parcelled, unlike the Play services account, which also parcels
     * its ids, tokens and scopes.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(displayName);
        out.writeLong(I);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readLong());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
