// Stand-in for checks.ParameterChecks, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package checks;

public class ParameterChecks {
    public static void requireNonNull(androidx.activity.ComponentActivity p0, String p1) {}
    public static void requireNonNull(String p0, String p1) {}
}
