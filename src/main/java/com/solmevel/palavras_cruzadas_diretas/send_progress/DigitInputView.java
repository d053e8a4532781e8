/*
 * Draws a numeric keypad of four rows by three columns and keeps its geometry in fields. onMeasure
 * turns the view size into key rectangles, label baselines, a corner radius and the delete-image
 * bounds, and onDraw only reads those fields. So drawing depends on a measure pass having run
 * first. Keys with a negative code get the second fill colour and no text label, and the bitmap
 * from keyboardImage is drawn inside the bottom-right key. ProgressPage, which hosts the keypad,
 * fills in progressPage.
 */
package com.solmevel.palavras_cruzadas_diretas.send_progress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Themes;

import app.prefs.TypefaceHolder;

import ui.alvolia.ScreenMetrics;
import ui.alvolia.ImageCache;

/**
 * This class represents a keyboard with 4 rows of three keys.
 * <p>
 * see {@link ProgressPage} for its use.
 */
// keyboard layout:
/*
 * [ 1 2 3 ]
 * [ 4 5 6 ]
 * [ 7 8 9 ]
 * [   0 D ]
 */
public class DigitInputView extends View {
    /**
     * Codes are indexed [row][column]; -1 marks the bottom-right key and -2 the bottom-left key,
     * and onDraw treats both negatives the same way.
     */
    public static final int[][] keyCodes = {{1, 2, 3}, {4, 5, 6}, {7, 8 ,9}, {-2, 0, -1}};
    /**
     * Must have the same shape as keyCodes, since both are read with the same indices.
     */
    public static final String[][] keyLabels = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8" ,"9"}, {""  , "0", "D"}};
    /**
     * columnCount comes from the first row alone, so every row needs exactly three entries.
     */
    public static final int rowCount = keyCodes.length, columnCount = keyCodes[0].length;

    public ProgressPage progressPage;

    /* image drawn on the delete key */
    public ImageCache keyboardImage;


    /**
     * Fill for keys with a code of zero or more.
     */
    public final Paint keyPaint;
    /**
     * Fill for the keys with negative codes.
     */
    public final Paint deletePaint;

    public final TextPaint labelPaint;

    /* regarding layout */
    public int viewWidth;
    /**
     * Starting at -1 keeps the first onMeasure from taking the early skip, because a real size is
     * never negative.
     */
    public int viewHeight;


    /* set in onMeasure for use in onDraw */
    public float cornerRadius;


    /**
     * The next four fields are allocated once here and overwritten in place on each full measure.
     */
    public final RectF[][] keyRects;
    public final float[][] textX;
    public final float[][] textY;
    public final RectF bitmapBounds;

    {
        progressPage = null;

        keyboardImage = null;

        keyPaint = new Paint();
        deletePaint = new Paint();

        labelPaint = new TextPaint();

        viewWidth = -1;
        viewHeight = -1;

        cornerRadius = 0.0f;

        keyRects = new RectF[rowCount][columnCount];
        textX = new float[rowCount][columnCount];
        textY = new float[rowCount][columnCount];
        bitmapBounds = new RectF();

        // The rectangles are created up front so onMeasure only sets their coordinates.
        for (int rowIdx = 0; rowIdx < rowCount; ++rowIdx)
            for (int columnIdx = 0; columnIdx < columnCount; ++columnIdx)
                keyRects[rowIdx][columnIdx] = new RectF();
    }

    /**
     * this constructors is needed for inflating a layout XML.
     */
    public DigitInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touches are handed to a separate listener object that receives this view.
        setOnTouchListener(new KeyTouchListener(1, this));

        Resources.Theme theme = context.getTheme();
        // The theme code picks which ImageCache instance supplies the delete bitmap.
        int themeStyle = Themes.themeCode(theme);
        // onDraw reads keyboardImage.deleteKeyBitmap, so this must succeed before the first draw.
        keyboardImage = ImageCache.getInstance(context, themeStyle);

        keyPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        keyPaint.setColor(Themes.color(theme, R.attr.swProgKeybrdBack));

        deletePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        deletePaint.setColor(Themes.color(theme, R.attr.swProgKeybrdDelBack));

