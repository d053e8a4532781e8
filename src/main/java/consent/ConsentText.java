/*
 * Static helpers that build consent-screen text in a SpannableStringBuilder: each append helper
 * notes the builder's length before and after appending, then spans exactly the added range. The
 * class also holds the preferred vendor order read by VendorList.parse, a duration formatter and a
 * seconds clock used by ThrottledTask.
 */
package consent;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.solmevel.mcp.consent.Utils.URLSpanWithoutUnderline;

import java.util.Locale;

public abstract class ConsentText
{
    /* Vendor IDs listed first in the partner list, in this order. */
    public static final int preferredVendorIds[] =
        {755, 565, 264, 1126, 1135, 793, 804, 373, 126, 63,758, 328};

    /**
     * Always adds the URL span; the dashed underline needs both a non-null ctx and r true.
     * INCLUSIVE_EXCLUSIVE keeps text appended later outside the link.
     */
    public static void appendLink( final SpannableStringBuilder out, final String text, final String url, final Context ctx,boolean r){
        final int start = out.length();
        out.append(text);
        final int end = out.length();

        out.setSpan( new URLSpanWithoutUnderline(url), start, end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
        if( ctx != null && r)
            out.setSpan( new DashedUnderlineSpan(ctx), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
    }

    public static void appendParagraphBreak(SpannableStringBuilder b, float f) {
        final String p = "\n\n";
        b.append(p);
        // start is end minus 1, so only the second newline gets the RelativeSizeSpan; f scales the
        // blank line between paragraphs, not the text before it.
        int end = b.length(), start = end - (p.length() - 1);
        b.setSpan(new RelativeSizeSpan(f), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static void appendBold( SpannableStringBuilder ssb, String text,
        float size )
    {
        int start = ssb.length();
        ssb.append( text );
        int end = ssb.length();
        ssb.setSpan( new StyleSpan(Typeface.BOLD), start, end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
        // A factor within 0.001 of 1 would change nothing, so no size span is added.
        if( Math.abs(size - 1.0f) > 0.001 )
            ssb.setSpan( new RelativeSizeSpan(size), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
    }

    /**
     * Bit i of bitmap selects purposes[i]; bits at or past purposes.length are ignored, and each
     * selected slot must be non-null. Bitmap 0b0110 appends purposes[1].name, " | ",
     * purposes[2].name.
     */
    public static void appendPurposeNames
        ( SpannableStringBuilder ssb, int bitmap, Purpose[] purposes )
    {
        boolean isFirst = true;

        for( int i = 0; i < purposes.length; i++ )
        {
            if( (bitmap & (1 << i)) != 0 )
            {
                if( !isFirst )
                    ssb.append( " | " );
                else
                    isFirst = false;

                ssb.append( purposes[i].name );
            }
        }
    }

    public static SpannableStringBuilder buildPurposeList
        ( String header, int bitmap, Purpose[] purposes )
    {
        // An empty bitmap returns null, not an empty builder, so callers must check.
        if( bitmap == 0 ) return null;
        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        // Bold title
        appendBold( ssb, header, 1.1f );
        // Names follow the header directly, with no separator added.
        appendPurposeNames( ssb, bitmap, purposes );
        return ssb;
    }

    public static void appendDuration( SpannableStringBuilder ssb, int d,
        String fY, String fM, String fD )
    {
        // Append duration as years, months and days
        int cY = d / 365;
        // Counts come from the original d: d = 400 gives 1 year, 35 / 30 = 1 month and 5 days,
        // each appended with its own format; d = 365 appends only the year, and d = 0 appends
        // nothing.
        int cM = (d % 365) / 30;
        int cD = (d % 365) % 30;

        if( d >= 365 )
        {
            ssb.append( String.format( Locale.ENGLISH, fY, cY ) );
            d %= 365;
        }

        if( d >= 30 )
        {
            ssb.append( String.format( Locale.ENGLISH, fM, cM ) );
            d %= 30;
        }

        if( d > 0 )
        {
            ssb.append( String.format( Locale.ENGLISH, fD, cD ) );
        }
    }

    // Replaces all URLSpans in the TextView's text with spans that
    // draw no underline.
    public static void stripUnderlines( TextView view )
    {
        // Works on a copy, swaps each span for one over the same range and URL, then sets the copy
        // back on the view.
        final SpannableString ssb =
            new SpannableString( view.getText() );
        final URLSpan[] spans =
            ssb.getSpans( 0, ssb.length(), URLSpan.class );

        for( URLSpan span : spans )
        {
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            String url = span.getURL();

            ssb.setSpan( new URLSpanWithoutUnderline(url), start, end, 0 );
            ssb.removeSpan( span );
        }

        view.setText( ssb );
    }

    /* Get the current time in seconds (ignoring milliseconds) */
    public static long currentTimeSeconds()
    {
        return System.currentTimeMillis() / 1000L;
    }
}
