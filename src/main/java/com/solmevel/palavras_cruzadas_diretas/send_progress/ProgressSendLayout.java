/*
 * Lays out a screen with a full-width header, a centered title, a digit row, scrollable
 * instructions, and a key pinned 32 * scaleFactor above the bottom. On its first call, initViews
 * looks up the five children, sets their typefaces and builds the two-step instruction text.
 * onMeasure sizes the children only when the size changes and reuses
 * ProgressReceiveLayout.computeScaledSize for the digit row. Instructions get whatever height the
 * other parts leave. onLayout places the key first, because the position of everything else is
 * computed from its top.
 */
package com.solmevel.palavras_cruzadas_diretas.send_progress;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import spans.NumberSpan;

import com.solmevel.palavras_cruzadas_diretas.R;

import app.prefs.TypefaceHolder;
import ui.alvolia.ScreenMetrics;

public class ProgressSendLayout extends ViewGroup {

    public ScreenMetrics scale = null;

    public int lastWidth = -1;
    public int lastHeight = -1;

    public View header = null;
    public TextView title = null;
    public TextView instructions = null;
    public View digits = null;
    public View pageGenKey = null;

    /**
     * This is the vertical spacing, 14 * scaleFactor, set in onMeasure and read by onLayout.
     */
    public int gap = 0;

