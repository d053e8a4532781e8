/*
 * Looks up the Unsafe instance by reflection; run exposes the same lookup as a
 * PrivilegedExceptionAction.
 */
package ads.mobile.support;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Finds the {@link Unsafe} instance among the static fields of its class. */
public final class UnsafeAccessAction implements PrivilegedExceptionAction {

    /**
     * Scans every declared field of Unsafe, making each accessible and reading it with a null
     * receiver; the first value that is an Unsafe instance is returned.
     */
    public static Unsafe getUnsafe() throws IllegalAccessException {
        Field[] unsafeFields = Unsafe.class.getDeclaredFields();
        for (Field unsafeField : unsafeFields) {
            unsafeField.setAccessible(true);
            Object o = unsafeField.get((Object) null);
            if (Unsafe.class.isInstance(o)) {
                return Unsafe.class.cast(o);
            }
        }
        // Reached when no field holds an Unsafe instance, so callers must handle a null result.
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
