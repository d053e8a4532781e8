/*
 * Draws the answer slots above the keyboard. rebuild() centres up to nine slot rectangles in the
 * view from the shared key size and margin. onDraw paints each slot's background by mode and
 * content, then its letter. The slots are laid out again whenever the width differs from the one
 * they were built for, so a resize needs no extra call.
 */
package keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import app.storage.SettingsDatabaseHelper;

/**
 * The answer slots above the full keyboard: cellCount slots with the typed letters. Mode 0 is
 * plain, 1 the solved look, 2 the error look.
 */
public final class OverlayView extends View {
    public KeyboardPaintState paintState = null;
    public SettingsDatabaseHelper settingsModel = null;
    public String[] cells = null;
    public boolean[] highlights = null;
    public int mode = 0;
    public int cellCount = 0;
    /**
     * Nine slots are allocated, so cellCount must not exceed 9.
     */
    public final RectF[] slots = new RectF[9];
    public final RectF letterRect = new RectF();
    /**
     * -1 forces a layout on the first draw.
     */
    public int builtWidth = -1;

    public OverlayView(Context context) {
        super(context);
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new RectF();
        }
    }

    /** Lays the slots out again, centred, after the cell count or the size changed. */
    public final void rebuild() {
        builtWidth = getWidth();
        KeyboardPaintState state = paintState;
        // Without key sizes or cells the old slots are kept and only a redraw is requested.
        if (state == null || cellCount <= 0 || state.keyWidth <= 0) {
            invalidate();
            return;
        }
        float gap = state.margin;
        // The slot is as wide as a key unless the row does not fit: in a 700 px view with 9 cells
        // and a gap of 10, (700 - 100) / 9 = 66.6, so the slots shrink below an 80 px key.
        float slotWidth = Math.min(state.keyWidth, (getWidth() - gap * (cellCount + 1)) / cellCount);
        float slotHeight = Math.min(state.keyHeight, getHeight() - 2 * gap);
        // Centres the row: 5 cells of 80 with a gap of 10 in 700 px give (700 - 400 - 40) / 2 =
        // 130.
        float left = (getWidth() - cellCount * slotWidth - (cellCount - 1) * gap) / 2.0f;
        float top = (getHeight() - slotHeight) / 2.0f;
        for (int i = 0; i < cellCount; i++) {
            float x = left + i * (slotWidth + gap);
            slots[i].set(x, top, x + slotWidth, top + slotHeight);
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        KeyboardPaintState state = paintState;
        // cells is read for every index below cellCount, so it needs at least that many entries.
        if (state == null || state.palette == null || cells == null) {
            return;
        }
        // The width changed since the last layout, or there was none yet, so the slots are laid
        // out again before drawing.
        if (builtWidth != getWidth()) {
            rebuild();
        }
        for (int i = 0; i < cellCount; i++) {
            RectF slot = slots[i];
            Bitmap background;
            // Modes 1 and 2 paint every slot alike; only mode 0 tells empty, fixed and typed slots
            // apart.
            if (mode == 1) {
                background = state.palette.successBackground;
            } else if (mode == 2) {
                background = state.palette.errorBackground;
            } else {
                // Letters given by the grid or by help (highlights) keep the plain slot look.
                boolean fixed = highlights != null && highlights[i];
                // Only a typed letter that is not fixed gets the tile background; an empty slot
                // also gets the plain slot background.
                background = cells[i] == null || fixed ? state.palette.slotBackground : state.palette.tileBackground;
            }
            canvas.drawBitmap(background, null, slot, null);
            if (cells[i] != null && state.letterBitmaps != null) {
                // The letter is a centred square at 80% of the shorter slot side, so a 60 x 70
                // slot gets a 48 px letter.
                float side = Math.min(slot.width(), slot.height()) * 0.8f;
                letterRect.set(slot.centerX() - side / 2, slot.centerY() - side / 2,
                        slot.centerX() + side / 2, slot.centerY() + side / 2);
                canvas.drawBitmap(state.letterBitmaps.getBitmap(cells[i]), null, letterRect, null);
            }
        }
    }
}