    public ProgressSendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        scale = ScreenMetrics.getInstance(context);
    }

    public final void initViews() {

        // header doubles as the done flag, so the spans and movement method are set up only once.
        if (header != null)
            return;

        header = findViewById(R.id.prog_send_header);
        title = findViewById(R.id.prog_send_title);
        instructions = findViewById(R.id.prog_send_instr);
        digits = findViewById(R.id.prog_send_digits);
        pageGenKey = findViewById(R.id.prog_page_gen_key);

        TypefaceHolder tfHolder = TypefaceHolder.load(getContext());
        title.setTypeface(tfHolder.titleTypeface);
        instructions.setTypeface(tfHolder.bodyTypeface);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Add numbering format to instruction steps.
        {
            final float scaleFactor = scale.scaleFactor;
            final int textBaseSize = (int) (scaleFactor * 24);

            String stepStr = getResources().getString(R.string.sw_prog_send_step1);
            NumberSpan numberSpan = new NumberSpan("1.", textBaseSize);
            int start = builder.length();
            builder.append(stepStr);
            int end = builder.length();
            // With INCLUSIVE_EXCLUSIVE, text later inserted at the start of the span joins it, but
            // text inserted at its end does not.
            builder.setSpan(numberSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Add space between lines
            RelativeSizeSpan spaceRatio = new RelativeSizeSpan((0.4f));
            // The blank line between the two steps is drawn at 40% of the text size, which makes
            // the gap between them smaller.
            start = builder.length();
            builder.append("\n\n");
            end = builder.length();
            builder.setSpan(spaceRatio, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            stepStr = getResources().getString(R.string.sw_prog_send_step2);
            numberSpan = new NumberSpan("2.", textBaseSize);
            start = builder.length();
            builder.append(stepStr);
            end = builder.length();
            builder.setSpan(numberSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // onMeasure caps the height of instructions, so the scrolling set next keeps longer text
        // reachable.
        instructions.setText(builder);

        // Enable scrolling.
        instructions.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * These match ProgressReceiveLayout. 550 * scaleFactor is the limit for both the key inset and
     * text-width growth, and MAX_W_POW gives the 0.8 exponent.
     */
    private static final int MAX_W = 550;
    private static final int MAX_W_POW = 800;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        initViews();

        final int w = MeasureSpec.getSize(widthMeasureSpec);
        final int h = MeasureSpec.getSize(heightMeasureSpec);

        if ((lastWidth != w) || (lastHeight != h)) {

            lastWidth = w;
            lastHeight = h;

            final float scaleFactor = scale.scaleFactor;

            gap = (int) (14 * scaleFactor);

            header.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (scaleFactor * 60), MeasureSpec.EXACTLY));

            // Fit in maximum scaled width.
            int maxW = (int) ((h - header.getMeasuredHeight()) * 0.85f);
            // Content width is at most 85% of the height under the header. With w 1200, h 800,
            // scale 1 and a 60 px header, this is 629.
            int measuredW = Math.min(w, maxW);

            // The digit row is 95% of the shared scaled size, and its height is a sixth of its
            // width.
            float digRowW = ProgressReceiveLayout.computeScaledSize(measuredW, scaleFactor);

            digRowW *= 0.95f;

            digits.measure(
                    MeasureSpec.makeMeasureSpec((int) digRowW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (digRowW / 6.0f), MeasureSpec.EXACTLY));

            // Below 550 * scaleFactor the key spans the full width. Wider views make it 16 *
            // scaleFactor narrower, for example 1184 for w 1200 at scale 1.
            final int pageGenKeyMaxW = (w < (MAX_W * scaleFactor)) ? w : (int) (w - 16 * scaleFactor);

            pageGenKey.measure(
                    MeasureSpec.makeMeasureSpec(pageGenKeyMaxW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (70 * scaleFactor), MeasureSpec.AT_MOST));

            // Text width is capped at 550 * scaleFactor, and the excess is added back raised to
            // 0.8. At scale 1, 629 becomes 550 + 79^0.8, about 582. The digit row above used the
            // value from before this step.
            int extraW = Math.max(0, measuredW - (int) (MAX_W * scaleFactor));
            measuredW = Math.min(measuredW, (int) (MAX_W * scaleFactor));

            measuredW = (int) (measuredW + Math.pow(extraW, (float) MAX_W_POW * 0.001f));

            title.measure(
                    MeasureSpec.makeMeasureSpec(measuredW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));

            // Instructions are measured last because their cap subtracts every other measured
            // height, plus 32 * scaleFactor and 6.5 gaps, from h. The cap never goes below h / 5,
            // which is 160 for h 800.
            int maxH = (int) (32 * scaleFactor);
            maxH += digits.getMeasuredHeight() + (int) (gap * 6.5f) + header.getMeasuredHeight() + title.getMeasuredHeight() + pageGenKey.getMeasuredHeight();
            maxH = Math.max(h / 5, h - maxH);

            instructions.measure(
                    MeasureSpec.makeMeasureSpec(measuredW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST));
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

        y = pageGenKey.getMeasuredHeight();
        int x = pageGenKey.getMeasuredWidth();
        x = (w - x) / 2;
        // The bottom edge of the key sits 32 * scaleFactor above the bottom of this view.
        int currY = (b - t) - (int) (32 * scaleFactor);
        pageGenKey.layout(x, currY - y, x + pageGenKey.getMeasuredWidth(), currY);

        // The block height uses the 2.5 gaps applied below. The top offset is half of the space
        // between header and key, less one gap. It turns negative when the block is taller than
        // that space.
        y = (int) (gap * 2.5f);
        y += title.getMeasuredHeight();
        y += instructions.getMeasuredHeight();
        y += digits.getMeasuredHeight();
        y = (pageGenKey.getTop() - header.getMeasuredHeight() - gap - y) / 2;
        currY = header.getMeasuredHeight() + y;

        x = title.getMeasuredWidth();
        y = title.getMeasuredHeight();
        x = (w - x) / 2;
        title.layout(x, currY, x + title.getMeasuredWidth(), currY + y);
        // 1.5 gaps after the title and 1 after the digits make up the 2.5 gaps counted above.
        currY += y + (int)(gap*1.5f);

        y = digits.getMeasuredHeight();
        x = digits.getMeasuredWidth();
        x = (w - x) / 2;
        digits.layout(x, currY, x + digits.getMeasuredWidth(), currY + y);
        currY += y + gap;

        y = instructions.getMeasuredHeight();
        x = instructions.getMeasuredWidth();
        x = (w - x) / 2;
        instructions.layout(x, currY, x + instructions.getMeasuredWidth(), currY + y);
    }
}
