/*
 * Draws one keyboard key from paint state shared by all keys: a rounded background, an optional
 * border, the main letter bitmap, and a smaller, fainter second letter when a long-press accent
 * exists. The pressed and highlighted flags change only the paint and the alpha.
 */
package keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * One key of the full keyboard: a rounded key with its letter and, in the corner, the accented
 * letter of a long press. A highlighted key is one whose letter the answer no longer needs; it is
 * drawn faint.
 */
public final class KeyButton extends View {
    public boolean pressed = false;
    public boolean highlighted = false;
    public KeyboardPaintState paintState = null;
    public String[] labels = null;
    public Paint drawCache = null;
    public final RectF rect = new RectF();

    public KeyButton(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        KeyboardPaintState state = paintState;
        // Until the shared state and the labels are filled in, the key stays blank instead of
        // failing.
        if (state == null || labels == null || state.keyPaint == null || state.letterBitmaps == null) {
            return;
        }
        if (drawCache == null) {
            // The Paint is created once and reused, since only its alpha changes between draws.
            drawCache = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        }
        drawCache.setAlpha(highlighted ? 60 : 255);
        // A key laid out more than one pixel wider than the standard key bounds draws its letter
        // in borderBounds instead of keyRects[0]; the pixel absorbs rounding.
        boolean wide = getWidth() > state.bounds.width() + 1;
        rect.set(0, 0, getWidth(), getHeight());
        // The corner radius is an eighth of the shorter side, so a 96 x 120 key gets 12 px
        // corners.
        float radius = Math.min(rect.width(), rect.height()) / 8.0f;
        canvas.drawRoundRect(rect, radius, radius, pressed ? state.keyPressedPaint : state.keyPaint);
        if (state.borderPaint != null) {
            canvas.drawRoundRect(rect, radius, radius, state.borderPaint);
        }
        RectF letterRect = wide ? state.borderBounds : state.keyRects[0];
        if (letterRect != null) {
            canvas.drawBitmap(state.letterBitmaps.getBitmap(labels[0]), null, letterRect, drawCache);
        }
        if (labels.length > 1 && state.keyRects[1] != null) {
            // The second letter is fainter: alpha 150, or 40 when highlighted, against 255 and 60
            // for the main letter.
            drawCache.setAlpha(highlighted ? 40 : 150);
            // The accent is stored lower-case and upper-cased like the main labels before the
            // bitmap lookup.
            canvas.drawBitmap(state.letterBitmaps.getBitmap(labels[1].toUpperCase()), null, state.keyRects[1], drawCache);
        }
    }
}
