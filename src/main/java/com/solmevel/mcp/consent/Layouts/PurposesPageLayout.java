/*
 * A ConsentPageList that also holds the "enable all" switch and link. It overrides the master-link
 * click to turn the switch's consent key on, then refreshes the list.
 */
package com.solmevel.mcp.consent.Layouts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.solmevel.palavras_cruzadas_diretas.R;

/**
 * The list of the purposes page (pages 2 and 3). Opened from the settings, the "enable all" row
 * shows a link instead of its switch; tapping the link turns everything on.
 */
public final class PurposesPageLayout extends ConsentPageList {
    public SwitchCompat masterSwitch = null;
    public TextView masterLink = null;

    public PurposesPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void onMasterLinkShown() {
        masterLink.setText(R.string.mcp_enable_all);
        // The underline flag is ORed into the existing flags, so the other paint settings are
        // kept.
        masterLink.setPaintFlags(masterLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onMasterLinkClick() {
        // Nothing happens while there is no switch or while its tag is not a Long key.
        if (masterSwitch == null || !(masterSwitch.getTag() instanceof Long)) return;
        // The master key is always set to true; a link tap never turns consent off.
        consentLayout.consent.consentHelper.update((Long) masterSwitch.getTag(), true);
        adapter.notifyDataSetChanged();
    }
}
