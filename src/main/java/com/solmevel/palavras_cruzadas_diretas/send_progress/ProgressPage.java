package com.solmevel.palavras_cruzadas_diretas.send_progress;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;


import app.prefs.AppPrefs;
import app.storage.DispatchRunnable;
import app.ui.cloud.DownloadStep;
import app.ui.cloud.ButtonClickListener;
import app.ui.cloud.CloudErrorDialog;
import app.ui.cloud.CloudProgressDialog;
import app.ui.cloud.ErrorCallbacks;
import app.ui.cloud.ProgressCallbacks;
import app.ui.cloud.SessionTimes;

import com.solmevel.palavras_cruzadas_diretas.GlobalApp;
import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.layouts.TopLogoMenuLayout;
import app.consent.ConsentPrompt;
import consent.ConsentText;
import app.util.Themes;

import base.HostActivity;

import data.AppDataStore;

import window.WindowBarUtils;

import reporting.ErrorReporter;

/**
 * (activity)
 * <p>
 * Depending on the "MODE" extra of the intent, shows either the receive page (a digit row with a numeric keypad)
 * or the send page (a digit row with a button to generate a key).
 */


public class ProgressPage extends HostActivity implements ProgressCallbacks, ErrorCallbacks {
    // This is set in onCreate.
    public int themeId = -13331;


    /* set in onCreate */
    public AppDataStore appRepository;
    public AppPrefs settings;
    public final Handler handler;

    /* regarding send part */
    public DigitRowView sendDigitRow;


    /* regarding receive part */


    public DigitRowView receiveDigitRow;
    public DigitInputView receiveKeyboard;

    public final String[] digitCells;

    public String key;

    public boolean busy;

    public boolean finished;

    public int inputIndex;

    /* error dialog currently shown, if any */
    public CloudProgressDialog errorDialog;
    public boolean errorShown;

    public String resultStatus; // NO, CODE or ERR

    /* first byte is the status code */
    public byte[] responseBytes;

    /* dismissAction and saveAction are handed to the error dialog. */

    public final DownloadStep showOutcome;
    public final DispatchRunnable dismissAction;
    public final ProgressSaveListener saveAction;
    public final DownloadStep sendRequest;

    {
        appRepository = null;
        settings = null;
        // A no-argument Handler binds to the looper of the thread that creates the activity.
        handler = new Handler();

        sendDigitRow = null;

        receiveDigitRow = null;
        receiveKeyboard = null;

        // Six cells, the same count as a DigitRowView draws.
        digitCells = new String[6];

        key = null;
        busy = false;
        finished = false;

        inputIndex = 0;

        errorDialog = null;
        errorShown = false;

        resultStatus = null;
        responseBytes = null;

        showOutcome = new DownloadStep(this, 0);
        dismissAction = new DispatchRunnable(15, this);
        saveAction = new ProgressSaveListener(2, this);
        sendRequest = new DownloadStep(this, 1);
    }

