/*
 * Maps a finger-down on the progress key pad to key codes. The touch point is tested against every
 * key rectangle of the DigitInputView. Each key that contains it sends its code to the view's
 * progress page and counts as a click on the touched view.
 */
package com.solmevel.palavras_cruzadas_diretas.send_progress;

import android.view.MotionEvent;
import android.view.View;

/** Touch listener by kind; kind 1: key presses on the progress key pad go to its page. */
public final class KeyTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public KeyTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DigitInputView keys = (DigitInputView) target;
        // Only ACTION_DOWN presses a key, while moves and releases are still consumed by returning
        // true, so the view never acts on them.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        for (int row = 0; row < DigitInputView.rowCount; row++) {
            for (int column = 0; column < DigitInputView.columnCount; column++) {
                // There is no early exit, so if rectangles overlap every containing key fires and
                // performClick runs once per hit; with no page attached nothing fires.
                if (keys.keyRects[row][column].contains(event.getX(), event.getY()) && keys.progressPage != null) {
                    keys.progressPage.onKey(DigitInputView.keyCodes[row][column]);
                    v.performClick();
                }
            }
        }
        return true;
    }
}
