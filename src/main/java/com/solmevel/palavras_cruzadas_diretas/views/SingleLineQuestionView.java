/*
 * Shows one puzzle question as centred, word-wrapped text filling a fixed-height view, with an
 * optional highlight box behind it. onMeasure turns the view size into three text sizes plus a
 * reduced one, and clears the cached layouts whenever the size changes. onDraw builds the layout
 * for questionIndex once per size, shrinking the text step by step until it fits, and then centres
 * it vertically. The caller sets questionData, questionIndex, highlighted and the layouts array.
 * Touches go first to a GestureHelper wrapping an AlvoliaGestureListener.
 */
package com.solmevel.palavras_cruzadas_diretas.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Themes;

import ui.alvolia.ScreenMetrics;
import ui.alvolia.AlvoliaGestureListener;

import java.util.Arrays;

import model.Puzzle;

import app.prefs.TypefaceHolder;

public class SingleLineQuestionView extends View {
    public final ScreenMetrics settings;
    public final TextPaint textPaint;
    public final TextPaint mediumTextPaint;
    public final TextPaint largeTextPaint;
    public final TextPaint smallTextPaint;

    public final Paint highlightPaint;
    public boolean highlighted = false;
    public int viewWidth = -1;
    public int viewHeight = -1;
    public Puzzle questionData = null;
    /**
     * This is a cache of built layouts, one slot per question index. It must be allocated before
     * onMeasure or onDraw runs with a question shown, since both index into it.
     */
    public StaticLayout[] layouts = null;
    public int questionIndex = -1;
    public final RectF highlightRect = new RectF(
            0f, 0f, 0f, 0f);
    public gestures.GestureHelper gestureHelper = null;

