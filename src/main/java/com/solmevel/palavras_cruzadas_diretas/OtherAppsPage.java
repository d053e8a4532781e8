/*
 * Shows a horizontal list of other apps through OtherAppsAdapter, with a header whose navigation
 * button is wired to this activity. onCreate records the applied theme and the screen orientation.
 * onConfigurationChanged and onResume compare those against current values and recreate the page
 * when they differ. The list divider switches to a night drawable when the theme reports night
 * mode.
 */
package com.solmevel.palavras_cruzadas_diretas;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.mobile.support.ClickDispatcher;

import app.prefs.TypefaceHolder;

import com.solmevel.palavras_cruzadas_diretas.layouts.TopLogoMenuLayout;
import app.consent.ConsentPrompt;
import app.util.Screens;
import app.util.Themes;

import base.HostActivity;

import apps.OtherAppsAdapter;

import androidx.recyclerview.widget.DividerItemDecoration;

import window.WindowBarUtils;

public class OtherAppsPage extends HostActivity {

    public int themeFlag = -13331;
    public int orientation = -123;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Screens.recreate is called only when the value from Screens.orientation differs from the one recorded in
        // onCreate.
        if (orientation != Screens.orientation(this)) {
            Screens.recreate(this);
        }
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
        themeFlag = Themes.apply(this, false);
        // Both values are captured before super.onCreate, so later comparisons use the state the
        // layout was built with.
        orientation = Screens.orientation(this);

		super.onCreate(savedInstanceState);
        WindowBarUtils.wrapContentView(this, R.layout.other_apps, R.attr.swOtherAppsBackgroundColor, 1);

		((TextView) this.findViewById(R.id.other_apps_text)).setTypeface(TypefaceHolder.get(this).typeface);

        RecyclerView recyclerView = findViewById(R.id.other_apps_list);
        // Items run horizontally and are not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        final OtherAppsAdapter adapter = new OtherAppsAdapter();
        // The adapter gets its click dispatcher and an activity reference before being attached,
        // so bound items already have both.
        adapter.clickListener = new ClickDispatcher(6, adapter);
        adapter.activity = this;

        recyclerView.setAdapter(adapter);

        // A HORIZONTAL decoration draws its dividers between items laid out side by side, matching
        // the layout manager above.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.HORIZONTAL);

        // The night divider is used only when Themes.themeCode returns MODE_NIGHT_YES. Otherwise the decoration keeps its
        // own drawable.
        if (Themes.themeCode(getTheme()) == AppCompatDelegate.MODE_NIGHT_YES) {
            Drawable drawable =
                    this.getResources().getDrawable(R.drawable.list_divider_night);
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            dividerDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(dividerDecoration);

		TopLogoMenuLayout header = findViewById(R.id.other_apps_header);
        ClickDispatcher homeListener = new ClickDispatcher(5, this);
        View homeButton = header.navButton;
        // The listener is attached only when the header exposes a navigation button, and otherwise
        // the header is left untouched.
        if (homeButton != null) {
            homeButton.setOnClickListener(homeListener);
        }
	}

    @Override
    public final void onPause()  {
        super.onPause();
        ConsentPrompt.markActive();
    }

    @Override
    public final void onResume()  {
        super.onResume();
        ConsentPrompt.markActive();
        Themes.recreateIfChanged(themeFlag, this);
    }

    /**
     * finish closes the page and returns to whatever activity lies below it.
     */
    public void OnGoBack(View v) {
        finish();
    }
}
