package app.ui.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static com.solmevel.palavras_cruzadas_diretas.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.solmevel.palavras_cruzadas_diretas.GlobalApp;
import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;
import com.solmevel.palavras_cruzadas_diretas.send_progress.DigitInputView;
import com.solmevel.palavras_cruzadas_diretas.send_progress.ProgressPage;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sends the progress to a progress server on this machine, then receives it on the key pad and
 * saves it. The fake server keeps an upload under key 123456 and answers that key with the upload
 * (status 7), any other key with 8.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class ProgressTransferTest {
    private HttpServer server;
    private final Map<String, byte[]> stored = new HashMap<>();
    private String savedUrl;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = read(exchange.getRequestBody());
            byte[] reply = {9};
            if (body.length > 6 && body[5] == 4) {
                byte[] data = Arrays.copyOfRange(body, 5, body.length);
                data[0] = 7;
                stored.put("123456", data);
                reply = new byte[] {7, '1', '2', '3', '4', '5', '6'};
            } else if (body.length == 13 && body[5] == 3) {
                byte[] data = stored.get(new String(body, 7, 6, "US-ASCII"));
                reply = data != null ? data : new byte[] {8};
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        savedUrl = ProgressCodec.serverUrl;
        ProgressCodec.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        ProgressCodec.serverUrl = savedUrl;
        server.stop(0);
    }

    @Test
    public void sendThenReceiveAndSave() {
        GlobalApp app = (GlobalApp) RuntimeEnvironment.getApplication();
        waitFor(() -> app.appState.database != null && app.appState.states != null);

        ProgressPage send = Robolectric.buildActivity(ProgressPage.class,
                new Intent(app, ProgressPage.class).putExtra("MODE", "SEND")).setup().get();
        send.findViewById(R.id.prog_page_gen_key).performClick();
        waitFor(() -> send.key != null);
        assertEquals("123456", send.key);
        assertEquals("6", send.sendDigitRow.cells[5]);

        ProgressPage receive = Robolectric.buildActivity(ProgressPage.class,
                new Intent(app, ProgressPage.class).putExtra("MODE", "RECEIVE")).setup().get();
        waitFor(() -> receive.receiveKeyboard.getWidth() > 0);
        assertEquals("\u25B6", receive.receiveDigitRow.cells[0]);
        for (int digit : new int[] {1, 2, 3, 4, 5, 0}) {
            tap(receive.receiveKeyboard, digit);
        }
        assertEquals("0", receive.receiveDigitRow.cells[5]);
        waitFor(() -> receive.errorDialog != null && receive.errorDialog.state == 2);
        tap(receive.receiveKeyboard, -1);
        assertEquals("\u25B6", receive.receiveDigitRow.cells[5]);
        tap(receive.receiveKeyboard, 6);
        waitFor(() -> receive.errorDialog != null && receive.errorDialog.state == 6);
        assertArrayEquals(stored.get("123456"), receive.responseBytes);

        receive.errorDialog.contentLayout.findViewById(R.id.sw_recv_diag_btn_save).performClick();
        assertEquals(5, receive.errorDialog.state);
        waitFor(() -> {
            Intent next = shadowOf(receive).peekNextStartedActivity();
            return next != null && StartPage.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** Presses the key with the given code on the key pad. */
    private static void tap(DigitInputView keys, int code) {
        for (int row = 0; row < DigitInputView.rowCount; row++) {
            for (int column = 0; column < DigitInputView.columnCount; column++) {
                if (DigitInputView.keyCodes[row][column] == code) {
                    RectF rect = keys.keyRects[row][column];
                    long now = SystemClock.uptimeMillis();
                    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0);
                    keys.dispatchTouchEvent(down);
                    MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0);
                    keys.dispatchTouchEvent(up);
                    return;
                }
            }
        }
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
