/*
 * Eight bands, each 256 units wide and 32 high, stacked to cover the preview exactly. Band i spans
 * y from 32*i to 32*(i+1), so band 7 covers 224 to 256.
 */
package app.board;

import android.graphics.Rect;

/**
 * Parts of a level preview (256 x 256 units) filled as the level progresses: eight bands from top
 * to bottom. A level past the last part is solved.
 */
public final class FillRects {
    public static final Rect[] rects = new Rect[8];

    static {
        for (int i = 0; i < rects.length; i++) {
            rects[i] = new Rect(0, 32 * i, 256, 32 * (i + 1));
        }
    }

    private FillRects() {
    }
}
