package ui.alvolia;

import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.views.StartLevelItemView;

import m1.w0_2;

/**
 * itemView is assigned by StartLevelAdapter.d after construction.
 */
public final class StartLevelViewHolder extends w0_2
{
	public StartLevelItemView itemView;

	public StartLevelViewHolder(View view) {
		super(view);
	}
}
