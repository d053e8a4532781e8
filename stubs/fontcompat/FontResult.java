// Stand-in for androidx.core's font fetch result (renamed R8 copy fonts.FontResult, not reachable; kept out of a top-level "fonts" package, which hides Robolectric's font files); only the members this project calls.
package fontcompat;

import android.net.Uri;

public class FontResult {
    public int resultCode;
    public Uri uri;
}
