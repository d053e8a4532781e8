/*
 * Robolectric tests that drive two pages with network calls shadowed by AppTestSupport.Offline.
 * Each test builds the activity through to resumed, drains the main looper so posted work has run,
 * and taps views. It then reads the Intent that Robolectric recorded in place of starting another
 * activity. Nothing leaves the process.
 */
package com.solmevel.palavras_cruzadas_diretas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.palavras_cruzadas_diretas.about_settings.AboutPageV2;

import org.junit.Test;

import promo.PromoApps;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The other-apps page opens the store page of a tapped app; the about page shows and hides its privacy panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi", shadows = AppTestSupport.Offline.class)
public class PagesTest {
    @Test
    public void otherAppsOpensTheStorePage() {
        OtherAppsPage page = Robolectric.buildActivity(OtherAppsPage.class).setup().get();
        // Work posted to the main looper during setup, such as filling the adapter, runs here,
        // before the list is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.other_apps_list);
        assertEquals(PromoApps.links.length, list.getAdapter().getItemCount());
        // A RecyclerView binds no child views until it is measured and laid out, so getChildAt(1)
        // has a row to click only after this explicit pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // With the list unscrolled, child index 1 is adapter position 1, which is why the expected
        // store id is PromoApps.links[1].
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertNotNull(intent);
        // The data string is passed as the failure message, so a mismatch prints the URI that was
        // actually started.
        assertTrue(intent.getDataString(), intent.getDataString().endsWith("id=" + PromoApps.links[1]));
    }

    @Test
    public void aboutPageShowsAndHidesThePrivacyPanel() {
        AboutPageV2 page = Robolectric.buildActivity(AboutPageV2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View panel = page.findViewById(R.id.about_game_ad_prefs);
        assertEquals(View.GONE, panel.getVisibility());
        page.findViewById(R.id.about_game_p_settings).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Back while the panel is open only hides the panel, as the next assertion checks, and
        // leaves the page running.
        page.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        page.findViewById(R.id.about_game_more).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", intent.getDataString());
    }
}
