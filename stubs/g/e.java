// Stand-in for appcompat's package-private alert controller (obfuscated g.e, not reachable); only the members this project calls.
package g;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class e {
    public View i;
    public Message k;
    public View l;
    public Message n;
    public View o;
    public Message q;
    public Object b;
    public Handler E;
}
