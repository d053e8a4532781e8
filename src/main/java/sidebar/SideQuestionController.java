/*
 * Splits the level's questions into two lists for the landscape screen and binds each list to a
 * side layout. Questions are read in display order, so each list keeps that order. Both adapters
 * share this controller and the puzzle; the controller field starts null.
 */
package sidebar;

import androidx.recyclerview.widget.LinearLayoutManager;

import alvolia.state.AlvoliaController;

import app.prefs.TypefaceHolder;

import com.solmevel.palavras_cruzadas_diretas.AlvoliaPage;
import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.layouts.TabletSideQuestionLayout;

import model.Puzzle;
import model.PuzzleCell;

import ui.alvolia.ScreenMetrics;
import ui.alvolia.SideQuestionAdapter;

import java.util.ArrayList;

/**
 * The two side lists of the landscape game screen: horizontal words on the left (primary),
 * vertical ones on the right (secondary).
 */
public final class SideQuestionController {
    public AlvoliaController controller = null;
    public final Puzzle puzzle;
    public final SideQuestionAdapter primary;
    public final SideQuestionAdapter secondary;

    public SideQuestionController(AlvoliaPage page, TabletSideQuestionLayout left, TabletSideQuestionLayout right, Puzzle puzzle) {
        this.puzzle = puzzle;
        ArrayList<Integer> across = new ArrayList<>();
        ArrayList<Integer> down = new ArrayList<>();
        for (int q : puzzle.order) {
            // A word whose first and last rows match goes to across, every other word to down. A
            // one-cell word also has equal rows, so it lands in across.
            PuzzleCell word = puzzle.words[q];
            (word.firstRow == word.lastRow ? across : down).add(q);
        }
        primary = new SideQuestionAdapter(page, this, across.toArray(new Integer[0]), puzzle);
        secondary = new SideQuestionAdapter(page, this, down.toArray(new Integer[0]), puzzle);
        TypefaceHolder fonts = TypefaceHolder.getInstance(page);
        float density = ScreenMetrics.getInstance(page).density;
        setUp(page, left, primary, fonts, density, R.string.game_side_across);
        setUp(page, right, secondary, fonts, density, R.string.game_side_down);
    }

    /**
     * Styles the title with the shared fonts and density, and gives the list a vertical linear
     * layout manager before attaching the adapter.
     */
    private static void setUp(AlvoliaPage page, TabletSideQuestionLayout layout, SideQuestionAdapter adapter,
                              TypefaceHolder fonts, float density, int title) {
        layout.styleTitle(fonts, density, title);
        layout.list.setLayoutManager(new LinearLayoutManager(page));
        layout.list.setAdapter(adapter);
    }
}
