/*
 * Parcelable creator for two saved-state types, chosen by kind: 0 yields
 * AbsSavedState.EMPTY_STATE, and any other value yields a DrawerLayout.SavedState read from the
 * parcel.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;


public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        if (this.kind != 0) {
            return new DrawerLayout.SavedState(parcel, classLoader);
        }
        // Kind 0 accepts only a parcel whose stored super state is null; anything else throws
        // IllegalStateException.
        if (parcel.readParcelable(classLoader) == null) {
            return AbsSavedState.EMPTY_STATE;
        }
        throw new IllegalStateException("superState must be null");
    }

    @Override
    public final Object[] newArray(int size) {
        // The array's element type follows kind.
        switch (this.kind) {
            case 0:
                return new AbsSavedState[size];
            default:
                return new DrawerLayout.SavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Same as the class-loader variant, but reads with a null loader.
                if (parcel.readParcelable((ClassLoader) null) == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            default:
                return new DrawerLayout.SavedState(parcel, (ClassLoader) null);
        }
    }
}
