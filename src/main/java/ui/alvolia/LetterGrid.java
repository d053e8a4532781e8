/*
 * Holds the answer being typed as nine letter slots, with a count of empty slots kept in step by
 * release.
 */
package ui.alvolia;

/** The answer being typed: one letter (or null) per slot, at most 9 slots. */
public final class LetterGrid {
    public final String[] letters = new String[9];
    public int length = 0;
    /** Slots still empty. */
    public int remaining = 0;
    public final StringBuilder buffer = new StringBuilder();

    /** Empties slot i. */
    public final void release(int i) {
        // Only a filled slot counts, so releasing an empty slot leaves remaining unchanged.
        if (letters[i] != null) {
            letters[i] = null;
            remaining++;
        }
    }
}
