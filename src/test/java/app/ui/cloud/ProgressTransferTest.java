package app.ui.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.nextLoad;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import app.prefs.LevelState;
import app.storage.BackgroundTask;
import app.storage.DispatchRunnable;

import com.solmevel.palavras_cruzadas_diretas.GlobalApp;
import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase;
import com.solmevel.palavras_cruzadas_diretas.send_progress.DigitInputView;
import com.solmevel.palavras_cruzadas_diretas.send_progress.ProgressPage;

import data.AppDataStore;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * Sends the progress to the stand-in progress server, then, on a fresh app state, receives it on
 * the key pad by its key and saves it; a wrong key gets "Código errado".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class ProgressTransferTest {
    private StandInServer server;
    private String savedUrl;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0);
        // The previous URL is kept so the static field is put back after the test.
        savedUrl = ProgressCodec.serverUrl;
        ProgressCodec.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        ProgressCodec.serverUrl = savedUrl;
        server.stop();
    }

    @Test
    public void sentProgressIsReceivedByItsKeyOnAFreshState() throws Exception {
        GlobalApp app = (GlobalApp) RuntimeEnvironment.getApplication();
        // The database and the state cache must both exist before the test reads or writes levels.
        waitFor(() -> app.appState.database != null && app.appState.states != null);
        AppDataStore store = app.appState;
        GameStateDatabase db = store.database;
        // Level 0 has its first three questions answered.
        LevelState played = store.states.getOrCreate(0);
        // Mask 7 sets bits 0, 1 and 2, the first three questions; the same value is expected after
        // receiving.
        played.questionMask = 7;
        played.fillPart = 1;
        // The write runs on the database's executor, with a copy of the state.
        db.queryExecutor.execute(new BackgroundTask(14, db, new LevelState(played)));

        ProgressPage send = Robolectric.buildActivity(ProgressPage.class,
                new Intent(app, ProgressPage.class).putExtra("MODE", "SEND")).setup().get();
        send.findViewById(R.id.prog_page_gen_key).performClick();
        waitFor(() -> send.key != null);
        String key = send.key;
        assertEquals(6, key.length());
        // The send row shows each digit of the key, so its last cell holds the key's sixth
        // character.
        assertEquals(key.substring(5), send.sendDigitRow.cells[5]);

        // A fresh app state: no level is saved.
        db.queryExecutor.execute(new DispatchRunnable(19, db));
        // The in-memory states are emptied too, so only a successful receive can bring level 0
        // back.
        Arrays.fill((LevelState[]) store.states.data, null);
        // A null first entry from nextLoad confirms level 0 is gone before receiving.
        assertNull(nextLoad(db)[0]);

        ProgressPage receive = Robolectric.buildActivity(ProgressPage.class,
                new Intent(app, ProgressPage.class).putExtra("MODE", "RECEIVE")).setup().get();
        waitFor(() -> receive.receiveKeyboard.getWidth() > 0);
        // Before any typing, the first cell shows a play-arrow marker.
        assertEquals("\u25B6", receive.receiveDigitRow.cells[0]);
        int last = key.charAt(5) - '0';
        for (int i = 0; i < 5; i++) {
            tap(receive.receiveKeyboard, key.charAt(i) - '0');
        }
        // (last + 1) % 10 always differs from the real last digit (9 becomes 0), so the entered
        // key is wrong.
        tap(receive.receiveKeyboard, (last + 1) % 10);
        waitFor(() -> receive.errorDialog != null && receive.errorDialog.state == 2);
        assertEquals("Código errado", ((TextView) receive.errorDialog.contentLayout
                .findViewById(R.id.sw_recv_diag_title)).getText().toString());
        // Code -1 empties the last cell again; the assertion below expects the marker back in that
        // cell.
        tap(receive.receiveKeyboard, -1);
        assertEquals("\u25B6", receive.receiveDigitRow.cells[5]);
        tap(receive.receiveKeyboard, last);
        waitFor(() -> receive.errorDialog != null && receive.errorDialog.state == 6);

        receive.errorDialog.contentLayout.findViewById(R.id.sw_recv_diag_btn_save).performClick();
        assertEquals(5, receive.errorDialog.state);
        // After saving, the page starts StartPage; once that intent shows up, loading level 0 must
        // give back mask 7.
        waitFor(() -> {
            Intent next = shadowOf(receive).peekNextStartedActivity();
            return next != null && StartPage.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(7L, nextLoad(db)[0].questionMask);
    }

    /** Presses the key with the given code on the key pad. */
    private static void tap(DigitInputView keys, int code) {
        // Scans the static key-code table; a code missing from it sends no events.
        for (int row = 0; row < DigitInputView.rowCount; row++) {
            for (int column = 0; column < DigitInputView.columnCount; column++) {
                if (DigitInputView.keyCodes[row][column] == code) {
                    RectF rect = keys.keyRects[row][column];
                    long now = SystemClock.uptimeMillis();
                    // Down and up share one time and position, so the view sees a tap at the key's
                    // centre and not a drag.
                    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0);
                    keys.dispatchTouchEvent(down);
                    MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0);
                    keys.dispatchTouchEvent(up);
                    return;
                }
            }
        }
    }
}
