/*
 * Holds the paints, rectangles and sizes that StartLevelAdapter.updateItemSize computes; one
 * shared instance is handed to the item views of solved levels.
 */
package ui.alvolia;

import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import app.prefs.LevelRecord;
import app.prefs.TaggedHolder;

public final class PaintSet
{
	public LevelRecord gridImages;
	public int textOffset;
	public TextPaint letterPaint;
	public RectF bottomRect;
	public RectF previewRect;
	public RectF cellRect;
	public Paint fillPaint;
	public int centerX;
	public int bottomY;
	public TextPaint hintPaint;
	public TaggedHolder cellData;
	public int cellSize;
	public Paint bitmapPaint;
	public Paint shadowPaint;
}
