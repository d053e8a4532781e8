/*
 * Handles the end of a page animation in one of two ways, chosen by action. Action 0 finishes a
 * page push: it restores the theme background and removes the page that was covered. Any other
 * action passes a DispatchRunnable to McpStateManager, or runs it at once when there is no
 * manager.
 */
package app.consent.ui;

import app.storage.DispatchRunnable;

import android.view.View;
import android.view.animation.Animation;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Themes;

/**
 * Animation listener for {@link ConsentLayout} page transitions.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    public final int action;

    public final ConsentLayout owner;

    public final View view;

    public AnimationEndListener(ConsentLayout owner, View view, int action) {
        this.action = action;
        this.owner = owner;
        this.view = view;
    }

    private void onFadeIn(Animation animation) {
    }

    private void onFadeOut(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (action) {
            case 0:
                owner.setBackgroundColor(Themes.color(owner.getContext().getTheme(),
                        R.attr.mcpBackgroundColor));
                // view is the page that was showing before the push, and it is null when nothing
                // was showing.
                if (view != null) owner.removeView(view);
                break;
            default:
                final var task = new DispatchRunnable(20, this);
                final var controller = McpStateManager.instance;
                if (controller == null) {
                    task.run();
                } else {
                    // With a manager, the task is stored under the manager's lock before
                    // runPending runs. A second runnable for the manager follows 650 ms later on
                    // view, so view must be non-null for these actions.
                    synchronized (controller) {
                        controller.pendingTask = task;
                    }

                    controller.runPending();
                    view.postDelayed(new DispatchRunnable(21, controller), 650L);
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
