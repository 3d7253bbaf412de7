/*
 * Flattens to a parcel as the type string followed by the amount int, and CREATOR reads them back
 * in that order.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reward a rewarded video ad grants: its type and amount.
 */
public final class RewardItemParcel implements Parcelable {
    public static final Creator<RewardItemParcel> CREATOR = new Creator<RewardItemParcel>() {
        @Override
        public RewardItemParcel createFromParcel(Parcel source) {
            // The reads must follow writeToParcel's order, string then int; a null type comes back
            // as null, since writeString accepts null.
            return new RewardItemParcel(source.readString(), source.readInt());
        }

        @Override
        public RewardItemParcel[] newArray(int size) {
            return new RewardItemParcel[size];
        }
    };

    public final String type;
    public final int amount;

    public RewardItemParcel(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.amount);
    }
}
