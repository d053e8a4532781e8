/*
 * Shows a row of up to columnCount cells for a range of the board in a help window, letting the
 * user pick an empty cell by tapping it. onDraw computes cellSize and gridOffsetX. onTouch later
 * uses them to turn a tap's x position into a cell index, so taps are ignored until the first
 * draw. letters, visibleRange and bitmapLoader are assigned by the caller. A tap on an empty cell
 * stores it in selectedIndex and redraws it with highlightPaint. When a cursorView is attached and
 * not GONE, onDraw also moves it horizontally onto the second empty cell, or hides it with alpha 0
 * when that cell falls outside the shown columns.
 */
package com.solmevel.palavras_cruzadas_diretas.views;

import app.storage.LetterBitmapCache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.R;

import ui.alvolia.ScreenMetrics;

import model.PuzzleCell;

public class HelpWindowCellsView extends View implements View.OnTouchListener {
    public Paint backgroundPaint = null;
    public Paint gridPaint = null;
    public Paint highlightPaint = null;
    public LetterBitmapCache bitmapLoader = null;
    public final RectF cellRect = new RectF();
    public int width = 0;
    public int height = 0;
    public PuzzleCell visibleRange = null;
    public String[][] letters = null;
    public int selectedIndex = -1;
    public int columnCount = 9;
    public float cellSize = 0.0f;
    public float gridOffsetX = 0.0f;

    public HelpWindowCellsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);

        highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.FILL);
        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);

        // The grid line is 2 dp wide, truncated to whole pixels; with density 2.625 the width
        // becomes 5.
        gridPaint.setStrokeWidth((int) (ScreenMetrics.getInstance(context).density*2));
        gridPaint.setStrokeCap(Paint.Cap.ROUND);
        Resources.Theme theme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        // A single TypedValue is reused, so each colour is read straight after its
        // resolveAttribute call and before the next call overwrites it.
        theme.resolveAttribute(R.attr.swBoardBackgroundColor, typedValue, true);
        backgroundPaint.setColor(typedValue.data);
        theme.resolveAttribute(R.attr.swCurrentlySelectedQuestionBackground, typedValue, true);
        highlightPaint.setColor(typedValue.data);
        gridPaint.setColor(Color.BLACK);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Click at an empty cell results for it to be selected
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            // cellSize and gridOffsetX are zero until onDraw has run, and taps left of the centred
            // grid are ignored.
            if (x >= gridOffsetX && cellSize > 0 && visibleRange != null && letters != null) {
                // With width 900 and columnCount 9, the cells are 100 px wide and the offset is 0,
                // so a tap at x = 250 hits cell 2.
                int clickedCell = (int) ((x - gridOffsetX) / cellSize);
                if (clickedCell < columnCount && clickedCell != selectedIndex) {
                    // The range lies either in a single row or in a single column
                    int row = visibleRange.firstRow
                            + (visibleRange.firstRow == visibleRange.lastRow ? 0 : clickedCell);
                    int col = visibleRange.firstCol
                            + (visibleRange.firstCol != visibleRange.lastCol ? clickedCell : 0);
                    // Tapping a filled cell leaves the current selection unchanged.
                    if (letters[row][col] == null) {
                        selectedIndex = clickedCell;
                        invalidate();
                    }
                }
            }
            // Every ACTION_DOWN is consumed, even when no selection changes.
            return true;
        }
        return false;
    }

    /**
     * cursorView is moved by onDraw, and cursorIndex holds the cell position it was last placed
     * at.
     */
    public View cursorView = null;
    public int cursorIndex = -1;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float gridThickness = gridPaint.getStrokeWidth()/2;

        // cellSize is always a ninth of the width, whatever columnCount is. With width 900 and
        // columnCount 7, cells are 100 px wide and gridOffsetX is 100, which centres the grid.
        cellSize = ((float)this.width)/9;
        gridOffsetX = (this.width - cellSize * columnCount) / 2f;
        canvas.drawRect(gridOffsetX, 0, gridOffsetX + cellSize * columnCount, height, backgroundPaint);

        if (bitmapLoader != null && visibleRange != null) {
            cellRect.top = 0;
            cellRect.bottom = height;

            int i = 0;
            for (int row = visibleRange.firstRow; row <= visibleRange.lastRow; row++) {
                for (int col = visibleRange.firstCol; col <= visibleRange.lastCol; col++) {
                    // Cells that are neither filled nor selected keep the plain background painted
                    // above.
                    if (letters[row][col] != null || i == selectedIndex) {
                        cellRect.left = gridOffsetX + i * cellSize;
                        cellRect.right = gridOffsetX + ((i + 1) * cellSize);
                        if (i == selectedIndex) {
                            canvas.drawRect(cellRect, highlightPaint);
                        }
                        if (letters[row][col] != null) {
                            canvas.drawBitmap(
                                    bitmapLoader.getBitmap(letters[row][col]),
                                    null,
                                    cellRect,
                                    null
                            );
                        }
                    }
                    i++;
                }
            }
        }

        // The border is inset by half the stroke width so it fits inside the grid area.
        canvas.drawRect(
                gridThickness + gridOffsetX,
                gridThickness,
                columnCount * cellSize - gridThickness + gridOffsetX,
                height - gridThickness,
                gridPaint
        );
        
        for (int i = 1; i < columnCount; i++) {
            float startX = i * cellSize + gridOffsetX;
            canvas.drawLine(
                    startX,
                    0,
                    startX,
                    height,
                    gridPaint
            );

        }

        if (cursorView != null && cursorView.getVisibility() != GONE) {
            // The cursor is placed at the second empty cell
            int firstVisibleSquaresToSkip = 1;
            // cursorIndex counts the cells passed before reaching the second empty one. For cells
            // A, empty, B, empty it skips the first empty cell at position 1 and stops at 3. With
            // fewer than two empty cells the loop runs out, and cursorIndex ends at the range
            // length.
            cursorIndex = 0;
            loop:
            for (int row = visibleRange.firstRow; row <= visibleRange.lastRow; row++) {
                for (int col = visibleRange.firstCol; col <= visibleRange.lastCol; col++) {
                    if (letters[row][col] == null) {
                        if (firstVisibleSquaresToSkip != 0) {
                            firstVisibleSquaresToSkip--;
                        } else {
                            break loop;
                        }
                    }
                    cursorIndex++;
                }
            }
            if (cursorIndex >= 0 && cursorIndex < columnCount) {
                // The 0.033 offset is in cell units, so with 100 px cells the cursor sits 3.3 px
                // inside the cell's left edge.
                cursorView.setTranslationX(gridOffsetX + (cursorIndex+0.033f)*cellSize);
            } else {
                cursorView.setAlpha(0);
            }
        }
    }
}
