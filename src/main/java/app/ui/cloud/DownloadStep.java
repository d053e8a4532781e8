/*
 * Runs the progress download as a chain of steps that pass control between threads. Kind 1 posts
 * the key request through the shared OkHttp client with this object as callback. The callbacks run
 * off the UI thread, so they post a new step to page.handler: kind 2 on network failure, kind 3
 * with the reply. Kind 3 stores the reply through handleResponse and then runs page.showOutcome.
 * Every other kind clears page.busy and maps page.resultStatus onto the error dialog's state.
 */
package app.ui.cloud;

import androidx.annotation.NonNull;

import com.solmevel.palavras_cruzadas_diretas.send_progress.ProgressPage;

import java.io.IOException;

import net.eldatra.PageFetcher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Download steps of the progress page. Kind 1 sends the request for page.key and receives the
 * reply; on the UI thread kind 3 hands the reply to handleResponse and kind 0 shows the outcome in
 * the dialog, kind 2 shows a failed download.
 */
public final class DownloadStep implements Runnable, Callback {
    public final ProgressPage page;
    public final int kind;
    /** The reply kind 3 hands on. */
    public final byte[] data;

    public DownloadStep(ProgressPage page, int kind) {
        this(page, kind, null);
    }

    public DownloadStep(ProgressPage page, int kind, byte[] data) {
        this.page = page;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        // The body is built by ProgressCodec.downloadRequest. The call is asynchronous: run
        // returns at once and the outcome arrives through onFailure or onResponse.
        if (kind == 1) {
            Request request = new Request.Builder()
                    .url(ProgressCodec.serverUrl)
                    .addHeader("Content-type", "application/octet-stream")
                    .post(RequestBody.create(ProgressCodec.downloadRequest(page.key), MediaType.get("application/octet-stream")))
                    .build();
            PageFetcher.client.newCall(request).enqueue(this);
            return;
        }
        if (kind == 2) {
            page.onDownloadFailed();
            return;
        }
        if (kind == 3) {
            page.handleResponse(data);
            page.showOutcome.run();
            return;
        }
        CloudProgressDialog dialog = page.errorDialog;
        // busy is cleared before the dialog check, so the page accepts new taps even when no
        // dialog is shown.
        page.busy = false;
        if (dialog == null) {
            return;
        }
        if ("NO".equals(page.resultStatus)) {
            // A reply of at least two bytes whose byte at index 1 exceeds VERSION gives state 7,
            // for example 2 > 1. Anything else gives state 6. Java bytes are signed, so a value of
            // 0x80 or more counts as negative and gives 6.
            dialog.updateState(page.responseBytes.length > 1 && page.responseBytes[1] > ProgressCodec.VERSION ? 7 : 6);
        } else if ("CODE".equals(page.resultStatus)) {
            dialog.updateState(2);
        } else {
            dialog.updateState(3);
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        page.handler.post(new DownloadStep(page, 2));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        ResponseBody body = response.body();
        // The reply is null on a non-2xx status or a missing body. body.bytes() reads the whole
        // body before close releases the connection.
        byte[] reply = response.isSuccessful() && body != null ? body.bytes() : null;
        response.close();
        page.handler.post(new DownloadStep(page, 3, reply));
    }
}
