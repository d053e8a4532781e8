/*
 * Logs the failure, then replaces the activity's content with the error page layout. A
 * HostActivity gets it through WindowBarUtils.wrapContentView with the start container colour
 * attribute; any other activity gets a plain setContentView.
 */
package reporting;

import android.app.Activity;
import android.util.Log;

import com.solmevel.palavras_cruzadas_diretas.R;

import base.HostActivity;
import window.WindowBarUtils;

/** Shows the "something went wrong, please restart" page in place of a page's content. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** code 1: the application object is not GlobalApp; code 2: no levels were loaded. */
    public static void report(int code, Activity activity) {
        // Any code other than 1 is logged as the no-levels message, with the code appended.
        Log.e("ErrorReporter", code == 1 ? "Unexpected application class" : "No levels loaded (code " + code + ")");
        if (activity instanceof HostActivity) {
            WindowBarUtils.wrapContentView((HostActivity) activity, R.layout.error_page, R.attr.swStartContainerColor, 1);
        } else {
            activity.setContentView(R.layout.error_page);
        }
    }
}
