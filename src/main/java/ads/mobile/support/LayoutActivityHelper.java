/*
 * Sets up an activity's content in a fixed order: attachLayout, which subclasses cannot override,
 * creates an empty LinearLayout, makes it the content view, and then lets populateLayout fill it.
 */
package ads.mobile.support;

import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

public abstract class LayoutActivityHelper
        implements ActivityInitializer {

    @Override
    public final void attachLayout(ComponentActivity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        LinearLayout layout = new LinearLayout(activity);
        activity.setContentView(layout);
        // Runs after setContentView, so populateLayout receives a layout that is already attached
        // to the activity.
        populateLayout(activity, layout);
    }

    public abstract void populateLayout(ComponentActivity activity, LinearLayout layout);
}
