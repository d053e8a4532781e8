/*
 * Floating key that shows the long-pressed accented letter. show() places it centred above the
 * pressed key in the keyboard's parent coordinates. onDraw paints it from the same shared paint
 * state as the keys.
 */
package keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The long-press popup of the full keyboard: a key showing the accented letter, sized
 * keyState.spaceRect and placed above the pressed key.
 */
public final class LetterPopupView extends View {
    public KeyboardPaintState keyState = null;
    public String letter = null;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public LetterPopupView(Context context) {
        super(context);
    }

    /** Shows letter centred above the key view of keyboard. */
    public final void show(String letter, KeyboardView keyboard, View key) {
        this.letter = letter;
        // The key's position is relative to the keyboard, so the keyboard's own left is added: a
        // key at left 200 and width 80 in a keyboard at left 10, with a 100-wide popup, gives x =
        // 10 + 200 + 40 - 50 = 200.
        float x = keyboard.getLeft() + key.getLeft() + key.getWidth() / 2.0f - getWidth() / 2.0f;
        float y = keyboard.getTop() + key.getTop() - getHeight();
        setX(Math.max(0, x));
        // Clamped at 0 so that a key on the top row or at the left edge does not push the popup
        // off the parent.
        setY(Math.max(0, y));
        setVisibility(View.VISIBLE);
        // bringToFront puts the popup above the sibling views in the same parent.
        bringToFront();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        KeyboardPaintState state = keyState;
        if (state == null || letter == null || state.keyPaint == null || state.letterBitmaps == null) {
            return;
        }
        float radius = state.topRect.width() / 8.0f;
        // An opaque white shape is drawn first, so the pressed paint on top does not blend with
        // what lies behind the popup.
        paint.setColor(0xFFFFFFFF);
        canvas.drawRoundRect(state.topRect, radius, radius, paint);
        canvas.drawRoundRect(state.topRect, radius, radius, state.keyPressedPaint);
        canvas.drawBitmap(state.letterBitmaps.getBitmap(letter), null, state.bottomRect, null);
    }
}
