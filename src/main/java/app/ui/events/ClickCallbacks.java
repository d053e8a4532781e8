/*
 * Declares UI event handlers; ClickDispatcher calls four of them, chosen by its action code.
 */
package app.ui.events;

import android.view.View;
import android.widget.CompoundButton;

public interface ClickCallbacks {

    void onMasterLinkClick();

    void onGroupRowClick(View root);

    void onOpenClick(View root);

    void onMoreInfoClick(View root);

    void onCheckedChanged(CompoundButton toggle, boolean enabled);
}
