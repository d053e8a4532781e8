/*
 * Keeps the two child views of a question-list row. They are looked up once per row, so the row
 * can be rebound without searching the layout again.
 */
package alvolia;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.views.AlvoliaListCellsView;

/** A row of the question list: the clue and the word's cells. */
public final class CellViewHolder extends RecyclerView.ViewHolder {
    public final TextView questionView;
    public final AlvoliaListCellsView cellsView;

    public CellViewHolder(View row) {
        super(row);
        // Each lookup gives null if the row layout has no view with that id.
        questionView = row.findViewById(R.id.question_list_text);
        cellsView = row.findViewById(R.id.question_list_cells);
    }
}
