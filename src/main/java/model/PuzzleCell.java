/*
 * Gives the position of one word: its clue cell and the inclusive row and column range of its
 * answer.
 */
package model;

/**
 * One word of a level: its clue cell (row, col), the arrow direction code, and the range of grid
 * cells its answer covers.
 */
public final class PuzzleCell {
    public int row;
    public int col;
    public byte direction;
    public int firstRow;
    public int lastRow;
    public int firstCol;
    public int lastCol;

    /** Number of letter cells; a word lies on one row or one column. */
    public final int length() {
        // On one row the row term is 0, so firstCol 2 and lastCol 6 give 0 + 4 + 1 = 5 cells.
        return (lastRow - firstRow) + (lastCol - firstCol) + 1;
    }
}
