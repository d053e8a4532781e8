package ui.alvolia;

import com.solmevel.palavras_cruzadas_diretas.layouts.TabletSideQuestionEntryLayout;

import m1.w0_2;

/**
 * Keeps the entry layout with its own type; the same view is also passed to the base holder.
 */
public final class TabletSideQuestionViewHolder extends w0_2
{
	public final TabletSideQuestionEntryLayout sideEntryLayout;

	public TabletSideQuestionViewHolder(TabletSideQuestionEntryLayout sideEntryLayout) {
		super(sideEntryLayout);
		this.sideEntryLayout = sideEntryLayout;
	}
}
