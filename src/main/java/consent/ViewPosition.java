package consent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/* A pair of ints: a view's left and top, or a restriction's key and value. */
public final class ViewPosition
{
    public int left, top;

    /**
     * Records the view's left and top, which are relative to its parent.
     */
    public void capture( ViewHolder h )
    {
        final View view = h.itemView;
        left = view.getLeft();
        top = view.getTop();
        final int right = view.getRight();
        final int bottom = view.getBottom();
    }
}
