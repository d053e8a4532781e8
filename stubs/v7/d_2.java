// Stand-in for Firebase Remote Config's RolloutsState (obfuscated v7.d_2; firebase-config is not served); only the members this project calls.
package v7;

import java.util.Set;

public final class d_2 {
    public final Set assignments;

    public d_2(Set assignments) {
        this.assignments = assignments;
    }
}
