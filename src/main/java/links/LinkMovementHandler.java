/*
 * Changes the link movement method only for finger-up. It finds the character under the touch, and
 * if a URL span covers it, gives the span's URL to the listener and consumes the event. Every
 * other event, and every release away from a link, falls through to LinkMovementMethod.
 */
package links;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that hands taps on URL spans to a listener instead of opening a browser.
 */
public final class LinkMovementHandler extends LinkMovementMethod {
    public final Context context;
    public final LinkClickListener listener;

    public LinkMovementHandler(Context context, LinkClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Down and move events keep the parent class's handling.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Turns view coordinates into layout coordinates by removing padding and adding scroll;
        // without the scroll term, a scrolled text would map to the wrong line.
        final int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        final int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        final Layout layout = widget.getLayout();
        // Line first, then the character offset nearest the x position on that line.
        final int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        final URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
        // With no link under the tap, the parent class handles the release.
        if (spans.length == 0) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // If spans overlap, only the first one found is used.
        listener.onLinkClick(spans[0].getURL());
        // Returning true without calling super keeps the default link handling from also acting on
        // the tap.
        return true;
    }
}
