/*
 * Robolectric tests of StartPage on an upright phone with the network shadowed off. Each test gets
 * a freshly made Application after AppTestSupport.resetSingletons, launches the page through
 * AppTestSupport.launch, and keeps the controller so that recreated instances can be fetched
 * again. The helpers at the end open the drawer, find dialog fragments by tag and press their
 * buttons, draining the looper around each step. Level states go through GameStateDatabase's
 * executor and are read back with nextLoad.
 */
package com.solmevel.palavras_cruzadas_diretas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.idle;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.nextLoad;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.resetSingletons;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.shown;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.waitFor;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.waitForStartUp;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.board.FillRects;
import app.prefs.AppPrefs;
import app.prefs.LevelState;
import app.storage.BackgroundTask;

import com.google.android.material.tabs.TabLayout;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase;
import com.solmevel.palavras_cruzadas_diretas.layouts.TopLogoMenuLayout;
import com.solmevel.palavras_cruzadas_diretas.views.StartLevelItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import ui.alvolia.ScreenMetrics;

/**
 * The start screen as the launcher opens it, on a phone held upright and with no network: the
 * level grid, opening a level, the drawer, the statistics, clearing progress, the dark theme, the
 * saved level states and the error page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi", shadows = AppTestSupport.Offline.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartPageTest {
    /**
     * This holds the controller from the latest launch. After recreate(), shown(controller)
     * returns the new instance, so tests that recreate the page read it from here.
     */
    private ActivityController<StartPage> controller;

    /** The Application is made here, as in a new process, once the singletons of earlier tests are gone. */
    @Before
    public void newProcess() {
        // The singletons are dropped before getApplication, because with LazyApplication ON that
        // call makes the Application, which then starts without state left by an earlier test.
        resetSingletons();
        Application app = RuntimeEnvironment.getApplication();
        // Under @Config(application = Application.class) the app is not a GlobalApp, and there is
        // no start-up to wait for.
        if (app instanceof GlobalApp) {
            waitForStartUp((GlobalApp) app);
        }
    }

    @After
    public void forgetSingletons() {
        // The singletons are dropped again after each test, so the next test class in the JVM does
        // not inherit them.
        resetSingletons();
    }

    @Test
    public void startScreenShowsTheLevelPack() {
        StartPage page = launch();
        GlobalApp app = (GlobalApp) page.getApplication();
        int levels = app.appState.levels.count();
        assertTrue("no level loaded from shades.bin", levels > 0);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals("Níveis", tabs.getTabAt(0).getText().toString());
        assertEquals("Estatísticas", tabs.getTabAt(1).getText().toString());
        RecyclerView list = page.findViewById(R.id.start_level_list);
        // The loop goes one past the last level. With 30 levels, positions 0 to 29 carry an
        // itemStyle and position 30 is the locked blank tile, while every tile is labelled from 1
        // up.
        for (int i = 0; i <= levels; i++) {
            StartLevelItemView tile = (StartLevelItemView) list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals("Palavras Cruzadas " + (i + 1), tile.getContentDescription().toString());
            // The pack's levels are drawn; the tile after them is locked and blank.
            assertEquals("tile " + i, i < levels, tile.itemStyle != null);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h480dp-port-xhdpi")
    public void levelListKeepsItsPlaceWhenThePageComesBack() {
        StartPage page = launch();
        RecyclerView list = page.findViewById(R.id.start_level_list);
        // Scrolled so that the first row is cut off at the top.
        list.scrollBy(0, 100);
        idle();
        // 100 px is read back, which confirms the scroll was not clamped.
        int offset = list.computeVerticalScrollOffset();
        assertEquals(100, offset);
        // The system takes the page away while the user is elsewhere, then brings it back.
        controller.recreate();
        RecyclerView again = shown(controller).findViewById(R.id.start_level_list);
        assertEquals(offset, again.computeVerticalScrollOffset());
    }

    @Test
    public void tappingATileOpensItsLevel() {
        StartPage page = launch();
        RecyclerView list = page.findViewById(R.id.start_level_list);
        tile(list, 1).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(AlvoliaPage.class.getName(), intent.getComponent().getClassName());
        // The extra carries the adapter position, 0-based, of the tile that was tapped.
        assertEquals(1, intent.getIntExtra("solmevel.levelToStart", -1));
        // CLEAR_TOP together with SINGLE_TOP reuses an AlvoliaPage already on the stack instead of
        // stacking a second one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());

        // A locked tile does nothing.
        tile(list, page.pagerAdapter.levelCount).performClick();
        // The earlier Intent was already taken off the queue above, so null here means the locked
        // tile started nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void menuButtonOpensTheDrawer() {
        StartPage page = launch();
        DrawerLayout drawer = page.findViewById(R.id.start_drawer);
        assertTrue(!drawer.isDrawerOpen(GravityCompat.START));
        ((TopLogoMenuLayout) page.findViewById(R.id.start_header)).navButton.performClick();
        // The drawer slides in as frames are drawn.
        View screen = page.getWindow().getDecorView();
        // The canvas matches the window size. Drawing into it on every poll produces the frames
        // that move the drawer's slide animation forward.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            screen.draw(canvas);
            return drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void statsTabShowsAndResetsTheStats() {
        // Two games played, solved to 100% and 70%.
        AppPrefs stats = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        // Average = sumGames / totalGames = 170 / 2 = 85, shown as 85.00%.
        stats.totalGames = 2;
        stats.bestGame = 100f;
        stats.worstGame = 70f;
        stats.sumGames = 170f;
        stats.save();
        StartPage page = launch();
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // Clicking the tab's own view selects it, and idle lets the pager settle on page 1.
        tabs.getTabAt(1).view.performClick();
        idle();
        assertEquals(1, page.viewPager.getCurrentItem());
        assertStats(page, "2", "100.00%", "70.00%", "85.00%");

        page.findViewById(R.id.stats_reset).performClick();
        // The negative button closes the dialog and leaves every figure as it was.
        answer(page, "ClearStats", DialogInterface.BUTTON_NEGATIVE);
        assertStats(page, "2", "100.00%", "70.00%", "85.00%");
        page.findViewById(R.id.stats_reset).performClick();
        answer(page, "ClearStats", DialogInterface.BUTTON_POSITIVE);
        // With zero games the figures read N/A rather than a percentage.
        assertStats(page, "0", "N/A", "N/A", "N/A");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(page);
        assertEquals(0, prefs.getInt("TOTAL_GAMES", -1));
        // The fallback 0f differs from the expected -1f, so this assertion passes only if
        // BEST_GAME was written.
        assertEquals(-1f, prefs.getFloat("BEST_GAME", 0f), 0f);
    }

    @Test
    public void clearProgressWipesTheSavedLevels() throws Exception {
        StartPage page = launch();
        GameStateDatabase db = page.gameStateDb;
        LevelState played = page.gameSession.getOrCreate(0);
        played.questionMask = 7;
        played.fillPart = 2;
        // The save runs on the database's own executor, so the mark-as-played write is ordered
        // before the reads made by nextLoad.
        db.queryExecutor.execute(new BackgroundTask(14, db, new LevelState(played)));

        menu(page, R.id.menu_clear_progress);
        answer(page, "ClearProgress", DialogInterface.BUTTON_NEGATIVE);
        // questionMask is still 7, which shows the cancelled dialog kept the saved row.
        assertEquals(7, nextLoad(db)[0].questionMask);

        menu(page, R.id.menu_clear_progress);
        answer(page, "ClearProgress", DialogInterface.BUTTON_POSITIVE);
        // Confirming also empties the in-memory session slot, not only the database.
        assertNull(((LevelState[]) page.gameSession.data)[0]);
        assertNull(nextLoad(db)[0]);
        // The saved start offset goes back to 0.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(page).getInt("START_OFFSET_INDEX", -1));
    }

    @Test
    public void darkThemeEntrySwitchesTheTheme() {
        StartPage page = launch();
        // themeOf gives 1 for the day theme the app starts in.
        assertEquals(1, themeOf(page));
        menu(page, R.id.menu_to_dark_theme);
        // Switching the theme recreates the activity, so the new instance comes from the
        // controller.
        StartPage dark = shown(controller);
        assertTrue("the page was not recreated", dark != page);
        assertEquals(2, themeOf(dark));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(dark);
        // The chosen theme is stored under APP_THM, with 2 for night and 1 for day, as the lines
        // below check after switching back.
        assertEquals(2, prefs.getInt("APP_THM", 0));

        menu(dark, R.id.menu_to_dark_theme);
        StartPage day = shown(controller);
        assertEquals(1, themeOf(day));
        assertEquals(1, prefs.getInt("APP_THM", 0));
    }

    @Test
    public void savedLevelStateIsReadOnTheNextLoad() throws Exception {
        StartPage page = launch();
        GameStateDatabase db = page.gameStateDb;
        // The game finishes level 0 and saves it.
        LevelState played = page.gameSession.getOrCreate(0);
        // 0x1000007 sets bits 0, 1, 2 and 24. 1L << 40 lies beyond int range, so the round trip
        // checks that the masks keep all 64 bits. fillPart one past FillRects.rects.length is what
        // the game writes for a finished level.
        played.questionMask = 0x1000007L;
        played.lowCellMask = 6L;
        played.highCellMask = 1L << 40;
        played.fillPart = (byte) (FillRects.rects.length + 1);
        db.queryExecutor.execute(new BackgroundTask(14, db, new LevelState(played)));
        LevelState[] states = nextLoad(db);
        LevelState saved = states[0];
        assertEquals(0x1000007L, saved.questionMask);
        assertEquals(6L, saved.lowCellMask);
        assertEquals(1L << 40, saved.highCellMask);
        assertEquals(FillRects.rects.length + 1, saved.fillPart);
        // Level 1 was never saved, so its slot loads as null.
        assertNull(states[1]);

        // Replaying the solved level clears its answers: the cleared state replaces the saved row.
        tile(page.findViewById(R.id.start_level_list), 0).performClick();
        // Tapping a solved level asks first, and the positive answer replays it.
        answer(page, "AlvoliaSolved", DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, shadowOf(page).getNextStartedActivity().getIntExtra("solmevel.levelToStart", -1));
        LevelState cleared = nextLoad(db)[0];
        // The OR is zero only if all three masks are zero.
        assertEquals(0L, cleared.questionMask | cleared.lowCellMask | cleared.highCellMask);
        assertEquals(0, cleared.fillPart);
    }

    @Test
    @Config(application = Application.class)
    public void foreignApplicationShowsTheErrorPage() {
        StartPage page = launch();
        TextView text = page.findViewById(R.id.ep_something_wrong);
        assertTrue(text.isShown());
        // The level list is not in the hierarchy at all.
        assertNull(page.findViewById(R.id.start_level_list));
        page.findViewById(R.id.ep_restart_instructions).performClick();
        idle();
        assertNotNull(dialog(page, "RestartInstructions"));
        page.findViewById(R.id.ep_contact_us).performClick();
        assertEquals("mailto:contact@puzzle-apps.example", shadowOf(page).getNextStartedActivity().getDataString());
        // A new size (a rotation) reaches the shared screen metrics in the same pass.
        View layout = (View) text.getParent();
        // Width and height are swapped to imitate a rotation, and measuring alone must already
        // update ScreenMetrics. The new height, which was the old width, becomes screenHeight.
        layout.measure(View.MeasureSpec.makeMeasureSpec(layout.getHeight(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(layout.getWidth(), View.MeasureSpec.EXACTLY));
        assertEquals(layout.getWidth(), ScreenMetrics.getInstance(page).screenHeight);
    }

    private StartPage launch() {
        // The controller is kept in the field for tests that recreate the page.
        controller = AppTestSupport.launch();
        return controller.get();
    }

    private static View tile(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the drawer from the header and taps the entry. */
    private static void menu(StartPage page, int entry) {
        ((TopLogoMenuLayout) page.findViewById(R.id.start_header)).navButton.performClick();
        // The idle calls let the drawer open and the tap's effects run before the next step.
        idle();
        page.findViewById(entry).performClick();
        idle();
    }

    private static AlertDialog dialog(StartPage page, String tag) {
        DialogFragment fragment = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        // This gives null when no fragment with that tag has been added.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    private static void answer(StartPage page, String tag, int button) {
        // Draining the looper first commits the dialog fragment. Draining it afterwards runs the
        // button's effects before the caller asserts.
        idle();
        dialog(page, tag).getButton(button).performClick();
        idle();
    }

    private static void assertStats(StartPage page, String solved, String best, String worst, String average) {
        assertEquals(solved, ((TextView) page.findViewById(R.id.stats_num_solved_text)).getText().toString());
        assertEquals(best, ((TextView) page.findViewById(R.id.stats_best_text)).getText().toString());
        assertEquals(worst, ((TextView) page.findViewById(R.id.stats_worst_text)).getText().toString());
        assertEquals(average, ((TextView) page.findViewById(R.id.stats_average_text)).getText().toString());
    }

    /** 2 for a night theme, 1 for a day theme. */
    private static int themeOf(StartPage page) {
        TypedValue value = new TypedValue();
        page.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        // isLightTheme resolves to 0 for a night theme, which maps to 2; any other value maps to
        // 1.
        return value.data == 0 ? 2 : 1;
    }
}
