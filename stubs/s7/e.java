// Stand-in for Firebase Remote Config's ConfigContainer (obfuscated s7.e; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package s7;

import org.json.JSONArray;
import org.json.JSONObject;

public class e {
    /** The config values. */
    public final JSONObject b;
    /** Template version. */
    public final long f;
    /** Rollouts metadata. */
    public final JSONArray g;

    public e(JSONObject configs) {
        this.b = configs;
        this.f = 0L;
        this.g = new JSONArray();
    }

    public static d_2 c() {
        return new d_2();
    }
}
