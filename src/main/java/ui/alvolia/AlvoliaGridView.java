/*
 * Draws and drives an answer board: a row of up to nine key slots with underlines, and below it
 * two rows of seven letter tiles that are tapped to move into and out of the slots. The
 * AnswerInput methods drive it: setupQuestion fills the tiles, setLength lays out the slots,
 * openLetter and showAnswer reveal letters, and lockInput, flashError and hideOverlay switch
 * backgrounds. The LetterGrid pool records which slot holds which letter and how many are free,
 * mirrored by each tile's slot field. onMeasure builds all geometry and the letter bitmap cache,
 * so layout is complete only after the first measure.
 */
package ui.alvolia;

import ads.AdManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.AlvoliaPage;
import app.util.Letters;
import app.util.Themes;

import java.util.Arrays;

import app.prefs.TypefaceHolder;

import keyboard.AnswerInput;

import app.storage.LetterBitmapCache;

import alvolia.state.AlvoliaController;

import model.Puzzle;

import text.CharCodes;

public final class AlvoliaGridView extends View implements View.OnTouchListener, AnswerInput {

    public static final int NONE;

    public final ScreenMetrics metrics;
    public final ImageCache palette;
    public final TypefaceHolder fonts;
    public final Paint strokePaint;
    public AlvoliaController controller;

    /**
     * Starting at -1 makes the first onMeasure see a size change and build the layout.
     */
    public int measuredWidth = -1;
    public int measuredHeight = -1;

    /**
     * Space above the key row; setLength adds offset to it to place the underlines and key slots.
     */
    public float headerHeight;
    public float cellWidth;
    public float cellHeight;
    public float cellGap;
    public float topGap;
    public float offset;
    public AdManager soundHandler;

    public int strokeWidth;

    /**
     * Home rectangle of each tile in the 2x7 grid, filled in onMeasure; a tile returns here when
     * it leaves a slot.
     */
    public final RectF[][] letterRects = new RectF[2][7];
    /**
     * A tile's slot is -1 while it sits in the grid, otherwise the index of the key slot it
     * occupies.
     */
    public final LetterTile[][] cells = new LetterTile[2][7];

    /**
     * Rectangles of the nine key slots, rebuilt by setLength for the current answer length.
     */
    public final RectF[] keyRects = new RectF[9];
    /**
     * Tiles drawn in the key slots for letters revealed by openLetter; the constructor makes them
     * untouchable.
     */
    public final LetterTile[] keys = new LetterTile[9];

    public final AlvoliaPage page;

    public int letterCount = 0;

    /**
     * Underline segments, four floats (x1, y1, x2, y2) per key slot for up to nine slots; onDraw
     * uses only the first letterCount of them.
     */
    public final float[] gridLines = new float[36];

    public final LetterGrid slotPool = new LetterGrid();

    public AlvoliaGridView(AlvoliaPage page) {
        super(page);
        this.soundHandler = null;
        this.offset = 0.0F;
        this.page = page;
        this.fonts = TypefaceHolder.getInstance(page);
        // Tile and slot backgrounds come from an image cache chosen by the page's theme code.
        this.palette = ImageCache.getInstance(page, Themes.themeCode(page.getTheme()));
        this.metrics = ScreenMetrics.getInstance(page);

        // init stroke paint
        this.strokePaint = new Paint();
        this.strokePaint.setColor(
                Themes.color(this.page.getTheme(), R.attr.swLetterStrokeColor));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(Paint.Cap.BUTT);

        // init cell views
        for (int r = 0; r < this.cells.length; r++) {
            for (int c = 0; c < this.cells[r].length; c++) {
                this.cells[r][c] = new LetterTile();
            }
        }

        // init key views
        for (int i = 0; i < 9; i++) {
            this.keyRects[i] = new RectF();
            this.keys[i] = new LetterTile();
            LetterTile k = this.keys[i];
            k.attach(this);
            LetterTile keyCell = this.keys[i];
            keyCell.touchable = false;
            keyCell.visible = false;
            keyCell.background = this.palette.slotBackground;
        }

        this.setOnTouchListener(this);
    }

