// Stand-in for Kotlin's Intrinsics null checks (renamed checks.NullChecks); only the members this project calls.
package checks;

public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
