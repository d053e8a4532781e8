/*
 * Handles clicks for several owners and picks the behaviour by action. Action 0 opens a level from
 * the start list or, for a completed level, shows the solved dialog. Action 1 sends a copy of the
 * message tied to the clicked button, then sends message 1 through controller.E. Action 2 finishes
 * an action mode, and any other value collapses a toolbar action view.
 */
package ui.alvolia;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.solmevel.palavras_cruzadas_diretas.StartPage;

import app.prefs.LevelState;
import app.prefs.TaggedHolder;

import app.dialogs.AlvoliaSolvedDialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import app.board.FillRects;

/**
 * action picks how owner is cast: 0 a StartLevelAdapter, 1 g.e, 2 an ActionMode, any other value a
 * Toolbar.
 */
public final class ClickDispatcher implements View.OnClickListener
{
	public final int action;
	public final Object owner;

	public ClickDispatcher(int action, Object owner) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch(this.action) {
			case 0: {
				// The tag is the holder that StartLevelAdapter.onCreateViewHolder stores on each item view.
				int position = ((RecyclerView.ViewHolder)view.getTag()).getAdapterPosition();
				StartLevelAdapter adapter = (StartLevelAdapter)this.owner;
				// Only positions below solvedLevels react, and only while the adapter has a page;
				// other clicks do nothing.
				if (position < adapter.solvedLevels && adapter.page != null) {
					StartPage page = (StartPage)adapter.page;
					TaggedHolder levelStates = adapter.paints.cellData;
					if (levelStates != null) {
						LevelState state = ((LevelState[])levelStates.data)[position];
						// Completed levels show the "solved" dialog instead of opening the level
						if ((state == null ? (byte)0 : state.fillPart) > FillRects.rects.length) {
							AlvoliaSolvedDialogFragment dialog = new AlvoliaSolvedDialogFragment();
							dialog.alvoliaId = position;
							dialog.show(page.getSupportFragmentManager(), "AlvoliaSolved");
							break;
						}
					}
					page.openLevel(position);
				}
				break;
			}
			case 1: {
				g.e controller = (g.e)this.owner;
				Message message;
				if (view == controller.i && (message = controller.k) != null) {
					// Message.obtain(message) sends a copy, so the stored message stays available
					// for later clicks.
					message = Message.obtain(message);
				} else if (view == controller.l && (message = controller.n) != null) {
					message = Message.obtain(message);
				} else if (view == controller.o && (message = controller.q) != null) {
					message = Message.obtain(message);
				} else {
					message = null;
				}

				if (message != null) {
					message.sendToTarget();
				}

				// This is sent after any button message, whether or not the clicked view matched a
				// button.
				controller.E.obtainMessage(1, controller.b).sendToTarget();
				break;
			}
			case 2:
				((androidx.appcompat.view.ActionMode)this.owner).finish();
				break;
			default: {
				((Toolbar)this.owner).collapseActionView();
			}
		}
	}
}
