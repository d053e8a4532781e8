package com.solmevel.palavras_cruzadas_diretas.about_settings;

import android.content.res.Configuration;
import android.os.Bundle;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.z3_2;

import base.HostActivity;

import window.WindowBarUtils;

/**
 * Reads the current mode before super.onCreate and keeps it for comparison in
 * onConfigurationChanged.
 */
public class AboutPageV2 extends HostActivity {

    /**
     * Placeholder values. onCreate overwrites both before super.onCreate runs.
     */
    public int themeState = -13331;
    public int uiMode = -123;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Acts only when z3_2.d now differs from the value captured in onCreate.
        if (uiMode != z3_2.d(this))
            f4_2.l(this);
    }

    @Override
	public final void onCreate(Bundle savedInstanceState) {
        themeState = f4_2.g(this, false);
        uiMode = z3_2.d(this);
		super.onCreate(savedInstanceState);
        WindowBarUtils.wrapContentView(this, R.layout.about_game_v2, R.attr.swAboutBackgroundColor, 1);
        AboutPageV2Layout pageLayout = findViewById(R.id.about_game_root);
		pageLayout.aboutPage = this;
        // Registers both listeners created by the root layout.
        getOnBackPressedDispatcher().addCallback(this, pageLayout.firstClickListener);
        getOnBackPressedDispatcher().addCallback(this, pageLayout.secondClickListener);
	}

    @Override
    public final void onPause() {
        super.onPause();
        e5_2.b();
    }

    @Override
    public final void onResume() {
        super.onResume();
        e5_2.b();
        f4_2.h(themeState, this);
    }
}
