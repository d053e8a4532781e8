/*
 * A LinearLayout whose child views are looked up by id into public fields. The fields stay null
 * until bindViews runs.
 */
package com.solmevel.mcp.consent.Layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.consent.ui.ConsentLayout;

import com.solmevel.palavras_cruzadas_diretas.R;

/**
 * Root of the ads page (page 4): title, summary text and the accept, more-options and privacy
 * buttons.
 */
public final class AdPersonalLayout extends LinearLayout {
    /**
     * Not set here; the owner assigns it.
     */
    public ConsentLayout consentLayout = null;
    public TextView textView = null;
    public TextView titleView = null;
    public AppCompatButton acceptButton = null;
    public AppCompatButton moreButton = null;
    public AppCompatButton privacyButton = null;

    public AdPersonalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * findViewById searches this layout's children, so it must be called after the children exist,
     * for example once inflation has finished. Earlier calls leave fields null.
     */
    public final void bindViews() {
        titleView = findViewById(R.id.consent_ads_title);
        textView = findViewById(R.id.consent_ads_text);
        acceptButton = findViewById(R.id.consent_ads_accept);
        moreButton = findViewById(R.id.consent_ads_more);
        privacyButton = findViewById(R.id.consent_ads_privacy);
    }
}
