// Stand-in for Kotlin's Intrinsics parameter check (renamed app.util.ParameterChecks); only the members this project calls.
package app.util;

public final class ParameterChecks {
    public static void requireNonNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
