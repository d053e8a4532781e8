/*
 * Implements InputContentSource by delegating each method to a platform InputContentInfo. Code
 * that holds the interface can then reach the platform object without naming its class.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentSource {
    public final InputContentInfo inputContentInfo;

    public InputContentInfoWrapper(Object inputContentInfo) {
        // Takes a plain Object and casts it, so anything other than an InputContentInfo throws
        // ClassCastException.
        this.inputContentInfo = (InputContentInfo) inputContentInfo;
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Builds a new platform object from the content URI, its description and a link URI that
        // may be null.
        inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final Object unwrap() { return inputContentInfo; }

    @Override
    public final Uri getContentUri() { return inputContentInfo.getContentUri(); }

    @Override
    public final void requestPermission() { inputContentInfo.requestPermission(); }

    @Override
    public final Uri getLinkUri() { return inputContentInfo.getLinkUri(); }

    @Override
    public final ClipDescription getDescription() {
        return inputContentInfo.getDescription();
    }
}
