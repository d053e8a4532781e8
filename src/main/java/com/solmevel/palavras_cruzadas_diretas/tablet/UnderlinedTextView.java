/*
 * Wraps a TextView child and draws a line under it in the theme color
 * swSideQuestionUnansweredColor, 2 * scaleFactor thick. The child is looked up on the first
 * measure, layout or draw. onMeasure gives the child the full height less bottomOffset, and onDraw
 * draws the line at the child's measured height across the child's measured width.
 */
package com.solmevel.palavras_cruzadas_diretas.tablet;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmevel.palavras_cruzadas_diretas.R;

import ui.alvolia.ScreenMetrics;

public class UnderlinedTextView extends ViewGroup {

    public TextView textView = null;

    public final Paint paint = new Paint();

    /**
     * This is the band kept free below the text in onMeasure, and the underline lies on its top
     * edge.
     */
    public int bottomOffset = 0;

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // ViewGroups skip onDraw by default, so without this call the underline would never be
        // drawn.
        setWillNotDraw(false);

        final Resources.Theme theme = context.getTheme();

        TypedValue colorVal = new TypedValue();
        theme.resolveAttribute(R.attr.swSideQuestionUnansweredColor, colorVal, true);

        paint.setColor(colorVal.data);
        paint.setStrokeWidth(ScreenMetrics.getInstance(getContext()).scaleFactor * 2);
    }

    public final void findTextView() {

        final int childCount = getChildCount();

        // The loop runs to the end, so the last TextView child is the one kept. If there is no
        // TextView child, textView stays null.
        for (int i = 0; i < childCount; ++i) {

            View child = getChildAt(i);

            if (child instanceof TextView) {
                textView = (TextView) child;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (textView == null) {
            findTextView();
        }

        final float lineY = textView.getMeasuredHeight();
        final float lineWidth = textView.getMeasuredWidth();

        canvas.drawLine(0, lineY, lineWidth, lineY, paint);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {

        if (this.textView == null) {
            findTextView();
        }

        textView.layout(0,0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (textView == null) {
            findTextView();
        }

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The child's width is at most the available size, and its height is exactly what is left
        // after bottomOffset.
        textView.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(heightSize-bottomOffset,MeasureSpec.EXACTLY));

        setMeasuredDimension(widthSize, heightSize);
    }
}
