// Stand-in for androidx.core's font fetch result (renamed R8 copy fonts.FontResult, not reachable); only the members this project calls.
package fonts;

import android.net.Uri;

public class FontResult {
    public int resultCode;
    public Uri uri;
}
