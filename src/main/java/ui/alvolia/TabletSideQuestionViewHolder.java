/*
 * Wraps a TabletSideQuestionEntryLayout as a RecyclerView view holder and keeps it in a final
 * field of that type, so users need no cast from itemView.
 */
package ui.alvolia;

import com.solmevel.palavras_cruzadas_diretas.layouts.TabletSideQuestionEntryLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TabletSideQuestionViewHolder extends RecyclerView.ViewHolder
{
	public final TabletSideQuestionEntryLayout sideEntryLayout;

	public TabletSideQuestionViewHolder(TabletSideQuestionEntryLayout sideEntryLayout) {
		super(sideEntryLayout);
		this.sideEntryLayout = sideEntryLayout;
	}
}
