/*
 * Lays out a screen with a full-width header strip on top and, below it, a centered title,
 * instructions, digit row and keypad placed as one block. initViews looks up the five children by
 * id once and sets their typefaces, and both onMeasure and onLayout call it first. onMeasure sizes
 * the children only when the incoming size changes, and it stores gap, which onLayout then reads,
 * so layout relies on a measure pass having run. Widths are limited by the height left under the
 * header and grow sub-linearly past a scaled limit.
 */
package com.solmevel.palavras_cruzadas_diretas.send_progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmevel.palavras_cruzadas_diretas.R;

import app.prefs.TypefaceHolder;
import ui.alvolia.ScreenMetrics;

public class ProgressReceiveLayout extends ViewGroup {

    public ScreenMetrics scale = null;

    /**
     * These hold the size from the last measure pass. The -1 start makes the first onMeasure
     * always measure the children, and an unchanged size skips measuring them again.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;

    /**
     * This is the vertical spacing, which onMeasure sets to half the digit row height.
     */
    public int gap = 0;

    public View header = null;
    public TextView title = null;
    public TextView instructions = null;
    public View digitRow = null;
    public View keys = null;

    public ProgressReceiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        scale = ScreenMetrics.getInstance(context);
    }

    public final void initViews() {

        // A non-null header means the lookup is done. The layout must hold all five ids, because
        // title and instructions get typefaces right away.
        if (header != null)
            return;

        header = findViewById(R.id.prog_get_header);
        title = findViewById(R.id.prog_get_title);
        instructions = findViewById(R.id.prog_get_instr);
        digitRow = findViewById(R.id.prog_get_dig_row);
        keys = findViewById(R.id.prog_get_keys);

        TypefaceHolder tfHolder = TypefaceHolder.load(getContext());
        title.setTypeface(tfHolder.titleTypeface);
        instructions.setTypeface(tfHolder.bodyTypeface);
    }

    /**
     * MAX_W times scaleFactor is the width where growth turns sub-linear. MAX_W_POW / 1000 is the
     * 0.8 exponent used for text width. MAX_W_SCALE takes 85% of computeScaledSize's result.
     */
    private static final int MAX_W = 550;
    private static final int MAX_W_POW = 800;
    private static final float MAX_W_SCALE = 0.85f;

    /**
     * The width is capped at MAX_W * scale, the excess is added back raised to 0.815, and the sum
     * is cut to 85%. At scale 1, w 1000 gives base 550 and extra 450, which adds about 145, so
     * resW is 695 and the result is about 590.75. At scale 1, w 400 gives 340.
     */
    public static float computeScaledSize(int w, float scale) {

        final int maxW = (int) (MAX_W * scale);

        int baseW = Math.min(w, maxW);
        int extraW = Math.max(0, w - maxW);

        // Width beyond the limit grows sub-linearly.
        int resW = (int) (Math.pow(extraW, 0.815f) + baseW);

        return resW * MAX_W_SCALE;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        initViews();

        final int w = MeasureSpec.getSize(widthMeasureSpec);
        final int h = MeasureSpec.getSize(heightMeasureSpec);

        if ((lastWidth != w) || (lastHeight != h)) {

            lastWidth = w;
            lastHeight = h;

            final float scaleFactor = scale.scaleFactor;

            header.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (scaleFactor * 60), MeasureSpec.EXACTLY));

            // Fit in maximum scaled width.
            int maxW = (int) ((h - header.getMeasuredHeight()) * 0.825f);
            // Content width is at most 82.5% of the height under the header. For w 1200, h 800,
            // scale 1 and a 60 px header, this is 610.
            int measuredW = Math.min(w, maxW);
            int textMaxW = (int) (500 * scaleFactor);
            // This uses a limit of 500 * scaleFactor and an exponent of 0.8. A measuredW of 610
            // gives 500 + 110^0.8, which is about 542.
            int textW = (int) (Math.pow(Math.max(0, measuredW - textMaxW), (float) MAX_W_POW * 0.001f)
                    + Math.min(measuredW, textMaxW));

            title.measure(
                    MeasureSpec.makeMeasureSpec(textW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));

            instructions.measure(
                    MeasureSpec.makeMeasureSpec(textW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));

            // Fit in maximum scaled width.
            float keysW = computeScaledSize(measuredW, scaleFactor);
            float digRowW = computeScaledSize(measuredW, scaleFactor);
            digRowW *= 0.95f;

            float digRowH = digRowW / 6;    // Digit row height is a sixth of its width.

            // With measuredW 610 at scale 1, the keys are about 491 by 343, the digit row 466 by
            // 77, and gap is 38.
            gap = (int) (digRowH / 2);

            digitRow.measure(
                    MeasureSpec.makeMeasureSpec((int) digRowW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) digRowH, MeasureSpec.EXACTLY));

            keys.measure(
                    MeasureSpec.makeMeasureSpec((int) keysW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)(keysW*0.7f), MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(w, h);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {

        initViews();

        final float scaleFactor = scale.scaleFactor;

        final int w = r - l;

        int y = header.getMeasuredHeight();
        header.layout(0, 0, w, y);

        int baseY = y;

        // The block height is the four children plus three gaps.
        y = gap * 3;
        y += title.getMeasuredHeight();

        y += instructions.getMeasuredHeight();

        y += digitRow.getMeasuredHeight();

        y += keys.getMeasuredHeight();

        int availableSpace = b - baseY - y;

        // Half of the leftover height goes above the block, which centers it under the header.
        int currY = baseY + (int) (0.5f*availableSpace);

        y = title.getMeasuredHeight();
        int x = title.getMeasuredWidth();
        x = (w-x)/2;
        title.layout(x, currY, x + title.getMeasuredWidth(), currY+y);
        // The space between title and instructions is 12 * scaleFactor less than a full gap.
        currY += y + gap - (int)(12*scaleFactor);

        // Instructions share the title's horizontal bounds.
        y = instructions.getMeasuredHeight();
        // Title and instructions were both measured to textW, so the title's width also fits the
        // instructions.
        instructions.layout(x, currY, x + title.getMeasuredWidth(), currY+y);
        currY += y + gap;

        y = digitRow.getMeasuredHeight();
        x = digitRow.getMeasuredWidth();
        x = (w-x)/2;
        digitRow.layout(x,currY, x + digitRow.getMeasuredWidth(), currY+y);
        currY += y + gap;

        y = keys.getMeasuredHeight();
        x = keys.getMeasuredWidth();
        x = (w-x)/2;
        keys.layout(x,currY, x + keys.getMeasuredWidth(), currY+y);
    }
}
