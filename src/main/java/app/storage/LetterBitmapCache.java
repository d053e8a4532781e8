/*
 * Draws letters onto square bitmaps with one shared Paint and keeps them in a map keyed by the
 * string, so each distinct string is drawn once per cache. create works out the square size from
 * the view width and uses the holder's typeface or a bold default. getBitmap draws a new bitmap
 * only when the string is not in the map.
 */
package app.storage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import app.prefs.TypefaceHolder;

import java.util.HashMap;

/**
 * Renders the grid and keyboard letters: one square bitmap per letter, sized from the width of
 * the view that draws them, made on first use and kept. The empty string gives an empty bitmap.
 */
public final class LetterBitmapCache {
    public final int size;
    public final Typeface typeface;
    public final int color;
    public final int smallColor;
    public final HashMap<String, Bitmap> bitmaps = new HashMap<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LetterBitmapCache(int size, Typeface typeface, int color, int smallColor) {
        this.size = size;
        this.typeface = typeface;
        this.color = color;
        this.smallColor = smallColor;
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text at 80% of the square leaves a margin around each glyph.
        paint.setTextSize(size * 0.8f);
    }

    /** A renderer for a view width pixels wide: a letter is about a seventh of that width. */
    public static LetterBitmapCache create(int width, TypefaceHolder fonts, int color, int smallColor) {
        // Clamped to 24 to 256 px. Example: width 1080 gives 154, width 100 gives 14 which is
        // raised to 24, and width 2100 gives 300 which is cut to 256.
        int size = Math.max(24, Math.min(256, width / 7));
        Typeface typeface = fonts != null && fonts.typeface != null ? fonts.typeface : Typeface.DEFAULT_BOLD;
        return new LetterBitmapCache(size, typeface, color, smallColor);
    }

    public final Bitmap getBitmap(String letter) {
        if (letter == null) {
            // null is mapped to the same entry as the empty string, so both get one shared blank
            // bitmap.
            letter = "";
        }
        Bitmap bitmap = bitmaps.get(letter);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            if (letter.length() > 0) {
                Canvas canvas = new Canvas(bitmap);
                Rect bounds = new Rect();
                // The height is measured on a capital letter, not on the letter being drawn, so
                // all letters share one baseline.
                paint.getTextBounds("H", 0, 1, bounds);
                // A baseline at (size + capital height) / 2 centres a capital vertically. x is the
                // middle because the paint draws text centred.
                canvas.drawText(letter, size / 2.0f, (size + bounds.height()) / 2.0f, paint);
            }
            // Entries are never removed, so the map grows by one bitmap for each distinct string.
            bitmaps.put(letter, bitmap);
        }
        return bitmap;
    }
}
