// Stand-in for Firebase's obfuscated thread factory e7.a_2 (not served); only the members this project calls.
package e7;

import android.os.StrictMode;

public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
