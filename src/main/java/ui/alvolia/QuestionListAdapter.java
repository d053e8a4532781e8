/*
 * Backs a RecyclerView with one row per answer of the puzzle, each showing the formatted question
 * and a cells view that draws from the game's grid view. Paints are resolved once from the theme
 * in the constructor and handed to every row at bind time. controller must be set before binding
 * for rows to receive the grid view and the paints. All rows share one click dispatcher and carry
 * their holder as their tag.
 */
package ui.alvolia;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ads.mobile.support.ClickDispatcher;

import alvolia.CellViewHolder;
import alvolia.state.AlvoliaController;

import app.prefs.TypefaceHolder;

import app.util.Themes;
import com.solmevel.palavras_cruzadas_diretas.R;

import model.Puzzle;

/**
 * The question list of the portrait game screen: one row per question with its clue and its
 * cells as filled in the grid. A click selects the question.
 */
public final class QuestionListAdapter extends RecyclerView.Adapter<CellViewHolder> {
    public final Puzzle puzzle;
    public AlvoliaController controller = null;
    public final ClickDispatcher clickListener = new ClickDispatcher(3, this);
    public final Typeface typeface;
    public final Paint highlightPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint gridPaint = new Paint();

    public QuestionListAdapter(Puzzle puzzle, Context context) {
        this.puzzle = puzzle;
        typeface = (Typeface) TypefaceHolder.getInstance(context).textTypeface;
        highlightPaint.setColor(Themes.color(context.getTheme(), R.attr.swCurrentlySelectedQuestionBackground));
        backgroundPaint.setColor(Themes.color(context.getTheme(), R.attr.swBoardBackgroundColor));
        gridPaint.setColor(Themes.color(context.getTheme(), R.attr.swCrossedCellColor));
        // Stroke style, so the grid paint outlines cells instead of filling them.
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public int getItemCount() {
        // Binding reads questions at the same position, so questions must be at least as long as
        // answers.
        return puzzle.answers.length;
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_question_list_item, parent, false);
        CellViewHolder holder = new CellViewHolder(row);
        // The holder is stored as the tag so the shared listener can reach it from the clicked
        // view.
        row.setTag(holder);
        row.setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position) {
        holder.questionView.setTypeface(typeface);
        holder.questionView.setText(Puzzle.formatQuestion(puzzle.questions[position]));
        holder.cellsView.cellIndex = position;
        // Without a controller the row still gets its cell index and is redrawn, but keeps
        // whatever grid view and paints it held before.
        if (controller != null) {
            holder.cellsView.alvoliaView = controller.view;
            holder.cellsView.highlightPaint = highlightPaint;
            holder.cellsView.backgroundPaint = backgroundPaint;
            holder.cellsView.gridPaint = gridPaint;
        }
        holder.cellsView.invalidate();
    }
}
