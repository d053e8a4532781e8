/*
 * Two constructors fill one of two shapes. The listener constructor creates a GestureDetector and
 * leaves both help fields null. The activity constructor looks up the help layout and leaves the
 * detector null, so callers must know which shape they hold.
 */
package gestures;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.layouts.HelpWindowLayout;

/**
 * Two holders of the game screen: the grid's gesture detector, or the help window (view, also
 * read as proxy).
 */
public final class GestureHelper {
    public final GestureDetector detector;
    public final HelpWindowLayout view;
    public final View proxy;

    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
        view = null;
        proxy = null;
    }

    public GestureHelper(Activity page) {
        detector = null;
        // findViewById gives null if the page has no such view, so view and proxy can both be
        // null.
        view = page.findViewById(R.id.alvolia_help);
        proxy = view;
    }
}
