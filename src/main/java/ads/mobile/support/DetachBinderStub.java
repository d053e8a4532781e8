/*
 * Serves incoming binder calls for a detach request. Only code 1 is handled, and the parcel must
 * be fully read. The handler held by the md2's nd2 then gets a new dv2, so subclasses must be md2.
 */
package ads.mobile.support;

import ads_mobile_sdk.dv2;
import ads_mobile_sdk.iv2;
import ads_mobile_sdk.md2;
import ads_mobile_sdk.nd2;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class DetachBinderStub extends InterfaceBinder {
    public DetachBinderStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        // Any other code returns false without reading the parcel.
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        int nullFlag = ParcelSupport.NULL_FLAG;
        // The optional Bundle argument is read only to consume it from the parcel.
        Bundle bundle = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
        int dataAvail = parcel.dataAvail();
        // Leftover data, such as 8 unread bytes after the Bundle, throws BadParcelableException
        // with that count.
        if (dataAvail > 0) {
            throw new BadParcelableException(Strings.concat("Parcel data not fully consumed, unread size: ", dataAvail));
        }
        nd2 detachBinder = ((md2) this).a;
        // Without a handler the call still returns true.
        if (detachBinder.a != null) {
            nd2.c.a("detach");
            iv2 detachHandler = detachBinder.a;
            detachHandler.b(new dv2(detachHandler));
        }
        return true;
    }
}
