/*
 * Three operations on a HashMap: apply it alone, apply it with a Context to a View, and release
 * it.
 */
package ads.mobile.support;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface ViewConfigurator {
    void applyConfig(HashMap hashMap);

    void applyToView(HashMap hashMap, Context context, View view);

    void release(HashMap hashMap);
}
