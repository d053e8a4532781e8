// Stand-in that makes androidx DrawerLayout's protected SavedState reachable from this package; only the members this project calls.
package savedstate;

import android.content.Context;
import android.os.Parcel;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public static class SavedState extends androidx.drawerlayout.widget.DrawerLayout.SavedState {
        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
