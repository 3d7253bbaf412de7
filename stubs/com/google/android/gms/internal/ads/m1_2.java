// Stand-in for the mobile ads SDK's internal type m1_2, an ad request parcel; it carries no fields
// here.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class m1_2 implements Parcelable {
    public static final Creator<m1_2> CREATOR = new Creator<m1_2>() {
        @Override
        public m1_2 createFromParcel(Parcel source) {
            return new m1_2();
        }

        @Override
        public m1_2[] newArray(int size) {
            return new m1_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
