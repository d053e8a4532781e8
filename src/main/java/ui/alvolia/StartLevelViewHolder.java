/*
 * Gives StartLevelAdapter typed access to its item view. The itemView field hides
 * RecyclerView.ViewHolder's own untyped itemView; both refer to the same view once it is set.
 */
package ui.alvolia;

import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.views.StartLevelItemView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * itemView is assigned by StartLevelAdapter.onCreateViewHolder after construction.
 */
public final class StartLevelViewHolder extends RecyclerView.ViewHolder
{
	public StartLevelItemView itemView;

	public StartLevelViewHolder(View view) {
		super(view);
	}
}
