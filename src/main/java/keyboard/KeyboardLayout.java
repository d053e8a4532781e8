/*
 * Static table of the full keyboard: three rows of label arrays, helpers that treat the last row
 * as split by backspace, and a stamp array for marking letters. Row 0 has 10 keys, row 1 has 9,
 * and row 2 has 7 letters plus backspace.
 */
package keyboard;

import text.CharCodes;

/**
 * Key labels of the full keyboard, row by row. A second label is the accented letter a long press
 * gives; "<" is backspace, the extra key after the letters of the split row.
 */
public final class KeyboardLayout {
    public static final String[][][] layoutRows = {
        {{"Q"}, {"W"}, {"E", "\u00e9"}, {"R"}, {"T"}, {"Y"}, {"U", "\u00fa"}, {"I", "\u00ed"}, {"O", "\u00f3"}, {"P"}},
        {{"A", "\u00e3"}, {"S"}, {"D"}, {"F"}, {"G"}, {"H"}, {"J"}, {"K"}, {"L"}},
        {{"Z"}, {"X"}, {"C", "\u00e7"}, {"V"}, {"B"}, {"N"}, {"M"}, {"<"}}
    };

    /** Stamp counter for letterLookup: a letter is marked by storing the current stamp. */
    public static int rowsCounter = 0;
    /**
     * One entry more than the CharCodes.all table, so the marks are cleared by raising rowsCounter
     * instead of clearing the array.
     */
    public static final int[] letterLookup = new int[CharCodes.all.length + 1];

    private KeyboardLayout() {
    }

    /** True for the row that ends with the separate backspace key. */
    public static boolean isSplitRow(int row) {
        return row == layoutRows.length - 1;
    }

    /** Letter keys in the row, without the backspace key. */
    public static int rowLength(int row) {
        // For the last row this gives 7 rather than 8; the other rows give their full length.
        return isSplitRow(row) ? layoutRows[row].length - 1 : layoutRows[row].length;
    }
}
