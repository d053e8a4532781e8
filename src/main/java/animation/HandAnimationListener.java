/*
 * Chains the fade-out of the hand hint onto the end of its fade-in. The hand is held fully visible
 * for 2.5 s, fades out over 0.3 s, and is then removed from the layout.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.layouts.HelpWindowLayout;

/** Once the help window's hand hint has faded in, it stays a while, then fades out and goes. */
public final class HandAnimationListener extends AnimatorListenerAdapter {
    public final HelpWindowLayout layout;

    public HandAnimationListener(HelpWindowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        final View hand = layout.handView;
        // An alpha below 1 means the fade-in did not complete or a fade-out is already running, so
        // no second fade-out is started.
        if (hand == null || hand.getAlpha() < 1.0f) {
            return;
        }
        hand.animate().alpha(0.0f).setStartDelay(2500L).setDuration(300L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE rather than INVISIBLE, so the hidden hand no longer takes up layout space.
                hand.setVisibility(View.GONE);
            }
        });
    }
}
