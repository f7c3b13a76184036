// Stand-in for Play services' Status (as the code names it): status code B (0 or less is success)
// and message C.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.api.ApiResult;

public final class Status implements ApiResult, Parcelable {
    /** RESULT_SUCCESS. */
    public static final Status F = new Status(0, null, null, null);
    /** RESULT_INTERNAL_ERROR. */
    public static final Status H = new Status(8, null, null, null);

    public final int B;
    public final String C;
    public final PendingIntent D;

    public Status(int statusCode, String statusMessage, PendingIntent resolution, Object connectionResult) {
        B = statusCode;
        C = statusMessage;
        D = resolution;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the code and message are parcelled, so the resolution is null after a round trip; Play
     * services' Status also parcels its resolution and connection result.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(B);
        out.writeString(C);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), null, null);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
