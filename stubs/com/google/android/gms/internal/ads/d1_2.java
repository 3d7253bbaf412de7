// Stand-in for the mobile ads SDK's internal type d1_2, a version number parcel (major, minor,
// micro).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class d1_2 implements Parcelable {
    public static final Creator<d1_2> CREATOR = new Creator<d1_2>() {
        @Override
        public d1_2 createFromParcel(Parcel source) {
            return new d1_2(source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public d1_2[] newArray(int size) {
            return new d1_2[size];
        }
    };

    public final int major;
    public final int minor;
    public final int micro;

    public d1_2(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.major);
        dest.writeInt(this.minor);
        dest.writeInt(this.micro);
    }
}
