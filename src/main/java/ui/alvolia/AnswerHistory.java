/*
 * Tracks which questions of the level being played count as solved, as a bit mask in LevelState.
 * record and fillCell lower the remaining-letter count of every question crossing a newly filled
 * cell and mark those that reach zero. Both then refresh solvedMask and may run callback once.
 * puzzle, progress, cellQuestions and remainingLetters must be set before either is called.
 */
package ui.alvolia;

import app.prefs.LevelState;

import model.Puzzle;

/**
 * Solved state of the words of a level while it is played, plus the recently visited questions
 * the controller uses to pick the next one.
 */
public final class AnswerHistory {
    public int visitedMask = 0;
    public int previousQuestion = -1;
    public int olderQuestion = -1;
    public int questionCount = 0;
    public Puzzle puzzle = null;
    public LevelState progress = null;
    /** Run once, when the third word is solved. */
    public Runnable callback = null;
    /** Per grid cell the (up to two) questions covering it, -1 for none. */
    public int[][][] cellQuestions = null;
    /** Per question the number of its cells still empty. */
    public final int[] remainingLetters = new int[64];
    public long solvedMask = 0L;

    /**
     * Question q is solved: each of its cells still empty in letters counts as filled for the
     * questions crossing there, which are solved too once all their cells are filled.
     */
    public final void record(int q, String[][] letters) {
        int[][][] cells = cellQuestions;
        model.PuzzleCell word = puzzle.words[q];
        for (int row = word.firstRow; row <= word.lastRow; row++) {
            for (int col = word.firstCol; col <= word.lastCol; col++) {
                if (letters[row][col] == null) {
                    countCell(cells[row][col]);
                }
            }
        }
        // Question numbers must stay below 64, the width of the mask and the size of
        // remainingLetters.
        progress.questionMask |= 1L << q;
        update();
    }

    /** The cell at row, col was just filled (a letter opened by help). */
    public final void fillCell(int row, int col) {
        countCell(cellQuestions[row][col]);
        update();
    }

    public final boolean isComplete() {
        // For example, with 5 questions all solved the mask is 0b11111, which equals (1 << 5) - 1
        // = 31.
        return progress.getQuestionMask() == (1L << questionCount) - 1L;
    }

    private void countCell(int[] questions) {
        for (int k : questions) {
            // Entries of -1 mean no question. The test is <= 0 rather than == 0, so a count
            // lowered past zero still marks its question.
            if (k >= 0 && --remainingLetters[k] <= 0) {
                progress.questionMask |= 1L << k;
            }
        }
    }

    private void update() {
        solvedMask = progress.getQuestionMask();
        // More than two set bits means at least three solved words. The field is cleared before
        // the run, so the task fires only once, even if it records again.
        if (callback != null && Long.bitCount(solvedMask) > 2) {
            Runnable task = callback;
            callback = null;
            task.run();
        }
    }
}
