/*
 * One listener class serves several end-of-animation jobs, picked by kind. owner is cast to
 * whatever type that kind expects, and a kind with no case does nothing.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.consent.ui.ConsentLayout;

/**
 * End listener for view animations. Kind 3: the "learn more" panel of a ConsentLayout has slid
 * out; it is removed and forgotten, so a new panel can be shown.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimatorEndListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 3:
                final ConsentLayout layout = (ConsentLayout) owner;
                // The null check makes a repeated end callback do nothing once the panel has been
                // removed.
                if (layout.moreInfoView != null) {
                    layout.removeView(layout.moreInfoView);
                    layout.moreInfoView = null;
                }
                break;
        }
    }
}
