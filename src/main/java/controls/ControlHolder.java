/*
 * Keeps up to four menu buttons and sets all their visibilities in one call. Any button still null
 * is skipped, so the holder can be used before every button has been found.
 */
package controls;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

/** The menu buttons the game screen hides while help or the question list is open. */
public final class ControlHolder {
    public Button helpButton = null;
    public ImageButton questionListButton = null;
    public Button dayNightButton = null;
    public Button settingsButton = null;

    /** View visibilities for the help, question-list, day/night and settings buttons. */
    public final void setVisibilities(int help, int questionList, int dayNight, int settings) {
        set(helpButton, help);
        set(questionListButton, questionList);
        set(dayNightButton, dayNight);
        set(settingsButton, settings);
    }

    /**
     * The null check lets callers pass a visibility for every button even when some are not bound.
     */
    private static void set(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
