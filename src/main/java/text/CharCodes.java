/*
 * Lists the game's letters and maps a character to its index in all. That index is a slot number,
 * with one extra slot for anything else.
 */
package text;

/** The letters the game uses: A-Z followed by the Portuguese accented capitals. */
public final class CharCodes {
    public static final String[] latin = {
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    public static final String[] all = {
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
        "\u00c1", "\u00c0", "\u00c2", "\u00c3", "\u00c9", "\u00ca", "\u00cd", "\u00d3", "\u00d4", "\u00d5",
        "\u00da", "\u00dc", "\u00c7"
    };

    /** Index of c in all; any other character gets the extra index all.length. */
    public static int indexOf(char c) {
        // Plain capitals need no search; for example, 'C' - 'A' = 2. Only accented capitals go
        // through the scan from index 26.
        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        }
        for (int i = 26; i < all.length; i++) {
            if (all[i].charAt(0) == c) {
                return i;
            }
        }
        // Lowercase letters, digits and spaces all share this one index.
        return all.length;
    }
}