    public void OnGoBack(final View view) {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        themeId = Themes.apply(this, false);
        super.onCreate(bundle);

        GlobalApp app;
        // If the application is not a GlobalApp, the error is reported and onCreate returns with
        // no content view. appRepository and settings then stay null.
        try {
            app = (GlobalApp) getApplication();
        } catch (ClassCastException exception) {
            app = null;
        }
        if (app == null) {
            ErrorReporter.report(1, this);
            return;
        }

        appRepository = app.appState;
        settings = AppPrefs.getInstance(this);

        /* choose the page by the MODE extra */
        final Intent intent = getIntent();
        String mode = intent.getStringExtra("MODE");

        // A missing or unknown MODE falls through to the send page.
        if (mode != null && mode.equals("RECEIVE")) {
            WindowBarUtils.wrapContentView(this, R.layout.progress_page_receive, R.attr.swOtherAppsBackgroundColor, 1);
            receiveDigitRow = findViewById(R.id.prog_get_dig_row);

            receiveKeyboard = findViewById(R.id.prog_get_keys);
            // The keyboard keeps this back-reference to reach the page.
            receiveKeyboard.progressPage = this;
            onKey(-2);

            TopLogoMenuLayout rlayout = findViewById(R.id.prog_get_header);

            ButtonClickListener backListener = new ButtonClickListener(this, 1);
            // The header's navButton may be absent, so the listener is attached only when it
            // exists.
            if (rlayout.navButton != null) {
                rlayout.navButton.setOnClickListener(backListener);
            }
        } else {
            // send mode is the default
            WindowBarUtils.wrapContentView(this, R.layout.progress_page_send, R.attr.swOtherAppsBackgroundColor, 1);
            sendDigitRow = findViewById(R.id.prog_send_digits);
            findViewById(R.id.prog_page_gen_key).setOnClickListener(new ButtonClickListener(this, 0));

            TopLogoMenuLayout slayout = findViewById(R.id.prog_send_header);

            ButtonClickListener backListener = new ButtonClickListener(this, 1);
            if (slayout.navButton != null) {
                slayout.navButton.setOnClickListener(backListener);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ConsentPrompt.markActive();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ConsentPrompt.markActive();
        Themes.recreateIfChanged(themeId, this);
    }

    /* replaces any shown error dialog with a new one */
    public final void showErrorDialog(int level) {
        // Only the newest dialog is kept in errorDialog, and an earlier one is dismissed first.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }

        errorDialog = new CloudProgressDialog();

        errorDialog.dismissAction = dismissAction;
        errorDialog.saveAction = saveAction;

        // A level of 0 or less leaves the new dialog in its initial state.
        if (level > 0) {
            errorDialog.updateState(level);
        }

        errorDialog.show(getSupportFragmentManager(), "ReceiveError");
    }

    /* stores the result status of a response, judged by its first byte */
    public final void handleResponse(byte[] data) {
        // A response that arrives with no error dialog is dropped, and resultStatus keeps its old
        // value.
        if (errorDialog == null) { // no dialog shown
            return;
        }

        // First byte 7 maps to "NO", and only this case keeps the bytes and adds a timestamp. Byte
        // 8 maps to "CODE" without touching responseBytes. Null, empty or any other data maps to
        // "ERR".
        if (data != null && data.length > 0 && data[0] == 7) {
            resultStatus = "NO";
            responseBytes = data;

            SessionTimes.timestamps.add(ConsentText.currentTimeSeconds());
        } else if (data != null && data.length > 0 && data[0] == 8) {
            resultStatus = "CODE";
        } else {
            resultStatus = "ERR";
        }
    }


    /* a key of the receive key pad; the sixth digit starts the download */
    @Override
    public final void onKey(int code) {
        if (busy || finished || receiveDigitRow == null) {
            return;
        }
        boolean added = code >= 0 && inputIndex < digitCells.length;
        if (added) {
            digitCells[inputIndex++] = String.valueOf(code);
        } else if (code == -1 && inputIndex > 0) {
            digitCells[--inputIndex] = null;
        }
        for (int i = 0; i < digitCells.length; i++) {
            receiveDigitRow.cells[i] = i == inputIndex ? "\u25B6" : digitCells[i];
        }
        receiveDigitRow.invalidate();
        if (added && inputIndex == digitCells.length) {
            if (SessionTimes.tooFrequent(ConsentText.currentTimeSeconds())) {
                showErrorDialog(8);
                return;
            }
            key = String.join("", digitCells);
            busy = true;
            showErrorDialog(4);
            handler.post(sendRequest);
        }
    }

    @Override
    public final void onDownloadFailed() {
        busy = false;
        if (errorDialog != null) {
            errorDialog.updateState(1);
        }
    }

    /* reply to an upload: 7 and the six digits of the key, or an error */
    @Override
    public final void onUploadReply(byte[] reply) {
        busy = false;
        if (reply != null && reply.length >= 7 && reply[0] == 7) {
            key = new String(reply, 1, 6);
            for (int i = 0; i < 6; i++) {
                sendDigitRow.cells[i] = key.substring(i, i + 1);
            }
            sendDigitRow.invalidate();
            return;
        }
        CloudErrorDialog dialog = new CloudErrorDialog();
        dialog.errorCode = reply == null ? "CONN" : reply.length > 0 && reply[0] == 9 ? "FREQ" : "ERR";
        dialog.show(getSupportFragmentManager(), "SendError");
    }
}
