// Stand-in for the Play-services Preconditions helper (obfuscated app.connection.t_2); it calls the served one. Only the members this project calls.
package app.connection;

import com.google.android.gms.common.internal.Preconditions;

public final class t_2 {
    /** Preconditions.checkNotNull. */
    public static Object g(Object value) {
        return Preconditions.checkNotNull(value);
    }
}
