// Stand-in for the Play-services Objects helper (renamed connection.ObjectUtils); it calls the served one. Only the members this project calls.
package connection;

import com.google.android.gms.common.internal.Objects;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
