/*
 * Draws a thumb over a RecyclerView and turns drags near it into scrolling. The constructor
 * registers the object as both item decoration and touch listener, so creating it is enough.
 * Drawing and dragging map between scroll offset and thumb position through the same trackLength
 * and scrollRange, so the thumb follows the finger.
 */
package scroll;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A draggable thumb at the right edge of a list. baseBottomMargin is the bottom margin of the track
 * and bottomMargin the margin in use (baseBottomMargin plus the bottom window inset).
 */
public final class FastScroller extends RecyclerView.ItemDecoration
        implements RecyclerView.OnItemTouchListener {
    public final RecyclerView list;
    public final Drawable thumb;
    public int bottomMargin;
    public int baseBottomMargin;
    public boolean dragging = false;

    public FastScroller(RecyclerView list, Drawable thumb) {
        this.list = list;
        this.thumb = thumb;
        // Starts at 8 dp in pixels, for example 24 px at density 3.
        this.baseBottomMargin = (int) (8.0f * list.getResources().getDisplayMetrics().density);
        this.bottomMargin = this.baseBottomMargin;
        list.addItemDecoration(this);
        list.addOnItemTouchListener(this);
    }

    public int scrollRange() {
        // Pixels the list can scroll: total content height minus the visible part. Zero or less
        // means there is nothing to scroll, and no thumb is drawn.
        return list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
    }

    public int trackLength() {
        // Distance the thumb's top can travel: the list height minus top padding, bottom margin
        // and the thumb's own height.
        return list.getHeight() - list.getPaddingTop() - bottomMargin - thumb.getIntrinsicHeight();
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int range = scrollRange();
        if (range <= 0 || trackLength() <= 0) {
            return;
        }
        int offset = Math.min(range, parent.computeVerticalScrollOffset());
        // The product is widened to long so it cannot overflow. For example, track 900, offset 500
        // and range 1500 give top = padding + 300.
        int top = parent.getPaddingTop() + (int) ((long) trackLength() * offset / range);
        int width = thumb.getIntrinsicWidth();
        thumb.setBounds(parent.getWidth() - width, top, parent.getWidth(),
                top + thumb.getIntrinsicHeight());
        thumb.draw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView parent, @NonNull MotionEvent event) {
        // Only a down event decides dragging, and only a touch within the right-edge strip of a
        // list that can scroll starts it. Later events of the gesture keep that decision.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The touch area is three thumb widths wide at the right edge.
            dragging = scrollRange() > 0
                    && event.getX() >= parent.getWidth() - 3 * thumb.getIntrinsicWidth();
        }
        return dragging;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView parent, @NonNull MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            return;
        }
        int track = trackLength();
        if (track <= 0) {
            return;
        }
        // The finger is taken as the thumb's centre, so half the thumb height is subtracted before
        // scaling to the track.
        float y = event.getY() - parent.getPaddingTop() - thumb.getIntrinsicHeight() / 2.0f;
        float fraction = Math.max(0.0f, Math.min(1.0f, y / track));
        // For example, fraction 0.5 with range 2000 targets offset 1000, and scrollBy moves by the
        // difference from the current offset.
        int target = (int) (fraction * scrollRange());
        parent.scrollBy(0, target - parent.computeVerticalScrollOffset());
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // A child that keeps the touch ends dragging, so the next down event must hit the strip
        // again.
        if (disallowIntercept) {
            dragging = false;
        }
    }
}
