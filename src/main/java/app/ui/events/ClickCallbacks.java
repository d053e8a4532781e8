package app.ui.events;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Receives clicks routed by ClickDispatcher, plus toggle state changes.
 */
public interface ClickCallbacks {

    void onBackClick();

    void onPrimaryClick(View root);

    void onSecondaryClick(View root);

    void onTertiaryClick(View root);

    void onCheckedChanged(CompoundButton toggle, boolean enabled);
}
