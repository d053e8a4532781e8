/*
 * Reserves size pixels before every line of its paragraph and paints label in that space on one
 * line only.
 */
package spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/** Indents a paragraph by size pixels and draws its number label ("1.", "2.") in the margin. */
public final class NumberSpan implements LeadingMarginSpan {
    public final String label;
    public final int size;

    public NumberSpan(String label, int size) {
        this.label = label;
        this.size = size;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return size;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // first is true at the start of each paragraph; also requiring the span's own start limits
        // the label to the span's opening line.
        if (first && text instanceof Spanned && ((Spanned) text).getSpanStart(this) == start) {
            // In right-to-left text (dir below 0) x is the right edge, so the label starts size
            // pixels to its left.
            c.drawText(label, dir > 0 ? x : x - size, baseline, p);
        }
    }
}
