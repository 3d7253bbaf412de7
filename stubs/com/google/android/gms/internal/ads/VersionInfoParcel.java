// Stand-in for an internal type of the mobile ads SDK, a version number parcel (major, minor,
// micro).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionInfoParcel implements Parcelable {
    public static final Creator<VersionInfoParcel> CREATOR = new Creator<VersionInfoParcel>() {
        @Override
        public VersionInfoParcel createFromParcel(Parcel source) {
            return new VersionInfoParcel(source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public VersionInfoParcel[] newArray(int size) {
            return new VersionInfoParcel[size];
        }
    };

    public final int major;
    public final int minor;
    public final int micro;

    public VersionInfoParcel(int major, int minor, int micro) {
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
