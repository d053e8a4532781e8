/*
 * A ConsentPageList with no extra behaviour, used as the list of page 5.
 */
package com.solmevel.mcp.consent.Layouts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of the partners page (page 5).
 */
public final class PartnersPageLayout extends ConsentPageList {
    public PartnersPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
