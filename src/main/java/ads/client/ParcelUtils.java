/*
 * Writes and reads optional values in binder parcels; the two public Parcelable writers share one
 * private writer that differs only in the flags passed to writeToParcel.
 */
package ads.client;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable is written after an int that is 0 for null and 1 otherwise.
 */
public final class ParcelUtils {
    private ParcelUtils() {}

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value, 0);
    }

    /**
     * PARCELABLE_WRITE_RETURN_VALUE tells the value it is being written as a call's result, in a
     * reply parcel.
     */
    public static void writeReturnParcelable(Parcel reply, Parcelable value) {
        writeParcelable(reply, value, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    private static void writeParcelable(Parcel parcel, Parcelable value, int flags) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // The reader must consume the same int the writer put first; a 0 yields null without
        // calling the creator.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder, with no separate flag.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
