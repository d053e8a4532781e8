// Stand-in for the browser AIDL parcel helper (renamed parcels.ParcelUtils); only the members this project calls.
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }
}
