/*
 * Static bit tests and setters over the masks of a LevelState. The class keeps no state of its
 * own.
 */
package app.prefs;

/** The solved questions and the help-opened cells of a level's state. */
public final class LevelStateBits {
    private LevelStateBits() {
    }

    /**
     * Whether grid cell n (row * columns + column) was opened by a help. Cells 0-59 are in the low
     * mask and 60 on in the high one, as the progress upload packs them (60 + 12 bits).
     */
    public static boolean isCellOpened(LevelState state, int cell) {
        // Example: cell 59 is bit 59 of lowCellMask, and cell 65 is bit 5 of highCellMask.
        if (cell < 60) {
            return (state.lowCellMask & (1L << cell)) != 0;
        }
        return (state.highCellMask & (1L << (cell - 60))) != 0;
    }

    /** Whether question q is solved. */
    public static boolean isQuestionSolved(LevelState state, int q) {
        // q must be 0 to 63. Java masks a long shift count to six bits, so q = 64 would test bit 0
        // again.
        return (state.questionMask & (1L << q)) != 0;
    }

    /** Marks grid cell n as opened by a help. */
    public static void markCellOpened(LevelState state, int cell) {
        if (cell < 60) {
            // OR only ever sets the bit. No method here clears a cell.
            state.lowCellMask |= 1L << cell;
        } else {
            state.highCellMask |= 1L << (cell - 60);
        }
    }
}