    public SingleLineQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        AlvoliaGestureListener gestureListener = new AlvoliaGestureListener(1, this);
        settings = ScreenMetrics.getInstance(context);
        TypefaceHolder fonts = TypefaceHolder.getInstance(context);
        Resources.Theme theme = context.getTheme();
        int color = Themes.color(theme, R.attr.swSingleLineTextColor);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTypeface((Typeface) fonts.typeface);
        textPaint.setColor(color);
        // The three copies share the typeface, colour and anti-aliasing of textPaint. Their sizes
        // are set only in onMeasure.
        mediumTextPaint = new TextPaint(textPaint);
        largeTextPaint = new TextPaint(textPaint);
        smallTextPaint = new TextPaint(textPaint);
        gestureHelper = new gestures.GestureHelper(context, gestureListener);
        highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Themes.color(theme, R.attr.swCopyHighlight));
    }

    /**
     * The text wraps at the full view width with centred lines, normal line spacing and no extra
     * font padding.
     */
    public final StaticLayout makeLayout(String text, TextPaint textPaint) {
        return new StaticLayout(
                text,
                textPaint,
                viewWidth,
                Layout.Alignment.ALIGN_CENTER,
                1f, 0, false
        );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (questionIndex >= 0) {
            // This tries large text first, then medium if the result is taller than 90% of the
            // view. If it is still too tall, the raw question is reformatted by dropping "¦",
            // turning "\" into spaces and "¶" into a hyphen and line break, and drawn with the
            // base size. The reduced size is used only if that exceeds 95%.
            if (viewWidth >= 0 && layouts[questionIndex] == null) {
                String str = Puzzle.formatQuestion(questionData.questions[questionIndex]);
                layouts[questionIndex] = makeLayout(str, largeTextPaint);
                if (layouts[questionIndex].getHeight() > viewHeight * 0.9) {
                    layouts[questionIndex] = makeLayout(str, mediumTextPaint);
                }
                if (layouts[questionIndex].getHeight() > viewHeight * 0.9) {
                    str = questionData.questions[questionIndex]
                            .replace("¦", "")
                            .replace("\\", " ")
                            .replace("¶", "-\n");
                    layouts[questionIndex] = makeLayout(str, textPaint);
                    if (layouts[questionIndex].getHeight() > viewHeight * 0.95) {
                        layouts[questionIndex] = makeLayout(str, smallTextPaint);
                    }
                }
            }

            Layout layout = this.layouts[questionIndex];
            if (layout != null) {
                // With viewHeight 200 and a layout 120 px tall, the text is shifted down by 40 so
                // it sits centred.
                int offset = (viewHeight - layout.getHeight()) / 2;
                canvas.save();
                canvas.translate(0, offset);

                if (highlighted) {
                    float maxWidth = 0f;
                    float height;
                    if (questionIndex >= 0 && layouts[questionIndex] != null) {
                        StaticLayout currentLayout = layouts[questionIndex];
                        height = currentLayout.getHeight();
                        for (int i = 0; i < currentLayout.getLineCount(); i++) {
                            maxWidth = Math.max(maxWidth, currentLayout.getLineMax(i));
                        }
                    } else {
                        height = 0;
                    }
                    // The box is the widest line plus 12 dp, centred horizontally. With density 2,
                    // a widest line of 300 and viewWidth 400 it is 324 px wide and starts at x =
                    // 38. It spans from the top of the text to the layout height.
                    float width = settings.density*12 + maxWidth;
                    float startX = (viewWidth - width)/2;

                    highlightRect.left = startX;
                    highlightRect.right = startX + width;
                    highlightRect.bottom = height;
                    canvas.drawRect(highlightRect, highlightPaint);
                }

                layout.draw(canvas);

                canvas.restore();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The sizes and cache are recomputed only when the measured size actually changes.
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;

            float baseDimension = ScreenMetrics.getInstance(getContext()).density;

            // Worked example with viewWidth 1000, viewHeight 200 and density 2. The small size is
            // min(79.1, max(77, 36, 63.0)) = 77. The large size is max(87, 40, 69.0) = 87. Because
            // 1000 is not above 1100, the else branch runs: medium becomes 81 and large becomes
            // min(87, 136.4, 88.6) = 87. Medium then stays 81, and the reduced size is 73.15.
            float verticalLimit = viewHeight * 0.75f/1.1f;
            float smallTextSize = Math.min(
                    viewHeight * 0.5f * 0.87f / 1.1f,
                    Math.max(0.077f*viewWidth, Math.max(18f*baseDimension, viewWidth/23f*1.45f)
                    )
            );
            float mediumTextSize = 0.0423f*viewWidth;
            float largeTextSize = Math.max(0.087f*viewWidth, Math.max(20f*baseDimension, viewWidth/21f*1.45f));
            // On views wider than 550 dp, large text is capped at 95% of the vertical limit and at
            // 115% of the medium size. Otherwise it is capped at the full vertical limit and at
            // 115% of the small size.
            if (viewWidth > 550f*baseDimension && mediumTextSize > 0.001f + smallTextSize) {
                largeTextSize = Math.min(largeTextSize, Math.min(verticalLimit*0.95f, mediumTextSize*1.15f));
            } else {
                mediumTextSize = 0.081f*viewWidth;
                largeTextSize = Math.min(largeTextSize, Math.min(verticalLimit, smallTextSize*1.15f));
            }
            mediumTextSize = Math.max(Math.min(mediumTextSize, largeTextSize), smallTextSize);

            // When there is room between the small and large sizes but medium has been clamped
            // onto one of them, medium moves to their midpoint, so the fit steps in onDraw stay
            // distinct.
            if (0.001f + smallTextSize < largeTextSize) {
                if (0.001f + smallTextSize > mediumTextSize
                        || largeTextSize - 0.001f < mediumTextSize) {
                    mediumTextSize = (smallTextSize + largeTextSize)/2f;
                }
            }
            this.textPaint.setTextSize(smallTextSize);
            mediumTextPaint.setTextSize(mediumTextSize);
            largeTextPaint.setTextSize(largeTextSize);
            smallTextPaint.setTextSize(0.95f*smallTextSize);
            // Old layouts were built for the old width and sizes, so all are dropped. A redraw is
            // requested only if a question is showing.
            Arrays.fill(layouts, null);
            if (questionIndex >= 0) {
                invalidate();
            }
        }

        setMeasuredDimension(width, height);
    }

    // Gesture processing
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees each event first. Only events it does not handle reach the
        // default View handling.
        if (gestureHelper != null && gestureHelper.detector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
