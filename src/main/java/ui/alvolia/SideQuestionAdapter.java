/*
 * Lists the clues of one direction in a RecyclerView, mapping each position through indices to a
 * question number. Solved state is a bit mask with bit q for question q, while current is a
 * question number rather than a position. Both setters rebind every row only when the value
 * actually changes. Each bound row gets dimmed text and a hidden dot when solved, and shows the
 * highlight background and left line only for the current question. Rows share one click
 * dispatcher and carry their holder as their tag.
 */
package ui.alvolia;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ads.mobile.support.ClickDispatcher;

import app.prefs.TypefaceHolder;

import app.util.Themes;
import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.layouts.TabletSideQuestionEntryLayout;

import model.Puzzle;

import sidebar.SideQuestionController;

/**
 * One side list of the landscape game screen: the clues of the horizontal or of the vertical
 * words (question numbers in indices), with the current one highlighted and solved ones dimmed.
 */
public final class SideQuestionAdapter extends RecyclerView.Adapter<TabletSideQuestionViewHolder> {
    public final SideQuestionController sideLists;
    public final Integer[] indices;
    public final Puzzle puzzle;
    public final ClickDispatcher clickListener = new ClickDispatcher(4, this);
    /**
     * Bit q set means question q is solved; only questions 0 to 63 fit in the long.
     */
    public long solvedMask = 0L;
    public int current = -1;
    public final int solvedColor;
    public final int unsolvedColor;
    public final int currentBackground;
    public final Typeface typeface;

    public SideQuestionAdapter(Context context, SideQuestionController sideLists, Integer[] indices, Puzzle puzzle) {
        this.sideLists = sideLists;
        this.indices = indices;
        this.puzzle = puzzle;
        Resources.Theme theme = context.getTheme();
        solvedColor = Themes.color(theme, R.attr.swCrossedCellColor);
        unsolvedColor = Themes.color(theme, R.attr.swSideQuestionUnansweredColor);
        currentBackground = Themes.color(theme, R.attr.swCurrentlySelectedQuestionBackground);
        typeface = (Typeface) TypefaceHolder.getInstance(context).textTypeface;
    }

    /** New solved state. */
    public final void setSolved(long mask) {
        if (mask != solvedMask) {
            solvedMask = mask;
            // All rows are rebound, since one changed mask can alter any row's colours.
            notifyDataSetChanged();
        }
    }

    /** Highlights question q, or nothing for -1. */
    public final void setCurrent(int q) {
        if (q != current) {
            current = q;
            // Both the old and the new current row change, so the whole list is rebound.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return indices.length;
    }

    @Override
    public TabletSideQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TabletSideQuestionEntryLayout row = (TabletSideQuestionEntryLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.game_side_question_entry, parent, false);
        TabletSideQuestionViewHolder holder = new TabletSideQuestionViewHolder(row);
        row.setTag(holder);
        row.setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(TabletSideQuestionViewHolder holder, int position) {
        TabletSideQuestionEntryLayout row = holder.sideEntryLayout;
        // Sub-views are looked up once, on the first bind of each inflated row.
        if (row.questionText == null) {
            row.findViews();
        }
        int q = indices[position];
        // Example: mask 0b1010 marks questions 1 and 3 solved, so q = 3 gives a non-zero test and
        // q = 2 gives zero.
        boolean solved = (solvedMask & 1L << q) != 0L;
        row.questionText.setTypeface(typeface);
        row.questionText.setText(Puzzle.formatQuestion(puzzle.questions[q]));
        row.questionText.setTextColor(solved ? solvedColor : unsolvedColor);
        row.dotImage.setVisibility(solved ? View.INVISIBLE : View.VISIBLE);
        // The colour is set on every bind, but the view shows only for the current question.
        row.background.setBackgroundColor(currentBackground);
        row.background.setVisibility(q == current ? View.VISIBLE : View.INVISIBLE);
        row.leftLine.setVisibility(q == current ? View.VISIBLE : View.INVISIBLE);
    }
}
