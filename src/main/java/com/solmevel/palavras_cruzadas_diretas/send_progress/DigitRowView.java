package com.solmevel.palavras_cruzadas_diretas.send_progress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Themes;

import app.prefs.TypefaceHolder;

import ui.alvolia.ScreenMetrics;

/**
 * a view that draws a row of adjacent boxes with text inside them.
 * <p>
 * see {@link ProgressPage} for its use.
 */
public class DigitRowView extends View {
    // Input inited in View constructor
    public final Paint borderPaint;
    public final TextPaint digitPaint;
    public final TextPaint symbolPaint;

    // State variables modified in onMeasure
    public int viewWidth;
    public int viewHeight;
    public int strokeWidth;

    public final float[] cellCenterX;
    public final float[] cellCenterY;
    /**
     * A null cell is left empty when drawn. cellCenterX and cellCenterY must keep the same length
     * as cells.
     */
    public final String[] cells;

    {
        borderPaint = new Paint();
        digitPaint = new TextPaint();
        symbolPaint = new TextPaint();

        viewWidth = 0;
        viewHeight = 0;
        strokeWidth = 0;

        cellCenterX = new float[6];
        cellCenterY = new float[6];
        cells = new String[6];
    }

    /**
     * this constructors is needed for inflating a layout XML.
     */
    public DigitRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources.Theme theme = context.getTheme();

        // Set up the border
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setColor(Themes.color(theme, R.attr.swProgDigitRowBorder));

        // Set up big digits
        TypefaceHolder t = TypefaceHolder.from(context);
        digitPaint.setTypeface(t.bodyTypeface);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setColor(Themes.color(theme, R.attr.swProgDigitRowText));

        // Set up symbol paint
        symbolPaint.setTypeface(t.bodyTypeface);
        symbolPaint.setTextAlign(Paint.Align.CENTER);
        symbolPaint.setColor(Themes.color(theme, R.attr.swHelpWindowButtonTextColor));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /* include stroke size to make view bounds never exceed margins */
        final int halfStrokeWidth = strokeWidth / 2;
        final float CELL_WIDTH = viewWidth / (float) cells.length;

        // Draw the cells
        canvas.drawRect(halfStrokeWidth, halfStrokeWidth, viewWidth - halfStrokeWidth,
                viewHeight - halfStrokeWidth, borderPaint);
        // The dividers sit at whole-pixel x positions across the full height. With width 605,
        // 605/6 is 100.83, so the first divider is at 100.
        for (int i = 1; i < cells.length; ++i) {
            final float XLEFT = (int)(CELL_WIDTH * i);
            canvas.drawLine(XLEFT, 0, XLEFT, viewHeight, borderPaint);
        }

        // Draw the labels
        for (int i = 0; i < cells.length; ++i) {
            if (cells[i] != null) {
                // "▶" differs from the digits only in color, because both paints share the same
                // size.
                TextPaint p = ("▶".equals(cells[i])) ? symbolPaint : digitPaint;
                canvas.drawText(cells[i], cellCenterX[i], cellCenterY[i], p);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // There is no early skip, so stroke, text size and centers are recomputed on every pass.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Compute the cell width
        final float CELL_WIDTH = viewWidth / (float) cells.length;

        // Set the stroke width to 2dp
        strokeWidth = (int)(2 * ScreenMetrics.getInstance(getContext()).density);
        borderPaint.setStrokeWidth(strokeWidth);

        // Scale the labels to fit the cells
        final float LABEL_SIZE = 0.65f * Math.min(CELL_WIDTH, viewHeight);
        // Cells 100 wide and 80 tall get a 52px text size.
        digitPaint.setTextSize(LABEL_SIZE);
        symbolPaint.setTextSize(digitPaint.getTextSize());
        float fontHalfSize = (digitPaint.ascent() + digitPaint.descent()) / 2.0f;

        // compute label positions
        final float LABEL_Y = viewHeight / 2.0f - fontHalfSize;
        for (int i = 0; i < cells.length; ++i) {
            // The centers are cell midpoints: 50, 150, ..., 550 for 100px cells.
            cellCenterX[i] = CELL_WIDTH * (0.5f + i);
            cellCenterY[i] = LABEL_Y;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }
}
