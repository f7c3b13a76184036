// Stand-in for the mobile ads SDK's AdOverlayInfoParcel (as the code names it): the fields the
// overlay launcher reads.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import app.adclient.ClickListener;
import app.adlaunch.LaunchInfo;

import com.google.android.gms.internal.ads.v90;

public final class AdOverlayInfoParcel implements Parcelable {
    /** The ad's web view, with the activity it shows in. */
    public interface AdView {
        Activity g();
    }

    /** The SDK version parcel; E says whether the client jar is used. */
    public static final class VersionInfo {
        public boolean E;
    }

    public LaunchInfo B;
    public ClickListener C;
    public Object D;
    public AdView E;
    public Object J;
    public int L;
    public VersionInfo N;
    public v90 V;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
