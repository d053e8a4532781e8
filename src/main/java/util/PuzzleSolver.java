/*
 * Treats grid cells as a set split over two longs, with index row × width + col; indices below 60
 * go into low and the rest into high, starting from bit 0. markWord and isWordCovered walk the
 * rectangle from a word's first to last row and column. hasConflict rebuilds the set of all letter
 * cells, then checks the saved opened cells against it.
 */
package util;

import app.prefs.LevelState;

import model.MaskPair;
import model.Puzzle;
import model.PuzzleCell;

/** Cell-set checks used when a level's saved progress is restored or rebuilt. */
public final class PuzzleSolver {
    private PuzzleSolver() {
    }

    /** Adds the cells of word to cells (grid width w). */
    public static void markWord(MaskPair cells, int w, PuzzleCell word) {
        for (int row = word.firstRow; row <= word.lastRow; row++) {
            for (int col = word.firstCol; col <= word.lastCol; col++) {
                // Example: width 10, row 6, col 3 gives index 63, stored as bit 3 of high.
                int index = row * w + col;
                if (index < 60) {
                    cells.low |= 1L << index;
                } else {
                    cells.high |= 1L << (index - 60);
                }
            }
        }
    }

    /** True when every cell of word is in cells. */
    public static boolean isWordCovered(MaskPair cells, int w, PuzzleCell word) {
        for (int row = word.firstRow; row <= word.lastRow; row++) {
            for (int col = word.firstCol; col <= word.lastCol; col++) {
                int index = row * w + col;
                long bits = index < 60 ? cells.low >>> index : cells.high >>> (index - 60);
                if ((bits & 1L) == 0L) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when the saved opened cells include a cell that holds no letter of the puzzle. cells
     * is left holding all letter cells.
     */
    public static boolean hasConflict(MaskPair cells, Puzzle puzzle, LevelState progress) {
        // Both halves are cleared first, so only the cells of this puzzle's words end up in cells.
        cells.low = 0L;
        cells.high = 0L;
        for (PuzzleCell word : puzzle.words) {
            markWord(cells, puzzle.width, word);
        }
        // A saved bit outside every word's cells makes the and-not non-zero in either half.
        return (progress.lowCellMask & ~cells.low) != 0L || (progress.highCellMask & ~cells.high) != 0L;
    }
}
