/*
 * A URLSpan that keeps the base link styling except the underline.
 */
package com.solmevel.mcp.consent.Utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link span drawn in the link colour but without the underline.
 */
public final class URLSpanWithoutUnderline extends URLSpan {
    public URLSpanWithoutUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // This must come after the super call, which sets the link colour and turns the underline
        // on.
        ds.setUnderlineText(false);
    }
}
