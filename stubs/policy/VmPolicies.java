// Stand-in for the Play-services StrictMode policy helper (renamed policy.VmPolicies); only the members this project calls.
package policy;

import android.os.StrictMode;

public final class VmPolicies {
    public static StrictMode.VmPolicy.Builder configure(StrictMode.VmPolicy.Builder builder) {
        return builder;
    }
}
