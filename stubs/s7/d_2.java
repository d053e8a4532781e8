// Stand-in for Firebase Remote Config's ConfigContainer.Builder (obfuscated s7.d_2; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package s7;

import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 {
    public JSONObject a = new JSONObject();

    public e a() throws JSONException {
        return new e(new JSONObject(a.toString()));
    }
}
