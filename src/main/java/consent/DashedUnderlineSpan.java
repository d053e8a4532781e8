package consent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.style.ReplacementSpan;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Themes;

import ui.alvolia.ScreenMetrics;

public final class DashedUnderlineSpan extends ReplacementSpan
{
    /**
     * Stroke paint for the underline only; the text is drawn with the paint passed to draw.
     */
    public final Paint paint;
    public final float density;

    /* Cache of the last render state. */
    public float measuredWidth = 0;
    public float lastX = -1, lastY = -1, lastWidth = -1;
    public Path underlinePath = null;

    @Override
    public void draw
        ( final Canvas c, final CharSequence text, final int start,
          final int end, final float x, final int top,
          final int y, final int bottom, final Paint paint )
    {
        c.drawText( text, start, end, x, y, paint );

        /* Rebuild the underline path only when there is none yet or when
           the position or the measured width has changed. */
        boolean isValid = underlinePath != null &&
            !( Math.abs( x - lastX ) > 0.01 || Math.abs( y - lastY ) > 0.01 ||
               Math.abs( measuredWidth - lastWidth ) > 0.01 );

        if( !isValid )
        {
            lastX = x;
            lastY = y;
            lastWidth = measuredWidth;

            underlinePath = new Path();
            underlinePath.moveTo( lastX, lastY + (3.4f * density) );
            underlinePath.lineTo
                ( lastX + measuredWidth, lastY + (3.4f * density) );
        }

        c.drawPath( underlinePath, this.paint );
    }

    @Override
    public int getSize
        ( Paint paint, CharSequence text, int start, int end,
          Paint.FontMetricsInt fm )
    {
        float newWidth = paint.measureText( text, start, end );
        if( Math.abs( measuredWidth - newWidth ) > 0.01 )
        {
            measuredWidth = newWidth;

            // Splits the width into nGaps gaps and nGaps + 1 dashes of equal length, so the line
            // starts and ends with a dash: width 100 at density 2 gives 5 gaps and dashes of 100 /
            // 11 ≈ 9.09. Below 9 × density, nGaps is 0 and the line is solid.
            final int nGaps =
                (int)(measuredWidth / (density * 9.0f));
            final float dash = measuredWidth / (float)(nGaps * 2 + 1);
            DashPathEffect effect = new DashPathEffect( new float[]{dash, dash}, 0 );
            this.paint.setPathEffect( effect );
        }

        // Truncated to int; fm is left untouched, so line height comes from the text paint.
        return (int)measuredWidth;
    }

    public DashedUnderlineSpan( Context ctx )
    {
        density = ScreenMetrics.getInstance( ctx ).density;

        paint = new Paint();
        paint.setColor( Themes.color(ctx.getTheme(),R.attr.mcpContentTextColor));
        paint.setStyle( Paint.Style.STROKE );
        paint.setStrokeWidth( density * 0.6f );
    }
}
