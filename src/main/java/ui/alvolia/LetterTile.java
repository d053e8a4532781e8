/*
 * Models one tappable letter tile that its owning view draws. place sets the outer bounds and a
 * square letter area at 80% of the shorter side, centred in them. animateMove interpolates from a
 * copy of the start rectangle to targetBounds over 150 ms, calling place and invalidating the
 * owner on every frame. On end it snaps to the target and, for moves into a slot, asks the owner's
 * controller to check the answer. Both listeners read the shared animating flag, which reset
 * clears so it can stop a running slide and leave the tile at its target.
 */
package ui.alvolia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import alvolia.state.AlvoliaController;

/**
 * One letter tile of the anagram input: drawn at bounds, with the letter in a square centred in
 * it. A tap moves it into an answer slot (slot >= 0) or back to its place, animated.
 */
public final class LetterTile {
    public int slot = -1;
    public boolean touchable = false;
    public boolean visible = false;
    public Bitmap background = null;
    public String letter = null;
    public Bitmap letterBitmap = null;
    public final RectF bounds = new RectF();
    public final RectF letterBounds = new RectF();
    public boolean animating = false;
    public final RectF targetBounds = new RectF();
    public ValueAnimator animator = null;
    public View owner = null;

    public final void attach(View owner) {
        this.owner = owner;
    }

    /** Moves the tile to rect at once. */
    public final void place(RectF rect) {
        bounds.set(rect);
        // Example: a 100 x 60 rect gives side 48, so the letter square reaches 24 either side of
        // the centre.
        float side = Math.min(rect.width(), rect.height()) * 0.8f;
        float cx = rect.centerX();
        float cy = rect.centerY();
        letterBounds.set(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
    }

    /**
     * Slides the tile from one rectangle to the other in 150 ms. A move into an answer slot asks
     * the controller to check the answer when it ends.
     */
    public final void animateMove(RectF from, RectF to, final boolean toSlot) {
        // After a wrong answer, the first move clears the error look, as typing does on the
        // full keyboard.
        if (owner instanceof AlvoliaGridView) {
            AlvoliaController controller = ((AlvoliaGridView) owner).controller;
            if (controller != null && controller.stage == 2) {
                controller.stage = 0;
                controller.keyboard.hideOverlay();
            }
        }
        // A copy, so later changes the caller makes to from do not move the start point mid-slide.
        final RectF start = new RectF(from);
        targetBounds.set(to);
        animating = true;
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(150L);
        final RectF step = new RectF();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // reset clears animating before cancelling, so frames that still arrive after it
                // change nothing.
                if (!animating) {
                    return;
                }
                float f = (Float) animation.getAnimatedValue();
                // Each edge moves linearly: a left edge going from 0 to 100 is at 50 when f is
                // 0.5.
                step.set(start.left + (targetBounds.left - start.left) * f,
                        start.top + (targetBounds.top - start.top) * f,
                        start.right + (targetBounds.right - start.right) * f,
                        start.bottom + (targetBounds.bottom - start.bottom) * f);
                place(step);
                if (owner != null) {
                    owner.invalidate();
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator.cancel also calls onAnimationEnd; because reset clears animating
                // first, that call returns here and no answer check runs.
                if (!animating) {
                    return;
                }
                animating = false;
                place(targetBounds);
                if (owner != null) {
                    owner.invalidate();
                }
                if (toSlot && owner instanceof AlvoliaGridView && ((AlvoliaGridView) owner).controller != null) {
                    ((AlvoliaGridView) owner).controller.checkAnswer();
                }
            }
        });
        animator.start();
    }

    /** Back in the tile row with a new letter: blank tiles cannot be tapped. */
    public final void reset() {
        // A running slide is finished at its target at once, so the tile is never left part-way
        // when it returns to the row.
        if (animating) {
            animating = false;
            place(targetBounds);
            animator.cancel();
        }
        slot = -1;
        visible = true;
        // A null or empty letter leaves the tile visible but not tappable.
        touchable = letter != null && letter.length() > 0;
    }
}
