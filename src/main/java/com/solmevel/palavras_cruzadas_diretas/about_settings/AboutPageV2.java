/*
 * Hosts the about screen, whose content and behaviour live in AboutPageV2Layout. onCreate records
 * the theme result and screen orientation before the superclass runs, then inflates the page,
 * gives the layout a reference back to this activity and registers the layout's two back
 * callbacks. Those two recorded values are compared later to recreate the activity when the theme
 * or orientation has changed.
 */
package com.solmevel.palavras_cruzadas_diretas.about_settings;

import android.content.res.Configuration;
import android.os.Bundle;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.consent.ConsentPrompt;
import app.util.Screens;
import app.util.Themes;

import base.HostActivity;

import window.WindowBarUtils;

public class AboutPageV2 extends HostActivity {

    /**
     * Value returned by Themes.apply in onCreate; onResume passes it to Themes.recreateIfChanged.
     */
    public int themeState = -13331;
    /**
     * Orientation captured in onCreate, compared in onConfigurationChanged.
     */
    public int uiMode = -123;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Acts only when Screens.orientation now differs from the value captured in onCreate.
        if (uiMode != Screens.orientation(this))
            Screens.recreate(this);
    }

    @Override
	public final void onCreate(Bundle savedInstanceState) {
        themeState = Themes.apply(this, false);
        uiMode = Screens.orientation(this);
		super.onCreate(savedInstanceState);
        WindowBarUtils.wrapContentView(this, R.layout.about_game_v2, R.attr.swAboutBackgroundColor, 1);
        AboutPageV2Layout pageLayout = findViewById(R.id.about_game_root);
		pageLayout.aboutPage = this;
        // The dispatcher tries enabled callbacks in reverse order of addition, so
        // consentBackCallback, added last, takes a back press before panelBackCallback when both
        // are enabled.
        getOnBackPressedDispatcher().addCallback(this, pageLayout.panelBackCallback);
        getOnBackPressedDispatcher().addCallback(this, pageLayout.consentBackCallback);
	}

    @Override
    public final void onPause() {
        super.onPause();
        // ConsentPrompt.markActive runs on both pause and resume.
        ConsentPrompt.markActive();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ConsentPrompt.markActive();
        Themes.recreateIfChanged(themeState, this);
    }
}
