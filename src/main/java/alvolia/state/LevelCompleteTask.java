/*
 * Runnable that finishes a solved level. It saves the game state, starts the end page with a float
 * extra giving the share of letter cells filled without help, and closes the game page.
 * fillPercent walks the cell rectangle of every word and counts each distinct cell once.
 */
package alvolia.state;

import android.content.Intent;

import app.prefs.LevelState;

import app.prefs.LevelStateBits;
import com.solmevel.palavras_cruzadas_diretas.AlvoliaPage;

import model.Puzzle;
import model.PuzzleCell;

/**
 * Ends a solved level: saves it and opens the end screen with the share of letters found without
 * help.
 */
public final class LevelCompleteTask implements Runnable {
    public final AlvoliaController controller;

    public LevelCompleteTask(AlvoliaController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        AlvoliaPage page = controller.page;
        // Returns early when the page is gone or already closing, so a late run never starts a
        // second end page.
        if (page == null || page.isFinishing()) {
            return;
        }
        page.saveGameState();
        Intent intent = new Intent(page, page.getGameEndClass());
        intent.putExtra("solmevel.fill_percent", fillPercent(controller.puzzle, controller.progress));
        page.startActivity(intent);
        page.finish();
    }

    /** Percent of the letter cells of the level that were not opened by help. */
    public static float fillPercent(Puzzle puzzle, LevelState progress) {
        // One flag per grid cell, so a cell shared by two crossing words is counted once.
        boolean[] seen = new boolean[puzzle.width * puzzle.height];
        int cells = 0;
        int opened = 0;
        for (PuzzleCell word : puzzle.words) {
            for (int row = word.firstRow; row <= word.lastRow; row++) {
                for (int col = word.firstCol; col <= word.lastCol; col++) {
                    // Row-major index, the same cell numbering that LevelStateBits uses.
                    int index = row * puzzle.width + col;
                    if (!seen[index]) {
                        seen[index] = true;
                        cells++;
                        if (LevelStateBits.isCellOpened(progress, index)) {
                            opened++;
                        }
                    }
                }
            }
        }
        // Example: 40 distinct cells, 6 of them opened by help, gives 100 * 34 / 40 = 85.0. A
        // puzzle with no word cells counts as 100.
        return cells == 0 ? 100.0f : 100.0f * (cells - opened) / cells;
    }
}
