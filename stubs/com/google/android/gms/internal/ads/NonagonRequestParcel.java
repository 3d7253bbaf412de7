// Stand-in for an internal type of the mobile ads SDK: the ad request parcel of the ad request
// service's streaming codes. It carries no fields here.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class NonagonRequestParcel implements Parcelable {
    public static final Creator<NonagonRequestParcel> CREATOR = new Creator<NonagonRequestParcel>() {
        @Override
        public NonagonRequestParcel createFromParcel(Parcel source) {
            return new NonagonRequestParcel();
        }

        @Override
        public NonagonRequestParcel[] newArray(int size) {
            return new NonagonRequestParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
