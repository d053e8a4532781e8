/*
 * Draws one answer of the puzzle as a horizontal strip of cells, read from the AlvoliaView it is
 * attached to. onMeasure sizes each cell from the available width and the screen density, and the
 * view is exactly one cell tall. onDraw then works in layers. It paints the strip background,
 * switching to highlightPaint when this answer is the selected question, then adds markers for
 * revealed cells, the outer border and inner dividers, and finally the letter bitmaps. The paints,
 * cellIndex and alvoliaView are fields the caller must fill before drawing; until backgroundPaint
 * is set, nothing is drawn.
 */
package com.solmevel.palavras_cruzadas_diretas.views;

import app.storage.LetterBitmapCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ui.alvolia.ImageCache;
import ui.alvolia.ScreenMetrics;

import model.PuzzleCell;

public class AlvoliaListCellsView extends View {
    public int width = -1;
    public int cellSize;
    public int cellIndex;
    public Paint highlightPaint = null;
    public Paint backgroundPaint = null;
    public Paint gridPaint = null;
    public final RectF cellRect = new RectF();
    public AlvoliaView alvoliaView;

    public AlvoliaListCellsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        // A cell is at most 56 dp, or a ninth of 95% of the width if that is smaller. With density
        // 2 and width 1080 this gives min(112, 114) = 112. With density 3 and width 480 it gives
        // min(168, 50.7) = 50.
        cellSize = (int) Math.min((ScreenMetrics.getInstance(getContext()).density * 56), (width * 0.95f) / 9);
        setMeasuredDimension(width, cellSize);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only backgroundPaint is checked; highlightPaint, gridPaint and alvoliaView are expected
        // to be set along with it.
        if (backgroundPaint == null) {
            return;
        }

        // With cellSize 112 the letters are inset by 11 px, and revealed markers are 32 px
        // squares.
        int textPadding = cellSize/10;
        int hintHeight = (int) (cellSize/3.5f);

        // The strip reads the word at cellIndex and the letter and revealed grids shared with
        // alvoliaView, so the view must be redrawn whenever those change.
        PuzzleCell wordData = alvoliaView.puzzle.words[cellIndex];
        String[][] letters = alvoliaView.letters;
        boolean[][] markedCells = alvoliaView.revealed_cells;
        LetterBitmapCache bitmapLoader = alvoliaView.letter_bitmaps;
        ImageCache imageCache = alvoliaView.image_cache;

        // The strip width is length × cellSize, so with a length of 5 and cells of 112 px the
        // strip is 560 px wide. Anything past that in the measured width stays blank.
        int wordSizeObj = wordData.length();
        if (alvoliaView.selected_question != cellIndex) {
            canvas.drawRect(
                    0,
                    0,
                    wordSizeObj * cellSize,
                    cellSize,
                    backgroundPaint);
        } else {
            canvas.drawRect(
                    0,
                    0,
                    wordSizeObj * cellSize,
                    cellSize,
                    highlightPaint);
        }

        if (markedCells != null && imageCache != null) {
            int i = 0;
            // The word spans a single row or a single column, so the nested loops walk its cells
            // in order, and i is the cell's position within the strip.
            for (int row = wordData.firstRow; row <= wordData.lastRow; row++) {
                for (int col = wordData.firstCol; col <= wordData.lastCol; col++) {

                    if (markedCells[row][col]) {
                        // The marker sits in the top-right corner of cell i, hintHeight square,
                        // and is aligned to that cell's right edge.
                        cellRect.right = (i + 1) * cellSize;
                        cellRect.left = cellRect.right - hintHeight;
                        cellRect.top = 0;
                        cellRect.bottom = hintHeight;

                        canvas.drawBitmap(
                                imageCache.revealedMarker,
                                null,
                                cellRect,
                                null
                        );
                    }
                    i++;
                }
            }
        }

        // The border is inset by half the stroke so the whole line stays inside the view and is
        // not clipped.
        float lineThickness = gridPaint.getStrokeWidth()/2;

        canvas.drawRect(
                lineThickness,
                lineThickness,
                (wordSizeObj * cellSize) - lineThickness,
                cellSize - lineThickness,
                gridPaint
        );

        // Only the interior dividers are drawn, because the border rectangle already provides both
        // ends.
        for (int i = 1; i < wordSizeObj; i++) {
            canvas.drawLine(
                    cellSize * i,
                    0,
                    cellSize * i,
                    cellSize,
                    gridPaint
            );
        }

        if (letters != null && bitmapLoader != null) {
            int i = 0;
            for (int row = wordData.firstRow; row <= wordData.lastRow; row++) {
                for (int col = wordData.firstCol; col <= wordData.lastCol; col++) {
                    // Empty grid cells draw nothing. Filled cells get the cached bitmap for their
                    // letter, scaled into the cell minus textPadding on each side.
                    if (letters[row][col] != null) {
                        cellRect.top = textPadding;
                        cellRect.bottom = cellSize - textPadding;
                        cellRect.left = i * cellSize + textPadding;
                        cellRect.right = (i + 1) * cellSize - textPadding;

                        canvas.drawBitmap(
                                bitmapLoader.getBitmap(letters[row][col]),
                                null,
                                cellRect,
                                null
                        );
                    }
                    i++;
                }
            }
        }
    }
}
