/*
 * Draws one tile of the level list. A shadowed rounded card shows a grid preview, and the
 * preview's progress comes from the saved LevelState at index. The caller supplies a shared
 * PaintSet with the shapes, paints and bitmaps, and calls setIndex when binding the tile; until
 * itemStyle is set, nothing is drawn. A level with no state draws an empty grid. Partial progress
 * fills the first fillPart FillRects shapes over the grid, and a value past the shape count shows
 * the filled-grid image.
 */
package com.solmevel.palavras_cruzadas_diretas.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;


import app.board.FillRects;
import ui.alvolia.PaintSet;

import app.prefs.LevelState;

public class StartLevelItemView extends View {
    public PaintSet itemStyle = null;
    public int index = 0;

    public StartLevelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (itemStyle == null) {
            return;
        }

        // The shadow is drawn before the card so the card covers it, and both use cellSize as the
        // corner radius.
        canvas.drawRoundRect(itemStyle.bottomRect, itemStyle.cellSize, itemStyle.cellSize,
                itemStyle.shadowPaint);
        canvas.drawRoundRect(itemStyle.cellRect, itemStyle.cellSize, itemStyle.cellSize,
                itemStyle.bitmapPaint);

        int fillPart = 0;
        if (itemStyle.cellData != null) {
            // cellData.data holds one LevelState per level, indexed by the tile's position. A
            // missing entry counts as no progress.
            LevelState state = ((LevelState[]) itemStyle.cellData.data)[index];
            if (state != null) {
                fillPart = state.fillPart;
            }
        }

        // More filled parts than shapes means the level is complete
        if (fillPart > FillRects.rects.length) {
            canvas.drawBitmap(
                    (Bitmap) itemStyle.gridImages.filledGridBitmap,
                    null,
                    itemStyle.previewRect,
                    null
            );
        } else {
            canvas.drawBitmap(
                    (Bitmap) itemStyle.gridImages.gridBitmap,
                    null,
                    itemStyle.previewRect,
                    null
            );

            // FillRects rects are in a 256-unit space scaled to the preview; e.g. a preview
            // 128 px wide gives factor 0.5.
            float factor = itemStyle.previewRect.width()/256f;
            // Shapes are filled in array order, so fillPart 3 paints the first three rects.
            for (int j = 0; j < fillPart; j++) {
                Rect cell = FillRects.rects[j];
                canvas.drawRect(
                        itemStyle.previewRect.left + factor * cell.left,
                        itemStyle.previewRect.top + factor * cell.top,
                        itemStyle.previewRect.left + factor * cell.right,
                        itemStyle.previewRect.top + factor * cell.bottom,
                        itemStyle.fillPaint
                );
            }

        }

        String title = "\u2116 " + (index + 1);
        // Numbers up to 999 use hintPaint at bottomY. Higher numbers use letterPaint, raised by
        // textOffset.
        if (index < 999) {
            canvas.drawText(title, itemStyle.centerX, itemStyle.bottomY,
                    itemStyle.hintPaint);
        } else {
            canvas.drawText(title, itemStyle.centerX,
                    itemStyle.bottomY - itemStyle.textOffset, itemStyle.letterPaint);
        }
    }

    /**
     * The accessibility description carries the same 1-based level number that is drawn on the
     * tile.
     */
    public void setIndex(int i) {
        index = i;
        setContentDescription("Palavras Cruzadas " + (i+1));
    }
}