    @Override
    public final void bind(AlvoliaController controller) {
        this.controller = controller;
    }

    @Override
    public final void startChanges() {
        // Sends every tile that sits in a key slot back to its grid rectangle with an animation
        // and returns its slot to the pool, leaving every tile at slot -1.
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 7; c++) {
                LetterTile cell = this.cells[r][c];
                if (cell.slot != -1) {
                    cell.animateMove(
                            this.keyRects[cell.slot],
                            this.letterRects[r][c],
                            false);
                    int ki = this.cells[r][c].slot;
                    this.slotPool.release(ki);
                    this.cells[r][c].slot = -1;
                }
            }
        }
    }

    @Override
    public final void applyFilled(String s, int n) {
        // Bit i of n selects letter i of s; for example n = 5 (binary 101) reveals keys 0 and 2.
        for (int i = 0; i < s.length(); i++) {
            if ((n & (1 << i)) != 0) {
                String ch = Letters.letterAt(s, i);
                this.openLetter(ch, i);
            }
        }
    }

    @Override
    public final void lockInput() {
        // Marks the slotted tiles and revealed keys with the success background; flashError does
        // the same with the error background and hideOverlay restores both.
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 7; c++) {
                if (this.cells[r][c].slot != -1) {
                    LetterTile cell = this.cells[r][c];
                    cell.background = this.palette.successBackground;
                }
            }
        }

        for (int i = 0; i < 9; i++) {
            if (this.keys[i].visible) {
                LetterTile key = this.keys[i];
                key.background = this.palette.successBackground;
            }
        }

        this.invalidate();
    }

    @Override
    public final void clear() {
        // Hides the revealed keys without redrawing; the change shows at the next invalidate.
        for (int i = 0; i < this.keys.length; i++) {
            this.keys[i].visible = false;
        }
    }

    @Override
    public final void refresh() {
        this.invalidate();
    }

    @Override
    public final void hideOverlay() {
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 7; c++) {
                LetterTile cell = this.cells[r][c];
                cell.background = this.palette.tileBackground;
            }
        }

        for (int i = 0; i < 9; i++) {
            LetterTile key = this.keys[i];
            key.background = this.palette.slotBackground;
        }
    }

    @Override
    public final LetterGrid getGrid() {
        return this.slotPool;
    }

    @Override
    public final void openLetter(String s, int n) {
        // letterBitmaps is null until the first onMeasure; the key then gets no bitmap, and
        // onMeasure fills it in once the cache exists.
        if (this.letterBitmaps != null) {
            LetterTile k = this.keys[n];
            Bitmap bmp = this.letterBitmaps.getBitmap(s);
            k.letter = s;
            k.letterBitmap = bmp;
        } else {
            LetterTile k = this.keys[n];
            k.letter = s;
            k.letterBitmap = null;
        }

        // The key is placed on whatever keyRects[n] holds, so setLength should already have laid
        // out slot n.
        this.keys[n].place(this.keyRects[n]);
        this.keys[n].visible = true;
    }

    @Override
    public final void setLength(int n) {
        // Centres n slots of width cellWidth separated by cellGap across the view; with a width of
        // 1000, n = 5, cellWidth 100 and cellGap 10 the row is 540 wide, starts at 230 and slot 2
        // begins at 450. Slots span cellHeight from offsetY + topGap, and each underline lies at
        // offsetY + cellHeight plus half a stroke. n runs up to nine, matching the nine slots and
        // 36 line floats; for n = 0 nothing is recomputed, and n is kept so onMeasure can redo the
        // layout.
        float offsetY = this.offset + this.headerHeight;
        this.letterCount = n;

        if (n > 0) {
            float totalWidth =
                    (float) n * this.cellWidth + (float) (n - 1) * this.cellGap;
            float startX = ((float) this.measuredWidth - totalWidth) / 2.0F;

            float bottomY =
                    offsetY + this.cellHeight + (float) this.strokeWidth / 2.0F;
            for (int i = 0; i < this.letterCount; i++) {
                int base = i * 4;
                float cellX = startX + (this.cellWidth + this.cellGap) * i;
                this.gridLines[base] = cellX;
                this.gridLines[base + 1] = bottomY;
                this.gridLines[base + 2] = cellX + this.cellWidth;
                this.gridLines[base + 3] = bottomY;
            }

            float keyTop = offsetY + this.topGap;
            float keyBottom = keyTop + this.cellHeight;
            for (int i = 0; i < this.letterCount; i++) {
                float cellX = startX + (this.cellWidth + this.cellGap) * i;
                RectF k = this.keyRects[i];
                k.top = keyTop;
                k.bottom = keyBottom;
                k.left = cellX;
                k.right = cellX + this.cellWidth;
            }
        }
    }

    @Override
    public final void showAnswer(String s) {
        // Reveals every letter of s in the keys, then sets remaining to 0 and fills each empty
        // letters entry up to the answer length, so onTouch can no longer move tiles into slots.
        for (int i = 0; i < s.length(); i++) {
            String ch = Letters.letterAt(s, i);
            this.openLetter(ch, i);
        }

        LetterGrid sets = this.slotPool;
        sets.remaining = 0;

        for (int i = 0; i < s.length(); i++) {
            if (sets.letters[i] == null) {
                String ch = Letters.letterAt(s, i);
                sets.letters[i] = ch;
            }
        }
    }

    @Override
    public final void setupQuestion(
            String[] arr, boolean[] flags, int mask, String word, boolean fullWord) {
        // resolved holds when every letter position is filled; a three-letter word needs mask 7
        // (binary 111).
        boolean resolved = mask == (1 << word.length()) - 1;

        // For an unfinished word, a tile keeps its letter only while that letter is still needed.
        // The shared Puzzle.letterCounts array is reset and counts each letter at an unfilled
        // position; each flagged tile then uses up one count or is unflagged. For example, word
        // ABA with mask 2 needs two A's, so of tiles A, A, A, B only the first two A's keep their
        // letters.
        if (fullWord && !resolved) {
            int[] unusedCounts = Puzzle.letterCounts;
            Arrays.fill(unusedCounts, 0);

            for (int i = 0; i < word.length(); i++) {
                if ((mask & (1 << i)) == 0) {
                    int ci = CharCodes.indexOf(word.charAt(i));
                    unusedCounts[ci]++;
                }
            }

            for (int i = 0; i < arr.length; i++) {
                if (flags[i]) {
                    int ci = CharCodes.indexOf(arr[i].charAt(0));
                    if (unusedCounts[ci] > 0) {
                        unusedCounts[ci]--;
                    } else {
                        flags[i] = false;
                    }
                }
            }
        }

        // A solved word shows every tile's letter.
        if (resolved)
            Arrays.fill(flags, true);
        LetterBitmapCache bitmapCache = this.letterBitmaps;
        LetterTile[][] cells = this.cells;

        // Index r * 7 + c maps the 2x7 grid onto arr and flags, which need at least 14 entries;
        // unflagged tiles get an empty letter. Before the first onMeasure there is no cache, so
        // bitmaps stay null until onMeasure creates them for visible tiles.
        if (bitmapCache != null) {
            for (int r = 0; r < cells.length; r++) {
                for (int c = 0; c < cells[r].length; c++) {
                    int idx = r * 7 + c;
                    String letter = flags[idx] ? arr[idx] : "";
                    LetterTile cell = cells[r][c];
                    Bitmap bmp = this.letterBitmaps.getBitmap(letter);
                    cell.letter = letter;
                    cell.letterBitmap = bmp;
                    cells[r][c].reset();
                }
            }
        } else {
            for (int r = 0; r < cells.length; r++) {
                for (int c = 0; c < cells[r].length; c++) {
                    int idx = r * 7 + c;
                    String letter = flags[idx] ? arr[idx] : "";
                    LetterTile cell = cells[r][c];
                    cell.letter = letter;
                    cell.letterBitmap = null;
                    cells[r][c].reset();
                }
            }
        }
    }

    @Override
    public final void setDisplayMode(int visibility) {
        this.setVisibility(visibility);
    }

    @Override
    public final void resetInput() {
        // Restores the normal backgrounds, ends any running tile animation by snapping the tile to
        // its target and cancelling the animator, then puts each slotted tile back on its grid
        // rectangle without animation and frees its slot.
        this.hideOverlay();

        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 7; c++) {
                LetterTile[][] cells = this.cells;
                LetterTile cell = cells[r][c];
                if (cell.animating) {
                    cell.animating = false;
                    cell.place(cell.targetBounds);
                    cell.animator.cancel();
                    cell.owner.invalidate();
                }

                cell = this.cells[r][c];
                if (cell.slot != -1) {
                    cell.place(this.letterRects[r][c]);
                    int ki = this.cells[r][c].slot;
                    this.slotPool.release(ki);
                    this.cells[r][c].slot = -1;
                }
            }
        }
    }

    @Override
    public final void setSoundPlayer(AdManager handler) {
        this.soundHandler = handler;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Keys are drawn before the grid tiles, so a tile moving into or sitting in a slot paints
        // over the key there.
        super.onDraw(canvas);

        if (this.letterCount > 0) {
            canvas.drawLines(
                    this.gridLines,
                    0,
                    this.letterCount * 4,
                    this.strokePaint);
        }

        for (int i = 0; i < this.keys.length; i++) {
            LetterTile cell = this.keys[i];
            if (cell.visible) {
                if (cell.background != null) {
                    canvas.drawBitmap(cell.background, null, cell.bounds, null);
                }

                if (cell.letterBitmap != null) {
                    canvas.drawBitmap(
                            cell.letterBitmap,
                            null,
                            cell.letterBounds,
                            null);
                }
            }
        }

        for (int r = 0; r < this.cells.length; r++) {
            for (int c = 0; c < this.cells[r].length; c++) {
                LetterTile cell = this.cells[r][c];
                if (cell.visible) {
                    if (cell.background != null) {
                        canvas.drawBitmap(cell.background, null, cell.bounds, null);
                    }

                    if (cell.letterBitmap != null) {
                        canvas.drawBitmap(
                                cell.letterBitmap,
                                null,
                                cell.letterBounds,
                                null);
                    }
                }
            }
        }
    }

    // Sizes the key slots and the two rows of letter tiles to fit the available space.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int newHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // Geometry is recomputed only on a size change; a repeated measure with the same size just
        // reports the dimensions.
        if (this.measuredWidth != newWidth || this.measuredHeight != newHeight) {
            this.measuredWidth = newWidth;
            this.measuredHeight = newHeight;

            int defaultColor = Themes.color(this.page.getTheme(), R.attr.swKeyboardAndGridColor);
            int smallFontColor = Themes.color(this.page.getTheme(), R.attr.swKeyboardSmallLetterColor);
            // The cache is rebuilt for the new width; bitmaps already set on tiles are kept, and
            // only tiles still lacking one are filled in further down.
            this.letterBitmaps =
                    LetterBitmapCache.create(this.measuredWidth, this.fonts, defaultColor, smallFontColor);

            // Stroke width and topGap scale with density; at density 3 the stroke is 18 pixels and
            // topGap 1.8.
            this.strokeWidth = (int) (this.metrics.density * 6.0F);
            this.topGap = this.metrics.density * 0.6F;
            this.strokePaint.setStrokeWidth(this.strokeWidth);
            float availableHeight = this.measuredHeight - this.strokeWidth;

            // Worked case at 1080 by 700 pixels and density 3: maxCellGap is (1080 - 48) / 44 * 4
            // ≈ 93.8, maxCellSize is min(104.5, 682 / 13.9 * 3 ≈ 147.2) = 104.5, and cellGapDot
            // starts at min(93.8, 83.6) = 83.6. The base layout needs 11.5 / 3 * 104.5 + 83.6 ≈
            // 484.3 of the 682 available, leaving spaceLeft ≈ 197.7.
            float maxCellGap =
                    ((float) this.measuredWidth - 16.0F * this.metrics.density) / 44.0F * 4.0F;
            float maxCellSize =
                    Math.min(
                            (float) this.measuredWidth / 31.0F * 3.0F,
                            availableHeight / 13.9F * 3.0F);
            float cellGapDot =
                    Math.min(maxCellGap, 0.8F * maxCellSize);
            this.headerHeight = 1.25F * maxCellSize / 3.0F;
            float gridTop = (float) this.strokeWidth + maxCellSize;
            float spaceLeft =
                    availableHeight - (11.5F * maxCellSize / 3.0F + cellGapDot);

            // Spare height first lets cellGapDot grow up to the smaller of maxCellGap and
            // maxCellSize; in the case above it grows by about 10.2 to 93.8, leaving about 187.5.
            if (spaceLeft > 0.0F) {
                float grow = Math.min(
                        spaceLeft,
                        Math.min(maxCellGap, maxCellSize) - cellGapDot);
                cellGapDot += grow;
                spaceLeft -= grow;
            }

            // cellGapDot is the base key slot size with a quarter of it between slots; grid tiles
            // are maxCellSize wide with rows a third of that apart.
            this.cellGap = cellGapDot / 4.0F;
            float cellGapEl = maxCellSize / 3.0F;
            float enterGapEl;

            // If the side margins left by seven tiles with third-size gaps exceed twice the row
            // gap, the column gap widens to the smaller of twice the row gap and a tenth of the
            // width the tiles leave free.
            if (((float) this.measuredWidth - 7.0F * maxCellSize - 6.0F * maxCellSize / 3.0F) / 2.0F
                    > 2.0F * cellGapEl) {
                enterGapEl =
                        Math.min(
                                2.0F * cellGapEl,
                                ((float) this.measuredWidth - 7.0F * maxCellSize)
                                        / 10.0F);
            } else {
                enterGapEl = cellGapEl;
            }

            float tileBlock = 2.0F * maxCellSize + cellGapDot;
            // rowScaleFactor stretches slots and tiles vertically by 85% of the spare height
            // relative to one key row plus one tile, capped at 1.35; colScaleFactor stretches them
            // horizontally, capped at 1.35 and at the widest that nine slots with margins and
            // seven tiles still fit.
            float rowScaleFactor =
                    spaceLeft > 0.0F
                            ? Math.min(
                                    1.35F,
                                    0.85F * spaceLeft / tileBlock + 1.0F)
                            : 1.0F;
            float widthLeft =
                    (float) this.measuredWidth
                            - 32.0F * this.metrics.density
                            - 9.0F * cellGapDot
                            - this.cellGap * 8.0F;
            float tileWidthLeft =
                    (float) this.measuredWidth
                            - 8.34F * maxCellSize
                            - 6.0F * enterGapEl;
            float colScaleFactor = 1.35F;

            colScaleFactor =
                    Math.min(
                            colScaleFactor,
                            Math.min(
                                    widthLeft > 0.0F ? 1.0F + widthLeft / (9.0F * cellGapDot) : 1.0F,
                                    tileWidthLeft > 0.0F ? 1.0F + tileWidthLeft / (7.0F * maxCellSize)
                                            : 1.0F));
            // Only the larger stretch is kept, the row stretch when they are equal, so cells grow
            // in one direction; stretches under 1% are then dropped.
            if (colScaleFactor > rowScaleFactor) {
                rowScaleFactor = 1.0F;
            } else {
                colScaleFactor = 1.0F;
            }

            if (rowScaleFactor < 1.01F) {
                rowScaleFactor = 1.0F;
            }

            if (colScaleFactor < 1.01F) {
                colScaleFactor = 1.0F;
            }

            // Height used by the vertical stretch leaves spaceLeft; the rest is split into 5.3
            // parts, two above the key row and 1.3 between the key row and the tiles, with two
            // parts left unassigned.
            if (rowScaleFactor > 1.0F) {
                spaceLeft -= (rowScaleFactor - 1.0F) * tileBlock;
            }

            float extraHeaderGap = 0.0F;
            float extraRowGap = 0.0F;
            if (spaceLeft > 0.0F) {
                float part = spaceLeft / 5.3F;
                extraHeaderGap = part * 2.0F;
                extraRowGap = part * 1.3F;
            }

            this.cellWidth = cellGapDot * colScaleFactor;
            this.cellHeight = cellGapDot * rowScaleFactor;
            this.headerHeight += extraHeaderGap;
            // Tiles start below the stroke, a maxCellSize band, both extra gaps and one key row
            // height.
            float tilesTop = extraHeaderGap + extraRowGap + this.cellHeight + gridTop;
            float tileWidth = colScaleFactor * maxCellSize;
            float tileHeight = maxCellSize * rowScaleFactor;

            float gridWidth =
                    7.0F * tileWidth + 6.0F * enterGapEl;
            float startX = ((float) this.measuredWidth - gridWidth) / 2.0F;

            for (int r = 0; r < 2; r++) {
                for (int c = 0; c < 7; c++) {
                    // Tiles are attached and placed only here, so letterRects entries are null
                    // until the first onMeasure. Each size change replaces the rectangles and
                    // snaps the tiles onto them; tiles in key slots follow their slots below.
                    this.cells[r][c].attach(this);
                    this.cells[r][c].background = this.palette.tileBackground;
                    float left = startX + (tileWidth + enterGapEl) * c;
                    float top = tilesTop
                            + (tileHeight + cellGapEl) * r;
                    this.letterRects[r][c] = new RectF(
                            left,
                            top,
                            left + tileWidth,
                            top + tileHeight);
                    if (this.cells[r][c].slot == -1) this.cells[r][c].place(this.letterRects[r][c]);
                }
            }

            // With a navigation bar, the key row and underlines move down by offset: half the room
            // beyond the header's excess over the bar height, at most a quarter of the room and
            // 0.425 of the bar height, and only when the room between the key row and the tiles
            // exceeds 32% of a tile height. Without a bar the previous offset stays.
            int navH = this.metrics.navigationBarHeight;
            if (navH > 0) {
                float room = Math.max(0.0F, tilesTop
                        - (this.headerHeight + this.cellHeight + (float) this.strokeWidth));
                float headerMaxOffset =
                        this.headerHeight - (float) navH;
                if (room > tileHeight * 0.32F) {
                    this.offset =
                            Math.min(
                                    Math.max(0.0F, room - headerMaxOffset) / 2.0F,
                                    Math.min(
                                            0.25F * room,
                                            (float) navH * 0.425F));
                } else {
                    this.offset = 0.0F;
                }
            }

            // The new cache fills in bitmaps for visible tiles that have none, such as those set
            // up before the first measure.
            String letter;
            for (int r = 0; r < this.cells.length; r++) {
                for (int cl = 0; cl < this.cells[r].length; cl++) {
                    letter = this.cells[r][cl].visible
                            ? this.cells[r][cl].letter
                            : null;
                    if (letter != null && this.cells[r][cl].letterBitmap == null) {
                        Bitmap bmp = this.letterBitmaps.getBitmap(letter);
                        LetterTile cell = this.cells[r][cl];
                        cell.letter = letter;
                        cell.letterBitmap = bmp;
                    }
                }
            }

            // setLength must run before the placements below, because it rebuilds keyRects for the
            // new metrics and offset.
            this.setLength(this.letterCount);

            for (int i = 0; i < this.keys.length; i++) {
                letter = this.keys[i].visible
                        ? this.keys[i].letter
                        : null;
                if (letter != null) {
                    if (this.keys[i].letterBitmap == null) {
                        Bitmap bmp = this.letterBitmaps.getBitmap(letter);
                        LetterTile key = this.keys[i];
                        key.letter = letter;
                        key.letterBitmap = bmp;
                    }

                    this.keys[i].place(this.keyRects[i]);
                }
            }

            for (int r = 0; r < 2; r++) {
                for (int c = 0; c < 7; c++) {
                    LetterTile cell = this.cells[r][c];
                    if (cell.slot != -1) cell.place(this.keyRects[cell.slot]);
                }
            }

            this.invalidate();
        }

        this.setMeasuredDimension(newWidth, newHeight);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN (0) acts, and every event is consumed by returning true.
        if (event.getAction() == 0) {
            float x = event.getX();
            float y = event.getY();

            for (int r = 0; r < 2; r++) {
                for (int c = 0; c < 7; c++) {
                    LetterTile cell = this.cells[r][c];
                    // A tile reacts only when touchable, hit and not animating, so a tap during a
                    // move is ignored.
                    if (cell.touchable && cell.bounds.contains(x, y) && !this.cells[r][c].animating) {
                        AdManager handler =
                                this.soundHandler;
                        if (handler != null) {
                            // The key click plays at volume 0.15 only when the handler holds an
                            // audio manager.
                            AudioManager audioManager = (AudioManager) handler.audioManager;
                            if (audioManager != null) {
                                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 0.15F);
                            }
                        }

                        LetterTile letter = this.cells[r][c];
                        if (letter.slot == -1) {
                            LetterGrid sets = this.slotPool;
                            // With no free slot the tap is consumed without effect.
                            if (sets.remaining == 0) {
                                return true;
                            }

                            // The first empty letters entry receives the tile's letter and the
                            // tile animates to that slot; the loop has no bound of its own and
                            // relies on a null entry existing whenever remaining is above zero.
                            for (int i = 0; ; i++) {
                                String existingLetter = sets.letters[i];
                                if (existingLetter == null) {
                                    String currentText = letter.visible
                                            ? letter.letter
                                            : null;
                                    sets.letters[i] = currentText;
                                    sets.remaining--;
                                    letter.slot = i;
                                    letter.animateMove(
                                            this.letterRects[r][c],
                                            this.keyRects[i],
                                            true);
                                    return true;
                                }
                            }
                        } else {
                            // A tap on a slotted tile frees its slot and animates it back to its
                            // grid rectangle.
                            int keyIndex = letter.slot;
                            this.slotPool.release(keyIndex);
                            letter.slot = -1;
                            letter.animateMove(
                                    this.keyRects[keyIndex],
                                    this.letterRects[r][c],
                                    false);
                            return true;
                        }
                    }
                }
            }
        }

        return true;
    }

    @Override
    public final void flashError() {
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 7; c++) {
                if (this.cells[r][c].slot != -1) {
                    LetterTile cell = this.cells[r][c];
                    cell.background = this.palette.errorBackground;
                }
            }
        }

        for (int i = 0; i < 9; i++) {
            if (this.keys[i].visible) {
                LetterTile key = this.keys[i];
                key.background = this.palette.errorBackground;
            }
        }

        this.invalidate();
    }

    @Override
    public final void updateLetters(String[] arr, boolean[] flags, int mask, String word) {
        // Takes the pruning path of setupQuestion, since fullWord is passed as true.
        this.setupQuestion(arr, flags, mask, word, true);
    }

    static {
        NONE = 0;
    }
    /**
     * Null until the first onMeasure creates it; openLetter and setupQuestion check for that.
     */
    public LetterBitmapCache letterBitmaps;
}
