// Stand-in for an internal type of the mobile ads SDK: the ad request parcel of the ad request
// service's codes 1 and 2. It carries no fields here.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdRequestInfoParcel implements Parcelable {
    public static final Creator<AdRequestInfoParcel> CREATOR = new Creator<AdRequestInfoParcel>() {
        @Override
        public AdRequestInfoParcel createFromParcel(Parcel source) {
            return new AdRequestInfoParcel();
        }

        @Override
        public AdRequestInfoParcel[] newArray(int size) {
            return new AdRequestInfoParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
