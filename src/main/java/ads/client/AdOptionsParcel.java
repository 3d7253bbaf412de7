/*
 * A Parcelable with no fields: writeToParcel writes nothing and CREATOR builds a fresh empty
 * instance without reading, so only the presence flag from ParcelUtils travels over binder.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdOptionsParcel implements Parcelable {
    public static final Creator<AdOptionsParcel> CREATOR = new Creator<AdOptionsParcel>() {
        @Override
        public AdOptionsParcel createFromParcel(Parcel source) {
            return new AdOptionsParcel();
        }

        @Override
        public AdOptionsParcel[] newArray(int size) {
            return new AdOptionsParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
