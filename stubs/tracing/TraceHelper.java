// Stand-in for androidx.tracing's helper statics (renamed R8 copy tracing.TraceHelper, not reachable); only the members this project calls.
package tracing;

import java.lang.reflect.Method;

public final class TraceHelper {
    public static Method traceMethod;
}
