/*
 * A field-free Parcelable: writeToParcel leaves the parcel untouched and createFromParcel reads
 * nothing, returning a new instance, so a round trip always yields an empty object of this type.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class NativeAdOptionsParcel implements Parcelable {
    public static final Creator<NativeAdOptionsParcel> CREATOR = new Creator<NativeAdOptionsParcel>() {
        @Override
        public NativeAdOptionsParcel createFromParcel(Parcel source) {
            return new NativeAdOptionsParcel();
        }

        @Override
        public NativeAdOptionsParcel[] newArray(int size) {
            return new NativeAdOptionsParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
