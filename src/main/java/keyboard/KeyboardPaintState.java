/*
 * Holds the paints, caches and key geometry shared by one keyboard. KeyboardView.onMeasure fills
 * these fields, and the same instance is handed to every key and to the overlay.
 */
package keyboard;

import ads.AdManager;

import android.graphics.Paint;
import android.graphics.RectF;

import app.storage.LetterBitmapCache;

import ui.alvolia.ImageCache;

public final class KeyboardPaintState {
   public ImageCache palette = null;
   public LetterBitmapCache letterBitmaps = null;
   public Paint keyPaint = null;
   public Paint keyPressedPaint = null;
   public Paint letterPaint = null;
   public Paint borderPaint = null;
   public AdManager soundPlayer = null;
   public float textScale = 0.0F;
   public final RectF bounds = new RectF();
   /**
    * Two slots that onMeasure fills: the centred icon square and the top-right corner square of a
    * key.
    */
   public final RectF[] keyRects = new RectF[2];
   public final RectF shadowBounds = new RectF();
   public final RectF borderBounds = new RectF();
   public float keyWidth = 0.0F;
   public float keyHeight = 0.0F;
   public float keyPad = 0.0F;
   public int gapPx = 0;
   public float margin = 0.0F;
   public final RectF spaceRect = new RectF();
   public final RectF topRect = new RectF();
   public final RectF bottomRect = new RectF();
}
