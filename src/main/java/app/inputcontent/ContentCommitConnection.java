/*
 * Intercepts content commits from an input method. Each commitContent call is first offered to a
 * ForwardingCallback as an InputContentInfoCompat. If the callback declines, the call is passed on
 * to the wrapped connection. Every other call goes straight through the wrapper.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import ads.mobile.support.ForwardingCallback;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ForwardingCallback contentCallback;

    public ContentCommitConnection(InputConnection wrapped, ForwardingCallback contentCallback) {
        // false makes the wrapper immutable, so setTarget cannot later swap the wrapped
        // connection.
        super(wrapped, false);
        this.contentCallback = contentCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The compat wrapper is built only for a non-null item on API 25 or later; otherwise the
        // callback receives null.
        InputContentInfoCompat wrapper = inputContentInfo == null || Build.VERSION.SDK_INT < 25 ? null 
        : InputContentInfoCompat.wrap(inputContentInfo);
        if (contentCallback.commitContent(wrapper, flags, opts)) return true;
        else return super.commitContent(inputContentInfo, flags, opts);
    }
}
