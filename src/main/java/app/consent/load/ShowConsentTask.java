/*
 * Runnable that puts the first consent page on screen. It seeds an empty page stack from the
 * stored mode, then shows whatever page is on top, with or without the slide-in.
 */
package app.consent.load;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.consent.ui.ConsentLayout;

import app.consent.ConsentPrompt;
import com.solmevel.palavras_cruzadas_diretas.R;

/**
 * Shows the first consent page once the vendor list is there: the page on top of the stack, or
 * else the purposes page when opened from the settings (mode 3) and the ads page otherwise. With
 * animate the page slides in from the bottom.
 */
public final class ShowConsentTask implements Runnable {
    public final ConsentLayout layout;
    public final boolean animate;
    public final Context context;

    public ShowConsentTask(ConsentLayout layout, boolean animate, Context context) {
        this.layout = layout;
        this.animate = animate;
        this.context = context;
    }

    @Override
    public void run() {
        final var stack = layout.pageStack;
        // A stack that already has pages is kept as it is, so an earlier page is shown again
        // rather than replaced.
        if (stack.isEmpty()) {
            // Example: mode 3 seeds page 3, and any other mode seeds page 4.
            stack.add(ConsentPrompt.mode == 3 ? 3 : 4);
        }
        final Animation anim = animate
                ? AnimationUtils.loadAnimation(context, R.anim.mcp_slide_bottom_in) : null;
        // The last element of the list is the top of the stack.
        layout.showPage(stack.get(stack.size() - 1), anim);
    }
}