        TypefaceHolder t = TypefaceHolder.from(context);
        labelPaint.setTypeface(t.bodyTypeface);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Themes.color(theme, R.attr.swProgKeybrdText));
    }

    /**
     * Draws the key boxes, the labels of the non-negative keys and the image on the delete key.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the key boxes
        for (int rowIdx = 0; rowIdx < rowCount; ++rowIdx) {
            for (int columnIdx = 0; columnIdx < columnCount; ++columnIdx) {
                // The row loop and the label loop are separate, so every box is painted before any
                // text.
                canvas.drawRoundRect(keyRects[rowIdx][columnIdx], cornerRadius, cornerRadius,
                        (keyCodes[rowIdx][columnIdx] >= 0) ? keyPaint : deletePaint);
            }
        }

        // Draw the labels
        for (int rowIdx = 0; rowIdx < rowCount; ++rowIdx) {
            for (int columnIdx = 0; columnIdx < columnCount; ++columnIdx) {
                // Negative keys are left without text, including the "D" label on the delete key.
                if (keyCodes[rowIdx][columnIdx] >= 0)
                    canvas.drawText(keyLabels[rowIdx][columnIdx],
                            textX[rowIdx][columnIdx], textY[rowIdx][columnIdx], labelPaint);
            }
        }

        // Draw delete image
        canvas.drawBitmap(keyboardImage.deleteKeyBitmap, null, bitmapBounds, null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // EARLY SKIP; we will recompute only if the size has changed
        if (this.viewWidth == viewWidth && this.viewHeight == viewHeight) {
            // An unchanged size keeps the geometry computed by the last full pass.
            setMeasuredDimension(viewWidth, viewHeight);
            return;
        }

        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        // Make the keyboard fill the whole view
        ScreenMetrics metrics = ScreenMetrics.getInstance(getContext());
        // Spacing is width/32, clamped to 8–12 dp; at width 320 px and density 2 it is max(16,
        // min(24, 10)) = 16 px.
        final float MIN_SPACING = 8.0f * metrics.density;
        final float MAX_SPACING = 12.0f * metrics.density;
        final float SPACING = Math.max(MIN_SPACING, Math.min(MAX_SPACING, this.viewWidth / 32.0f));
        // Truncating to int can leave pixels unused; width 330 with spacing 16 gives (330-32)/3 =
        // 99.33, so keys are 99 px wide.
        final int keyWidth = (int)((this.viewWidth - SPACING * (columnCount - 1)) / columnCount);
        final int keyHeight = (int)((this.viewHeight - SPACING * (rowCount - 1)) / rowCount);
        cornerRadius = 0.15f * Math.min(keyWidth, keyHeight);

        // compute correct SPACING as there might have been rounding of values
        final float NEW_SPACING_X = (this.viewWidth - columnCount * keyWidth) / (float)(columnCount - 1);
        // Spreading the leftover pixels into the gaps makes the keys span the view exactly; in the
        // width case above the gap becomes (330-297)/2 = 16.5 px.
        final float NEW_SPACING_Y = (this.viewHeight - rowCount * keyHeight) / (float)(rowCount - 1);

        // Scale the labels to fit the keys
        final float LABEL_SIZE = 0.65f * Math.min(keyWidth, keyHeight);
        labelPaint.setTextSize(LABEL_SIZE);
        // ascent() is negative and descent() positive, so this is half the text height measured
        // from the baseline, usually a negative number.
        float fontHalfSize = (labelPaint.ascent() + labelPaint.descent()) / 2.0f;

        // compute key rects and label positions
        for (int rowIdx = 0; rowIdx < rowCount; ++rowIdx) {
            for (int columnIdx = 0; columnIdx < columnCount; ++columnIdx) {
                // Keys are placed from the view's own origin, with no padding.
                final float KEY_LEFT = (keyWidth + NEW_SPACING_X) * columnIdx;
                keyRects[rowIdx][columnIdx].left = KEY_LEFT;
                keyRects[rowIdx][columnIdx].right = KEY_LEFT + keyWidth;

                final float KEY_TOP = (keyHeight + NEW_SPACING_Y) * rowIdx;
                keyRects[rowIdx][columnIdx].top = KEY_TOP;
                keyRects[rowIdx][columnIdx].bottom = KEY_TOP + keyHeight;

                textX[rowIdx][columnIdx] = (keyRects[rowIdx][columnIdx].left + keyRects[rowIdx][columnIdx].right) / 2.0f;
                // Subtracting the negative half-height pushes the baseline down so the glyphs sit
                // vertically centred in the key.
                textY[rowIdx][columnIdx] = (keyRects[rowIdx][columnIdx].top + keyRects[rowIdx][columnIdx].bottom) / 2.0f
                        - fontHalfSize;
            }
        }

        // Compute the displayed image location
        final float IMG_SIZE = 0.75f * Math.min(keyWidth, keyHeight);
        // Image side is 75% of the smaller key side; with 96×88 keys it is 66 px, inset (96-66)/2
        // = 15 px horizontally and (88-66)/2 = 11 px vertically.
        bitmapBounds.left = keyRects[rowCount - 1][columnCount - 1].left +
                (keyWidth - IMG_SIZE) / 2.0f;
        bitmapBounds.top = keyRects[rowCount - 1][columnCount - 1].top +
                (keyHeight - IMG_SIZE) / 2.0f;
        bitmapBounds.right = bitmapBounds.left + IMG_SIZE;
        bitmapBounds.bottom = bitmapBounds.top + IMG_SIZE;

        setMeasuredDimension(viewWidth, viewHeight);
    }
}
