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
 * reply; kind 0 runs on the UI thread after handleResponse and shows the outcome in the dialog.
 */
public final class ActionListener implements Runnable, Callback {
    public final ProgressPage page;
    public final int kind;

    public ActionListener(ProgressPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            Request request = new Request.Builder()
                    .url(ProgressCodec.serverUrl)
                    .addHeader("Content-type", "application/octet-stream")
                    .post(RequestBody.create(ProgressCodec.downloadRequest(page.key), MediaType.get("application/octet-stream")))
                    .build();
            PageFetcher.client.newCall(request).enqueue(this);
            return;
        }
        CloudProgressDialog dialog = page.errorDialog;
        page.busy = false;
        if (dialog == null) {
            return;
        }
        if ("NO".equals(page.resultStatus)) {
            dialog.updateState(page.responseBytes.length > 1 && page.responseBytes[1] > ProgressCodec.VERSION ? 7 : 6);
        } else if ("CODE".equals(page.resultStatus)) {
            dialog.updateState(2);
        } else {
            dialog.updateState(3);
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        page.handler.post(page::onDownloadFailed);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        ResponseBody body = response.body();
        final byte[] data = response.isSuccessful() && body != null ? body.bytes() : null;
        response.close();
        page.handler.post(() -> {
            page.handleResponse(data);
            page.primaryListener.run();
        });
    }
}
