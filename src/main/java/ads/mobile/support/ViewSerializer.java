/*
 * Converts Android views to JSON. toJson returns an object for one view, while collect writes into
 * a caller's JSONObject through a ViewCollector, with flags for children and for an identified
 * ancestor.
 */
package ads.mobile.support;

import android.view.View;

import org.json.JSONObject;

public interface ViewSerializer {
    JSONObject toJson(View view);

    void collect(View view, JSONObject out, ViewCollector collector,
                 boolean includeChildren, boolean ancestorViewIdentified);
}
