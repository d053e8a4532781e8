package host;

import app.ui.events.ClickCallbacks;

/**
 * A consent page list that takes the clicks and switch changes of its rows.
 */
public interface ConsentHost extends ClickCallbacks {
}
