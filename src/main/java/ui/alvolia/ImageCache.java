/*
 * Draws the game's tile and key bitmaps in code for one theme and keeps them in one shared
 * instance. getInstance rebuilds everything when asked for another theme, so every theme switch
 * redraws all bitmaps. Theme 2 picks night colours; any other id gets day colours.
 */
package ui.alvolia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Tile and cell images of the game screen for one theme (1 day, 2 night): letter tile, empty
 * slot, success and error tiles, and the corner marker of a cell opened by help. Drawn once per
 * theme as plain rounded shapes.
 */
public final class ImageCache {
    /**
     * Replaced under the class lock in getInstance.
     */
    public static ImageCache instance = null;

    public final int themeId;
    public final Bitmap tileBackground;
    public final Bitmap slotBackground;
    public final Bitmap successBackground;
    public final Bitmap errorBackground;
    /** The corner marker of a cell opened by help. */
    public final Bitmap revealedMarker;
    /** The delete key of the progress key pad. */
    public final Bitmap deleteKeyBitmap;

    private ImageCache(Context context, int themeId) {
        this.themeId = themeId;
        boolean night = themeId == 2;
        // Each tile takes a fill colour and a border colour, both chosen by night.
        tileBackground = tile(night ? 0xFF3A4A60 : 0xFFFFFFFF, night ? 0xFF7FB2E5 : 0xFF2D6CB5);
        slotBackground = tile(night ? 0xFF2A3140 : 0xFFE3ECF7, night ? 0xFF3A4455 : 0xFFC5D3E3);
        successBackground = tile(night ? 0xFF2E6B3A : 0xFFB9E8C2, night ? 0xFF4CAF50 : 0xFF3C9A4B);
        errorBackground = tile(night ? 0xFF7A2E2E : 0xFFF6C1C1, night ? 0xFFE57373 : 0xFFD9534F);
        revealedMarker = marker(night ? 0xFF7FB2E5 : 0xFF2D6CB5);
        deleteKeyBitmap = deleteKey(night ? 0xFFE0E6EE : 0xFF222222);
    }

    public static synchronized ImageCache getInstance(Context context, int themeId) {
        if (instance == null || instance.themeId != themeId) {
            instance = new ImageCache(context, themeId);
        }
        return instance;
    }

    /**
     * Draws a 64 by 64 tile: a filled rounded square inset 2 px with corner radius 10, then a 3 px
     * border in the second colour on top.
     */
    private static Bitmap tile(int fill, int border) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke is centred on the edge, so the 2 px inset leaves room for its outer 1.5 px
        // and the border is not clipped.
        RectF rect = new RectF(2, 2, 62, 62);
        paint.setColor(fill);
        canvas.drawRoundRect(rect, 10, 10, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(border);
        canvas.drawRoundRect(rect, 10, 10, paint);
        return bitmap;
    }

    /** The delete key of the digit pad: its word, as the key has no art. */
    private static Bitmap deleteKey(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(17);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text is centred on x 32; baseline 38 puts 17 px text near mid-height.
        canvas.drawText("Apagar", 32, 38, paint);
        return bitmap;
    }

    /** A small triangle in the top right corner. */
    private static Bitmap marker(int color) {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        android.graphics.Path path = new android.graphics.Path();
        // The path runs top-left, top-right, bottom-right, so the filled triangle covers the
        // upper-right half of the 32 px square.
        path.moveTo(0, 0);
        path.lineTo(32, 0);
        path.lineTo(32, 32);
        path.close();
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
