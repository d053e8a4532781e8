/*
 * Single callback that gets the URL of the first span found under the tap.
 */
package links;

/**
 * Receives the URL of a link tapped in a text view that uses {@link LinkMovementHandler}.
 */
public interface LinkClickListener {
    void onLinkClick(String url);
}
