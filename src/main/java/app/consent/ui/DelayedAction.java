/*
 * Runs a deferred step for ConsentLayout after it is posted to a Handler: action 0 closes the
 * layout, as loadConsentData requests when consent cannot be shown, and any other action pushes
 * the purposes page.
 */
package app.consent.ui;

/**
 * Runnable posted by {@link ConsentLayout}.
 */
public final class DelayedAction implements Runnable {

    public final int action;

    public final ConsentLayout owner;

    public DelayedAction(ConsentLayout owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                owner.close();
                break;
            default:
                owner.pushPage(3); // purposes_page
                break;
        }
    }
}
