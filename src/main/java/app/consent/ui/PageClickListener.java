/*
 * Handles taps on consent pages by action: 0 accepts the terms page, 1 goes back one page with the
 * unsaved-changes check, and any other value slides the more-info panel away.
 */
package app.consent.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.solmevel.palavras_cruzadas_diretas.R;

public final class PageClickListener implements View.OnClickListener {

    public final int action;

    public final ConsentLayout owner;

    public PageClickListener(ConsentLayout owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final var manager = McpStateManager.instance;
                // The state update is skipped when the low four bits of state are 2. With no
                // manager, the page change still goes ahead.
                if (manager != null && (manager.state & 0xf) != 2) {
                    manager.setState(1, 0);
                }

                // The stack is reset to hold only the ads page, and the current page fades out.
                // Its AnimationEndListener with action 1 passes control to the state manager when
                // the fade ends.
                owner.pageStack.clear();
                owner.pageStack.add(4); // ads_page
                var anim = AnimationUtils.loadAnimation(owner.getContext(), R.anim.mcp_fade_out);
                anim.setAnimationListener(new AnimationEndListener(owner, owner, 1));
                owner.removeCurrentPage(anim);
                break;
            case 1:
                owner.goBack(false);
                break;
            default:
                owner.dismissMoreInfo();
                break;
        }
    }
}
