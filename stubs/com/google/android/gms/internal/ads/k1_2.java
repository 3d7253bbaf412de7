// Stand-in for the mobile ads SDK's internal type k1_2, an ad request parcel; it carries no fields
// here.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class k1_2 implements Parcelable {
    public static final Creator<k1_2> CREATOR = new Creator<k1_2>() {
        @Override
        public k1_2 createFromParcel(Parcel source) {
            return new k1_2();
        }

        @Override
        public k1_2[] newArray(int size) {
            return new k1_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
