/*
 * Launches the app's launcher activity in Robolectric with real native drawing and waits for its
 * first screen and the consent pages. It then renders the window to a PNG and prints every visible
 * text. startApp points two system properties at a local StandInServer before anything reads them,
 * and clears them afterwards. start resolves the launch intent and drives the main looper with
 * polling loops. screenShown and consentShown decide when to stop, nextStarted follows a launcher
 * activity that hands off to another, and collectTexts walks the view tree for the report.
 */
package com.solmevel.palavras_cruzadas_diretas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.consent.ui.ConsentLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.StandInServer;

/**
 * Starts the app the way the launcher does: the manifest's MAIN/LAUNCHER activity gets the launch
 * intent, the main looper runs until the first screen is shown and, once the region answer and
 * the vendor list have come, the consent pages over it; then the screen is saved as
 * target/start-screen.png and the texts on it are printed.
 * The device is a phone held upright, its network answered by the stand-in servers on this machine,
 * which the app's server settings point at. Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {
    /** How long the app may take to show its first screen. */
    private static final long TIMEOUT_MS = 60_000;

    /** The Application is made only once the server settings point at the stand-in. */
    @Test
    public void startApp() throws Exception {
        // The servers start before the Application exists; with LazyApplication ON, the
        // Application is first made at RuntimeEnvironment.getApplication() in start, so it reads
        // these properties.
        StandInServer servers = new StandInServer(0);
        System.setProperty("progress.server", servers.url());
        System.setProperty("pages.server", servers.url());
        try {
            start();
        } finally {
            System.clearProperty("progress.server");
            System.clearProperty("pages.server");
            servers.stop();
        }
    }

    private void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // If the package manager gives no launch intent, the fallback queries MAIN/LAUNCHER
        // activities of this package and takes the first one found.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(query, 0);
            if (!found.isEmpty()) {
                launch = query.setClassName(app.getPackageName(), found.get(0).activityInfo.name);
            }
        }
        assertNotNull("the manifest names no launcher activity", launch);
        // These are the flags a launcher adds when it opens an app from its icon.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        String activityName = launch.getComponent().getClassName();
        System.out.println("Launching " + activityName + " (application " + app.getClass().getName() + ")");

        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(activityName);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launch);
        // setup takes the activity through create, start, resume and making its window visible.
        controller.setup();
        Activity activity = controller.get();

        // The app loads its data on background threads and posts the result to the main looper:
        // the looper runs (with its clock moving on) until the content view has something to show.
        long start = System.currentTimeMillis();
        // Each pass advances the looper's clock by 100 ms and sleeps 20 ms of real time, so
        // background threads can post their results. The loop ends when content appears or 60 000
        // ms of wall time have passed since start.
        while (!screenShown(activity) && System.currentTimeMillis() - start < TIMEOUT_MS) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // This is evaluated again because the loop above may have ended on the timeout.
        boolean shown = screenShown(activity);
        // This wait shares the same start time, and its limit is TIMEOUT_MS / 6 = 10 000 ms. If
        // the first screen took 12 s, this loop never runs, and the consent pages are simply
        // reported as absent.
        while (shown && !consentShown(activity) && System.currentTimeMillis() - start < TIMEOUT_MS / 6) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A few more frames let fragments, pagers and lists lay out their content.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A launcher activity that finishes has usually started the real first screen, so that
        // screen is the one captured. The consent check below still looks at the launcher
        // activity.
        Activity current = activity.isFinishing() ? nextStarted(activity) : activity;
        // The extra frames and the hand-off run before this assertion, so a failing run still
        // resolves the next activity first.
        assertTrue("no screen content after " + TIMEOUT_MS + " ms", shown);
        System.out.println("First screen shown after " + (System.currentTimeMillis() - start) + " ms"
                + (consentShown(activity) ? ", with the consent pages over it" : ""));

        View decor = current.getWindow().getDecorView();
        DisplayMetrics metrics = current.getResources().getDisplayMetrics();
        // A window that was never laid out has zero size. It is sized here to the display, for
        // example 822×1782 px for w411dp-h891dp at xhdpi's factor of 2, because
        // Bitmap.createBitmap rejects a zero width or height.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the module folder
        // under Maven.
        File out = new File("target/start-screen.png");
        // The parent folder is created if missing, so FileOutputStream does not fail on a clean
        // checkout.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen " + decor.getWidth() + "x" + decor.getHeight() + " of "
                + current.getClass().getName() + " saved to " + out.getAbsolutePath());

        List<String> texts = new ArrayList<>();
        // Texts are gathered depth-first, in child order, starting from the decor view.
        collectTexts(decor, texts);
        System.out.println("Visible texts (" + texts.size() + "):");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    /** The content frame holds a laid-out view tree with at least one visible view. */
    private static boolean screenShown(Activity activity) {
        // The content frame is the parent of whatever setContentView installed, and it is null
        // before the window exists.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return false;
        }
        View first = content.getChildAt(0);
        // A width above zero means layout has run. A ViewGroup with no children yet, such as an
        // empty FrameLayout waiting for a fragment, still counts as not shown.
        return first.getVisibility() == View.VISIBLE && first.getWidth() > 0
                && (!(first instanceof ViewGroup) || ((ViewGroup) first).getChildCount() > 0);
    }

    private static boolean consentShown(Activity activity) {
        // A page without this container gives null, and the loop condition then makes the method
        // return false.
        ViewGroup container = activity.findViewById(R.id.start_screen_container);
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof ConsentLayout) {
                return true;
            }
        }
        return false;
    }

    /** The activity the finishing launcher activity started, if any, else the launcher activity. */
    private static Activity nextStarted(Activity activity) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so a second call
        // would not see it again.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return activity;
        }
        System.out.println(activity.getClass().getName() + " finished and started " + next.getComponent().getClassName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // A fresh controller builds the started activity with the recorded Intent, taking it
            // through the same setup as the launcher activity.
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            // A component name with no class on the test classpath falls back to the launcher
            // activity.
            return activity;
        }
    }

    /** Texts of the TextViews the user can see, in drawing order. */
    private static void collectTexts(View view, List<String> texts) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Views of other pager pages or scrolled out of sight have no visible part on screen.
            if (text != null && text.length() > 0 && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                // Newlines become spaces so that each text prints on one output line, for example
                // "TextView title: Nível 1".
                texts.add(idName(view) + ": " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static String idName(View view) {
        String type = view.getClass().getSimpleName();
        // Views with no id are labelled by their class name alone.
        if (view.getId() == View.NO_ID) {
            return type;
        }
        try {
            return type + " " + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return type;
        }
    }
}
