/*
 * One runnable with two uses chosen by kind: kind 1 applies a start offset to AppPrefs, and any
 * other kind is the long-press timer of KeyboardView. The timer acts only while pressCounter still
 * equals pressId and a key is still marked pressed, so a task left from an earlier press does
 * nothing. Backspace re-posts itself every 100 ms until no removable letter is left or the press
 * ends.
 */
package keyboard;

import alvolia.state.AlvoliaController;

import ui.alvolia.LetterGrid;

/**
 * Long press on a key of the full keyboard, posted 500 ms after the press (kind 3). If the same
 * press is still down: a key with a second letter switches to it and shows it in the popup;
 * backspace keeps deleting, one letter every 100 ms.
 */
public final class KeyRepeatTask implements Runnable {
    public final KeyboardView view;
    public final int pressId;
    public final int kind;

    public KeyRepeatTask(KeyboardView view, int pressId, int kind) {
        this.view = view;
        this.pressId = pressId;
        this.kind = kind;
        // prefs is final, so each constructor must set it; the timer form leaves it null.
        this.prefs = null;
    }

    /** Kind 1 (BackgroundTask 5, UI thread): applies the level-list offset received with downloaded progress. */
    public final app.prefs.AppPrefs prefs;

    public KeyRepeatTask(app.prefs.AppPrefs prefs, int startOffset, int kind) {
        this.view = null;
        // In this form pressId carries the start offset, not a press number.
        this.pressId = startOffset;
        this.kind = kind;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            prefs.setStartOffset(pressId, 0);
            return;
        }
        KeyboardView keyboard = view;
        // A changed counter or a negative row or column means the press is over, so the long press
        // is dropped.
        if (keyboard.pressCounter != pressId || keyboard.pressedRow < 0 || keyboard.pressedColumn < 0) {
            return;
        }
        String[] labels = KeyboardLayout.layoutRows[keyboard.pressedRow][keyboard.pressedColumn];
        // A key with an accent sets shiftPending and, if there is a popup, shows the accent
        // upper-cased above that key.
        if (labels.length == 2) {
            keyboard.shiftPending = true;
            if (keyboard.letterPopup != null) {
                KeyButton key = keyboard.keys[keyboard.pressedRow][keyboard.pressedColumn];
                keyboard.letterPopup.show(labels[1].toUpperCase(), keyboard, key);
            }
        } else if (labels[0].equals("<")) {
            LetterGrid grid = keyboard.getGrid();
            // model.delegate is read as one flag per slot, and slots flagged true are kept, so
            // backspace removes only letters that are not fixed.
            boolean[] fixed = (boolean[]) keyboard.model.delegate;
            // Scans from the last slot, so the rightmost removable letter goes first: with A,
            // fixed B, C, the first repeat removes C and the next removes A; when none is left the
            // task is not posted again.
            for (int index = grid.length - 1; index >= 0; index--) {
                if (!fixed[index] && grid.letters[index] != null) {
                    grid.release(index);
                    AlvoliaController controller = (AlvoliaController) keyboard.model.model;
                    // Deleting a letter resets a non-zero controller stage to 0 and hides the
                    // overlay.
                    if (controller != null && controller.stage != 0) {
                        controller.stage = 0;
                        controller.keyboard.hideOverlay();
                    }
                    keyboard.refresh();
                    // Re-posting itself keeps the same pressId, so the repeat stops by itself once
                    // the press ends.
                    keyboard.postDelayed(this, 100L);
                    return;
                }
            }
        }
    }
}
