// Stand-in for ConstraintLayout's obfuscated ConstraintAttribute copy x.b_2 (R8 copy, not reachable under this name); only the members this project calls.
package x;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public class b_2 {
    public static void a(Context context, XmlPullParser parser, HashMap<String, Object> custom) {
    }
}
