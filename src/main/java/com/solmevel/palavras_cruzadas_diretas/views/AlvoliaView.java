/*
 * Lays out a crossword-style grid from the puzzle and controller in `game` and `puzzle`, and draws
 * it under pan and zoom. A size change in onMeasure sets stroke widths and calls updateLayout,
 * which fills flat arrays: grid line endpoints, question text layouts and their positions,
 * crossed-cell diagonals, and arrow segments in arrow_vertex_buffer. After that it builds
 * letter_bitmaps. onDraw replays those arrays in content coordinates under canvas_matrix, which
 * onUpdate copies from the PanZoomController each time the pan or zoom changes. Touches go first
 * to the gesture helper, then to the controller's scale and fling detectors. Taps are mapped back
 * through the current zoom and pan to a cell in selectCellAt, which asks the controller to change
 * the selected question.
 */
package com.solmevel.palavras_cruzadas_diretas.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.prefs.LevelStateBits;
import app.util.Themes;

import animation.IndexedUpdateListener;
import app.prefs.LevelState;
import app.prefs.TypefaceHolder;
import app.storage.LetterBitmapCache;
import gestures.GestureHelper;
import model.Puzzle;
import model.PuzzleCell;
import alvolia.state.AlvoliaController;
import ui.alvolia.ScreenMetrics;
import ui.alvolia.ArrowVertexBuffer;
import ui.alvolia.ImageCache;
import ui.alvolia.AlvoliaGestureListener;

import zoom.DebugLog;
import zoom.PanEvaluator;
import zoom.PanZoomController;
import zoom.Vector2;
import zoom.Zoomable;

import java.util.Locale;

/**
 * Zoomable view that draws the alvolia grid. Geometry is computed once in updateLayout() into
 * flat arrays, and onDraw() only replays those arrays through canvas_matrix, which carries the
 * current pan and zoom.
 */
public class AlvoliaView extends View implements Zoomable {

    /**
     * Built at the end of the constructor around an AlvoliaGestureListener whose target is this
     * view; onTouchEvent hands every event to its detector before the pan and zoom handling runs.
     */
    public final GestureHelper gesture_detector;

    /**
     * Shared screen metrics; its lineWidth sets both the grid stroke width in onMeasure and the
     * outer padding in updateLayout.
     */
    public final ScreenMetrics settings;

    // Graphics Objects
    public int view_width = -1, view_height = -1; // Stores View size
    /**
     * Owns the zoom level, the content and transformed rectangles, the touch state and the
     * detectors; this view is registered as its listener, so every pan or zoom change arrives
     * through onUpdate.
     */
    public final PanZoomController pan_zoom_controller;
    /**
     * Holds the last matrix received in onUpdate and starts as identity; onDraw concatenates it,
     * so all stored coordinates stay in unzoomed content space.
     */
    public final Matrix canvas_matrix;
    public final Paint background_paint;
    /**
     * Fills question cells and also crossed cells, which onDraw paints before the highlights and
     * letters.
     */
    public final Paint question_paint;
    public final Paint current_question_paint;
    public final Paint current_cell_paint;
    /**
     * Stroke for the grid lines; its width is set in onMeasure to the same value updateLayout uses
     * to derive cell_padding.
     */
    public final Paint black_paint;
    /**
     * Draws one diagonal per crossed cell in the cross colour; the butt cap keeps each stroke from
     * running past the cell corners.
     */
    public final Paint cross_black_paint;
    /**
     * Sets the typeface and size for the question text layouts; updateLayout sets its size from
     * cell_size.
     */
    public final TextPaint letter_paint;

    // Preferences.
    public final TypefaceHolder font_holder;
    /**
     * Shared per theme; onDraw takes its revealedMarker bitmap for revealed cells.
     */
    public final ImageCache image_cache;

    /**
     * Layout and drawing are skipped while this is null; it supplies cellQuestions, progress, the
     * help-window flag and the current selection.
     */
    public AlvoliaController game = null;
    /**
     * Read without a null check wherever game is non-null, so it has to be set together with game.
     */
    public Puzzle puzzle = null;

    // Arrow
    public final ArrowVertexBuffer arrow_vertex_buffer;
    /**
     * Each arrow paint draws one vertex list from arrow_vertex_buffer: thin draws pathA, thick
     * pathB, medium pathC, and the line paint pathD, which holds the connector segments; their
     * widths are set in updateLayout.
     */
    public final Paint arrow_path_thin_paint;
    public final Paint arrow_path_thick_paint;
    public final Paint arrow_path_medium_paint;
    public final Paint arrow_line_paint;

    // Letter bitmaps, created on measure.
    public LetterBitmapCache letter_bitmaps = null;

    // Items in grid.
    // may be null
    public StaticLayout[] alvolia_question_sl = null;

    /**
     * Top-left corner for drawing each question's text layout, centred in its cell; unlike the
     * cell arrays below, it does not add cell_padding.
     */
    public float[] question_x = null;
    public float[] question_y = null;
    /**
     * Top-left corner of each question's cell, with cell_padding added so it lines up with the
     * grid lines.
     */
    public float[] question_cell_x = null;
    public float[] question_cell_y = null;

    // Currently selected question.
    public int selected_question = -1;

    // Letters in grid
    public final String[][] letters = new String[10][10];
    /**
     * Cells flagged here get the revealed marker drawn in their top-right corner, in addition to
     * any letter from `letters`.
     */
    public final boolean[][] revealed_cells
        = new boolean[10][10];

    // Theme colors
    public final int default_background_color;
    /**
     * All theme colours are resolved once in the constructor and are not updated if the theme
     * changes afterwards.
     */
    public final int cross_background_color;
    public final int selected_question_background_color;
    public final int question_background_color;
    public final int selected_question_cell_background_color;
    public final int bold_letter_color;
    public final int common_cell_color;
    public final int selected_letter_color;

    /**
     * Value 2 makes the crossed-cell diagonals 2.5 times as wide as grid lines (see onMeasure).
     */
    public int app_theme_id = 1;

    // Grid
    public float cell_size;
    /**
     * Cell dimensions in content units, possibly unequal; cell_size is the smaller of the two and
     * scales text, arrows, letters and markers.
     */
    public float cell_width;
    public float cell_height;
    /**
     * Half the grid stroke width; it offsets every cell so the outermost grid lines are not
     * clipped at the content edge.
     */
    public float cell_padding;
    public int row_count;
    public int column_count;

    // Cross
    public int crossed_cells_count = 0;

    // Borders.
    public int crossed_borders_count = 0;
    /**
     * Room for four crossed cells: crossed_x and crossed_y hold each cell's top-left corner, and
     * cross_lines holds four floats per cell for one diagonal (4 × 4 = 16).
     */
    public final float[] crossed_x = new float[4];
    public final float[] crossed_y = new float[4];
    public final float[] cross_lines = new float[16];

    /**
     * Number of floats used in grid_lines, four per line; a grid of C columns and R rows needs (C
     * + 1 + R + 1) × 4, so 10 × 10 fills all 88.
     */
    public int grid_count = 0;
    public final float[] grid_lines = new float[88];

    /**
     * Allocates the arrow buffers, resolves theme colours, builds the paints, and configures the
     * zoom controller to a range of 1 to 3.5 with centred alignment. Drawing still waits for
     * onMeasure and for game and puzzle to be set.
     */
    public AlvoliaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        arrow_vertex_buffer = new ArrowVertexBuffer();
        // Fixed capacities in floats, four per line segment; updateLayout resets the write indices
        // and appends, so the arrows of a puzzle must fit in these sizes.
        arrow_vertex_buffer.pathA = new float[360];
        arrow_vertex_buffer.pathB = new float[120];
        arrow_vertex_buffer.pathC = new float[120];
        arrow_vertex_buffer.pathD = new float[240];

        final Resources.Theme theme = context.getTheme();
        final TypedValue typed_value = new TypedValue();

        // Used in onMeasure to pick the width of the crossed-cell diagonals.
        app_theme_id = Themes.themeCode(theme);

        // Colors.
        theme.resolveAttribute(R.attr.swBoardBackgroundColor, typed_value, true);
        // typed_value is reused, and each resolveAttribute call overwrites it, so its data is read
        // right after every call.
        default_background_color = typed_value.data;

        theme.resolveAttribute(R.attr.swCrossedCellColor, typed_value, true);
        cross_background_color = typed_value.data;

        theme.resolveAttribute(R.attr.swCurrentlySelectedQuestionBackground, typed_value, true);
        selected_question_background_color = typed_value.data;

        theme.resolveAttribute(R.attr.swQuestionCellBackground, typed_value, true);
        question_background_color = typed_value.data;

        theme.resolveAttribute(R.attr.swSelectedQuestionContainer, typed_value, true);
        selected_question_cell_background_color = typed_value.data;

        theme.resolveAttribute(R.attr.swQuestionInGridColor, typed_value, true);
        bold_letter_color = typed_value.data;

        theme.resolveAttribute(R.attr.swKeyboardAndGridColor, typed_value, true);
        common_cell_color = typed_value.data;

        theme.resolveAttribute(R.attr.swKeyboardSmallLetterColor, typed_value, true);
        selected_letter_color = typed_value.data;

        settings = ScreenMetrics.getInstance(context);

        this.font_holder = TypefaceHolder.getInstance(context);

        // The cache is requested for the current theme code, so its marker bitmap matches the
        // theme.
        this.image_cache = ImageCache.getInstance(
            context,
            Themes.themeCode(context.getTheme())
        );

        // Grid
        background_paint = new Paint();
        background_paint.setColor(default_background_color);
        background_paint.setStyle(Paint.Style.FILL);

        black_paint = new Paint();
        black_paint.setAntiAlias(true);
        black_paint.setColor(Color.BLACK);
        black_paint.setStyle(Paint.Style.STROKE);
        // Round caps let adjoining grid lines meet without gaps at the cell corners.
        black_paint.setStrokeCap(Paint.Cap.ROUND);

        cross_black_paint = new Paint();
        cross_black_paint.setAntiAlias(true);
        cross_black_paint.setColor(cross_background_color);
        cross_black_paint.setStyle(Paint.Style.STROKE);
        cross_black_paint.setStrokeCap(Paint.Cap.BUTT);

        arrow_path_thin_paint = new Paint();
        arrow_path_thin_paint.setColor(Color.BLACK);
        arrow_path_thin_paint.setStyle(Paint.Style.STROKE);
        arrow_path_thin_paint.setStrokeCap(Paint.Cap.ROUND);

        arrow_path_thick_paint = new Paint();
        arrow_path_thick_paint.setColor(Color.BLACK);
        arrow_path_thick_paint.setStyle(Paint.Style.STROKE);

        arrow_path_medium_paint = new Paint();
        arrow_path_medium_paint.setColor(Color.BLACK);
        arrow_path_medium_paint.setStyle(Paint.Style.STROKE);

        arrow_line_paint = new Paint();
        arrow_line_paint.setColor(Color.BLACK);
        arrow_line_paint.setStyle(Paint.Style.STROKE);
        arrow_line_paint.setStrokeCap(Paint.Cap.SQUARE);

        letter_paint = new TextPaint();
        letter_paint.setAntiAlias(true);
        // The shared typeface is also passed to LetterBitmapCache in onMeasure, so the question
        // text and the letter bitmaps use the same font.
        letter_paint.setTypeface((Typeface) font_holder.typeface);
        letter_paint.setColor(bold_letter_color);
        letter_paint.setLetterSpacing(0.05f);

        question_paint = new Paint();
        question_paint.setColor(question_background_color);
        question_paint.setStyle(Paint.Style.FILL);

        current_question_paint = new Paint();
        current_question_paint.setColor(selected_question_background_color);
        current_question_paint.setStyle(Paint.Style.FILL);

        current_cell_paint = new Paint();
        current_cell_paint.setColor(selected_question_cell_background_color);
        current_cell_paint.setStyle(Paint.Style.FILL);

        // Identity until the controller first reports a matrix through onUpdate.
        canvas_matrix = new Matrix();

        // Init zoom state.
        pan_zoom_controller = new PanZoomController(context);
        // The controller receives this view as its container and is notified on each global layout
        // pass of the view tree.
        pan_zoom_controller.container = this;
        getViewTreeObserver().addOnGlobalLayoutListener(pan_zoom_controller);

        // Set zoom limits.
        if (1f < 0) {
            throw new IllegalArgumentException("Min zoom should be >= 0");
        }
        // A minimum of 1 stops zooming out below the fitted size; when the controller is already
        // initialized, a zoom at or below 1 is reapplied without animation.
        pan_zoom_controller.minZoom = 1f;
        if (pan_zoom_controller.zoom <= 1f && pan_zoom_controller.initialized) {
            pan_zoom_controller.applyZoom(1f, false);
        }
        if (3.5f < 0) {
            throw new IllegalArgumentException("Max zoom should be >= 0.");
        }
        // Maximum zoom 3.5; an already initialized controller above it is clamped to 3.5 without
        // animation.
        pan_zoom_controller.maxZoom = 3.5f;
        if (pan_zoom_controller.zoom > 3.5f && pan_zoom_controller.initialized) {
            pan_zoom_controller.applyZoom(3.5f, false);
        }

        // Zoom focus.
        pan_zoom_controller.focusLocked = false;
        // Centres the content when it is smaller than the container.
        pan_zoom_controller.alignment = Gravity.CENTER;

        // Guards against registering twice, which would deliver each onUpdate twice.
        if (!pan_zoom_controller.listeners.contains(this)) {
            pan_zoom_controller.listeners.add(this);
        }

        final AlvoliaGestureListener gesture_listener = new AlvoliaGestureListener();
        gesture_listener.target = this;
        gesture_detector =
            new GestureHelper(context, gesture_listener);
    }

    /**
     * Rebuilds all derived geometry from the view size and the puzzle. It does nothing until
     * onMeasure has stored a size and game is set, so setting game later needs another call to
     * show anything. Each call resets the array counts and buffer indices, so repeated calls
     * overwrite earlier results.
     */
    public final void updateLayout() {
        if (view_width < 0 || view_height < 0 || game == null) {
            return;
        }

        final float grid_line_width = settings.lineWidth;

        // Same formula as onMeasure's grid stroke width, e.g. lineWidth 2 gives max(1.5, 2) × 1.25
        // = 2.5 and a padding of 1.25.
        final float max_line_width = Math.max(1.500f, grid_line_width * 1.000f) * 1.250f;
        cell_padding = max_line_width / 2;

        row_count = puzzle.height;
        column_count = puzzle.width;

        // Cells are sized against 1.25 times the view size, so the content is larger than the
        // view. E.g. width 800, padding 1.25, 10 columns gives (1000 − 2.5) / 10 = 99.75.
        cell_width = ((int) (view_width * 1.25f) - cell_padding * 2) / column_count;
        cell_height = ((int) (view_height * 1.25f) - cell_padding * 2) / row_count;

        // Limit the aspect ratio of the cells.
        if (cell_width > cell_height * 1.16f) {
            cell_width = Math.min(cell_width, cell_height * 1.15f);
        } else if (cell_height > cell_width * 1.085f) {
            cell_height = Math.min(cell_height, cell_width * 1.080f);
        }

        cell_size = Math.min(cell_width, cell_height);

        // Full content size including padding on both sides; it becomes the controller's content
        // rectangle below.
        final float outer_width = column_count * cell_width + cell_padding * 2;
        final float outer_height = row_count * cell_height + cell_padding * 2;

        // Computing text sizes.
        letter_paint.setTextSize(0.95f * (cell_size) * 1f / 6f);

        // Grid
        grid_count = 0;
        // Column of grid
        for (int i = 0; i <= column_count; i++) {
            final float gx = i * cell_width + cell_padding;
            grid_lines[grid_count++] = gx;
            grid_lines[grid_count++] = cell_padding;
            grid_lines[grid_count++] = gx;
            grid_lines[grid_count++] = outer_height - cell_padding;
        }
        // Rows of grid
        for (int i = 0; i <= row_count; i++) {
            grid_lines[grid_count++] = cell_padding;
            final float gy = i * cell_height + cell_padding;
            grid_lines[grid_count++] = gy;
            grid_lines[grid_count++] = outer_width - cell_padding;
            grid_lines[grid_count++] = gy;
        }

        // Update touch area.
        RectF dst = pan_zoom_controller.contentRect;
        // The content rectangle is updated only when the new size is positive and differs from the
        // current one; the container size is passed on every call regardless.
        if (!(outer_width <= 0 || outer_height <= 0 || (
            dst.width() == outer_width &&
                dst.height() == outer_height
        ))
        ) {
            dst.set(0, 0, outer_width, outer_height);
            pan_zoom_controller.onContentSizeChanged(false);
        }

        pan_zoom_controller.onContainerSizeChanged(view_width, view_height, true);

        // Questions
        final int question_count = puzzle.answers.length;

        // We calculate where to draw the texts.
        alvolia_question_sl = new StaticLayout[question_count];
        for (int i = 0; i < question_count; i++) {
            // Removes the pilcrow, turns the broken bar into a hyphen and line break, turns
            // backslashes into line breaks, and uppercases with Locale.ROOT so the device language
            // does not change the case mapping.
            final String question =
                puzzle.questions[i]
                    .replace("\u00b6", "")
                    .replace("\u00a6", "-\n")
                    .replace('\\', '\n')
                    .toUpperCase(Locale.ROOT);
            // Wraps the text to the truncated cell width, centred on each line, with no extra line
            // spacing or font padding.
            alvolia_question_sl[i] = new StaticLayout(
                question,
                letter_paint,
                (int) cell_width,
                Layout.Alignment.ALIGN_CENTER,
                1.0f, 0.0f,
                false
            );
        }

        // Reallocated on every layout, so their length always matches the current question count.
        question_x = new float[question_count];
        question_y = new float[question_count];
        question_cell_x = new float[question_count];
        question_cell_y = new float[question_count];

        for (int i = 0; i < question_count; i++) {
            // puzzle.words, puzzle.questions and puzzle.answers are read as parallel arrays, and
            // index i is the same question in each.
            final PuzzleCell cell = puzzle.words[i];
            final int ly = cell.row;
            final int lx = cell.col;
            // g equals the layout width of (int) cell_width, so horizontal centring only splits
            // the truncated fraction. Vertically, a 100-high cell with 40-high text gets an offset
            // of 30.
            final float g = alvolia_question_sl[i].getWidth();
            final float h = alvolia_question_sl[i].getHeight();
            question_x[i] = lx * cell_width + (cell_width - g) / 2;
            question_y[i] = ly * cell_height + (cell_height - h) / 2;

            final float cell_x = lx * cell_width + cell_padding;
            final float cell_y = ly * cell_height + cell_padding;

            question_cell_x[i] = cell_x;
            question_cell_y[i] = cell_y;
        }

        // Arrow unit scales with the cell but never drops below 0.5, e.g. cell_size 99.75 gives
        // 99.75 / 53 × 0.7777778 ≈ 1.464.
        final float base_stroke_length = cell_size * 1f / 53f;
        final float stroke_length = Math.max(0.500f, base_stroke_length * 0.7777778f);

        final ArrowVertexBuffer av = arrow_vertex_buffer;
        av.unit = stroke_length;
        // 9/7 × 0.7777778 = 1, so above the floor spacing equals cell_size / 53 (≈ 1.882 in the
        // example), and every arrow offset below is a multiple of it.
        av.spacing = stroke_length * 9f / 7f;
        // Resetting the write indices makes each layout overwrite the arrow buffers instead of
        // appending to the previous layout's segments.
        av.indexA = 0;
        av.indexB = 0;
        av.indexC = 0;
        av.indexD = 0;

        arrow_path_thin_paint.setStrokeWidth(stroke_length * 1.4f);
        arrow_path_thick_paint.setStrokeWidth(stroke_length * 4.8f);
        arrow_path_medium_paint.setStrokeWidth(stroke_length * 2.4f);
        arrow_line_paint.setStrokeWidth(av.spacing * 1.2f);

        // Build arrows, shaped by the arrow type of each question cell.
        float lx, ly;
        // The locals shadow the fields for the arrow loop only; the values are the ones just
        // computed above.
        final Puzzle pg = puzzle;
        final float cell_width = this.cell_width;
        final float cell_height = this.cell_height;
        final float cell_padding = this.cell_padding;
        final int question_count2 = pg.answers.length;
        for (int i = 0; i < question_count2; i++) {
            final PuzzleCell cell = pg.words[i];
            final int da = cell.direction;
            final int ly2 = cell.row;
            final int lx2 = cell.col;
            // Each direction code anchors at an edge or corner of the question cell, then either
            // draws an arrow there or adds connector segments to pathD before the head. Codes not
            // listed add no arrow.
            switch (da) {

                case 1:
                    // Middle of the right edge, pointing right into the next cell.
                    lx = (lx2 + 1F) * cell_width + cell_padding;
                    ly = (ly2 + 0.5F) * cell_height;
                    av.drawRightArrow(lx, ly);
                    break;

                case 2:
                    // Middle of the bottom edge, pointing down.
                    lx = (lx2 + 0.5f) * cell_width;
                    ly = (ly2 + 1F) * cell_height + cell_padding;
                    av.drawDownArrow(lx, ly);
                    break;

                case 5:
                    // Near the top of the right edge: a horizontal connector 9.5 spacing to the
                    // right (≈ 17.9 at spacing 1.882), then a down arrow.
                    lx = (lx2 + 1F) * cell_width + cell_padding;
                    ly = (ly2 + 0.1F) * cell_height;
                    av.addPointsD(
                        lx, ly,
                        lx + av.spacing * 9.5f, ly
                    );
                    av.drawDownArrow(
                        lx + av.spacing * 9.5f, ly
                    );
                    break;

                case 7:
                    // From the top-right corner, a segment up and right to (+9.5, −19) spacing,
                    // then back down to −9 spacing where a down head is drawn, ending above the
                    // cell to the right.
                    lx = (lx2 + 1F) * cell_width + cell_padding;
                    ly = ly2 * cell_height;
                    av.addPointsD(
                        lx, ly,
                        lx + av.spacing * 9.5f, ly - av.spacing * 19f
                    );
                    av.addPointsD(
                        lx + av.spacing * 9.5f, ly - av.spacing * 19f,
                        lx + av.spacing * 9.5f, ly - av.spacing * 9f
                    );
                    av.drawDownHead(
                        lx + av.spacing * 9.5f, ly - av.spacing * 9f
                    );
                    break;

                case 13:
                    // Mirror of code 5 on the left edge: connector 9.5 spacing to the left, then a
                    // down arrow.
                    lx = lx2 * cell_width + cell_padding;
                    ly = (ly2 + 0.1F) * cell_height;
                    av.addPointsD(
                        lx, ly,
                        lx - av.spacing * 9.5f, ly
                    );
                    av.drawDownArrow(
                        lx - av.spacing * 9.5f, ly
                    );
                    break;

                case 9:
                    // Mirror of code 7 from the top-left corner, with its down head at (−9.5, −9)
                    // spacing.
                    lx = lx2 * cell_width + cell_padding;
                    ly = ly2 * cell_height;
                    av.addPointsD(
                        lx, ly,
                        lx - av.spacing * 9.5f, ly - av.spacing * 19f
                    );
                    av.addPointsD(
                        lx - av.spacing * 9.5f, ly - av.spacing * 19f,
                        lx - av.spacing * 9.5f, ly - av.spacing * 9f
                    );
                    av.drawDownHead(
                        lx - av.spacing * 9.5f, ly - av.spacing * 9f
                    );
                    break;

                case 3:
                    // Near the left of the top edge: a connector 9.5 spacing upward, then a right
                    // arrow into the row above.
                    lx = (lx2 + 0.1F) * cell_width;
                    ly = ly2 * cell_height;
                    av.addPointsD(
                        lx, ly,
                        lx, ly - av.spacing * 9.5f
                    );
                    av.drawRightArrow(
                        lx, ly - av.spacing * 9.5f
                    );
                    break;

                case 4:
                    // Near the left of the bottom edge: a connector 9.5 spacing downward, then a
                    // right arrow into the row below.
                    lx = (lx2 + 0.1F) * cell_width;
                    ly = (ly2 + 1F) * cell_height + cell_padding;
                    av.addPointsD(
                        lx, ly,
                        lx, ly + av.spacing * 9.5f
                    );
                    av.drawRightArrow(
                        lx, ly + av.spacing * 9.5f
                    );
                    break;

                case 14:
                    // From the bottom-right corner, a diagonal 6.5 spacing down and right, then a
                    // right arrow.
                    lx = (lx2 + 1F) * cell_width + cell_padding;
                    ly = (ly2 + 1F) * cell_height;
                    av.addPointsD(
                        lx, ly,
                        lx + av.spacing * 6.5F, ly + av.spacing * 6.5F
                    );
                    av.drawRightArrow(
                        lx + av.spacing * 6.5F, ly + av.spacing * 6.5F
                    );
                    break;

                case 12:
                    // Same diagonal as code 14 but ends in a down arrow.
                    lx = (lx2 + 1F) * cell_width + cell_padding;
                    ly = (ly2 + 1F) * cell_height;
                    av.addPointsD(
                        lx, ly,
                        lx + av.spacing * 6.5F, ly + av.spacing * 6.5F
                    );
                    av.drawDownArrow(
                        lx + av.spacing * 6.5F, ly + av.spacing * 6.5F
                    );
                    break;

                case 8:
                    // From the top-right corner, a diagonal 6.5 spacing up and right, then a right
                    // arrow.
                    lx = (lx2 + 1F) * cell_width + cell_padding;
                    ly = ly2 * cell_height;
                    av.addPointsD(
                        lx, ly,
                        lx + av.spacing * 6.5F, ly - av.spacing * 6.5F
                    );
                    av.drawRightArrow(
                        lx + av.spacing * 6.5F, ly - av.spacing * 6.5F
                    );
                    break;

                case 6:
                    // From the top-left corner, a segment to (−19, −9.5) spacing, then right to −9
                    // spacing where a right head is drawn.
                    lx = lx2 * cell_width + cell_padding;
                    ly = ly2 * cell_height;
                    av.addPointsD(
                        lx, ly,
                        lx - av.spacing * 19f, ly - av.spacing * 9.5f
                    );
                    av.addPointsD(
                        lx - av.spacing * 19f, ly - av.spacing * 9.5f,
                        lx - av.spacing * 9f, ly - av.spacing * 9.5f
                    );
                    av.drawRightHead(
                        lx - av.spacing * 9f, ly - av.spacing * 9.5f
                    );
                    break;
            }
        }

        if (game == null) return;

        // A first entry of −1 in cellQuestions marks a crossed cell; each one stores its corner
        // and one diagonal from top-right to bottom-left, within the four-cell capacity of
        // crossed_x and cross_lines.
        crossed_cells_count = 0;
        crossed_borders_count = 0;
        for (int y = 0; y < row_count; y++) {
            for (int x = 0; x < column_count; x++) {
                if (game.cellQuestions[y][x][0] == -1) {
                    final int k = crossed_cells_count;
                    crossed_x[k] = x * cell_width + cell_padding;
                    crossed_y[k] = y * cell_height + cell_padding;

                    cross_lines[crossed_borders_count++] = crossed_x[k] + cell_width;
                    cross_lines[crossed_borders_count++] = crossed_y[k];
                    cross_lines[crossed_borders_count++] = crossed_x[k];
                    cross_lines[crossed_borders_count++] = crossed_y[k] + cell_height;

                    crossed_cells_count++;
                }
            }
        }

    }

    /**
     * Maps a tap to a grid cell and changes the selected question only when that cell holds a
     * question. Taps on letter cells, on cells outside the grid or while help is shown do nothing.
     */
    public final void selectCellAt(final MotionEvent ev) {
        // Converts the tap from view pixels to content units. transformedRect.left is the offset
        // of the scaled content, e.g. zoom 2, left −200 and a tap at x 100 give 100 + 50 = 150.
        final float scale = pan_zoom_controller.getZoom();

        final float scroll_x = -(pan_zoom_controller.transformedRect.left / pan_zoom_controller.getZoom());
        final float lrx = scroll_x + ev.getX() / scale;

        final float scroll_y = -(pan_zoom_controller.transformedRect.top / pan_zoom_controller.getZoom());
        final float lry = scroll_y + ev.getY() / scale;

        // Needed because the int cast truncates toward zero, so −0.5 would otherwise land in cell
        // 0.
        if (lrx < 0F || lry < 0F) return;

        // Cell indices ignore cell_padding, which shifts the hit area by at most half a line
        // width.
        final int px = (int) (lrx / cell_width);
        final int py = (int) (lry / cell_height);

        if (py >= row_count || px >= column_count) return;

        final LevelState runtime = game.progress;

        // Bounds are checked before the help flag, so taps are ignored while help is shown even
        // inside the grid.
        if (game.helpWindowShown) return;

        // Try to directly click on a question.
        if (game.cellQuestions[py][px][0] >= 0) {
            // A second entry below 0 means the cell holds a single question. A cell with two
            // questions toggles to the other one when either is already current.
            if (game.cellQuestions[py][px][1] < 0) {
                game.selectQuestion(game.cellQuestions[py][px][0], false);
            } else if (game.cellQuestions[py][px][0] == game.currentQuestion) {
                game.selectQuestion(game.cellQuestions[py][px][1], false);
            } else if (game.cellQuestions[py][px][1] == game.currentQuestion) {
                game.selectQuestion(game.cellQuestions[py][px][0], false);
            } else {
                // Handle multiple distinct questions in one cell.
                final boolean solved1 = LevelStateBits.isQuestionSolved(runtime, game.cellQuestions[py][px][0]);
                final boolean solved2 = LevelStateBits.isQuestionSolved(runtime, game.cellQuestions[py][px][1]);
                if (solved1 && !solved2) {
                    // Select the second question.
                    game.selectQuestion(game.cellQuestions[py][px][1], false);
                } else if (solved2 && !solved1) {
                    // Select the first question.
                    game.selectQuestion(game.cellQuestions[py][px][0], false);
                } else {
                    // We do not know which question we want, so we select a preference.
                    final PuzzleCell first_cell = game.puzzle.words[game.cellQuestions[py][px][0]];
                    // The first question counts as direction 2 when it spans several rows and 1
                    // otherwise; it is chosen when that matches the controller's current
                    // direction, e.g. vertical first question with direction 2.
                    if (game.direction == (first_cell.firstRow != first_cell.lastRow ? 2 : 1)) {
                        // We select the first question.
                        game.selectQuestion(game.cellQuestions[py][px][0], false);
                    } else {
                        // We select the second question.
                        game.selectQuestion(game.cellQuestions[py][px][1], false);
                    }
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (game == null) return;

        // The save count lets restoreToCount undo the matrix even if a nested save were left open.
        final int save_count = canvas.save();
        canvas.concat(canvas_matrix);

        // Draw background.
        canvas.drawRect(
            0f,
            0f,
            column_count * cell_width,
            row_count * cell_height,
            background_paint
        );

        final int question_count = puzzle.answers.length;
        for (int i = 0; i < question_count; i++) {
            final float qcx = question_cell_x[i];
            final float qcy = question_cell_y[i];
            canvas.drawRect(
                qcx,
                qcy,
                qcx + cell_width,
                qcy + cell_height,
                question_paint
            );
        }

        // Draw crossed cells.
        if (game != null) {
            for (int i = 0; i < crossed_cells_count; i++) {
                final float cx = crossed_x[i];
                final float cy = crossed_y[i];

                canvas.drawRect(
                    cx,
                    cy,
                    cx + cell_width,
                    cy + cell_height,
                    question_paint
                );
            }

            if (crossed_borders_count > 0)
                canvas.drawLines(
                    cross_lines,
                    0,
                    crossed_borders_count,
                    cross_black_paint
                );
        }

        // Draw current question cell.
        if (selected_question != -1) {
            // Highlights the answer range from first to last row and column inclusive (+1 covers
            // the last cell), then repaints the question's own cell in its own colour.
            final PuzzleCell cq = puzzle.words[selected_question];
            final float cq_padding = cell_padding;

            final float tx = cq.firstCol * cell_width + cq_padding;
            final float ty = cq.firstRow * cell_height + cq_padding;
            final float rx = (cq.lastCol + 1) * cell_width + cq_padding;
            final float by = (cq.lastRow + 1) * cell_height + cq_padding;

            canvas.drawRect(tx, ty, rx, by, current_question_paint);

            final float tx2 = question_cell_x[selected_question];
            final float ty2 = question_cell_y[selected_question];
            canvas.drawRect(
                tx2,
                ty2,
                tx2 + cell_width,
                ty2 + cell_height,
                current_cell_paint
            );
        }

        // Letters fill 80% of cell_size, centred in the possibly non-square cell; the marker is
        // cell_size / 4.5 truncated, e.g. 99.75 gives letters of 79.8 and a marker of 22.
        final float lc = cell_size;
        final float char_size = lc * 0.800f;
        final float offset_x = (cell_width - char_size) / 2F;
        final float offset_y = (cell_height - char_size) / 2F;
        final Bitmap cell_img = image_cache.revealedMarker;
        final int fmt_size_compact =
                (int) (lc / 4.500f);

        // A single rectangle is reused for every bitmap in this pass.
        final RectF bmp_rect = new RectF();
        // Draw letters in the grid.
        for (int y = 0; y < row_count; y++) {
            for (int x = 0; x < column_count; x++) {
                if (revealed_cells[y][x]) {
                    // The marker is anchored to the right edge, so it sits in the cell's top-right
                    // corner.
                    final float cx = (x + 1) * cell_width + cell_padding;
                    final float cy = y * cell_height + cell_padding;

                    bmp_rect.right = cx;
                    bmp_rect.left = bmp_rect.right - fmt_size_compact;
                    bmp_rect.top = cy;
                    bmp_rect.bottom = bmp_rect.top + fmt_size_compact;
                    canvas.drawBitmap(cell_img, null, bmp_rect, null);
                }

                if (letters[y][x] != null) {
                    bmp_rect.left = x * cell_width + cell_padding + offset_x;
                    bmp_rect.right = bmp_rect.left + char_size;

                    bmp_rect.top = y * cell_height + cell_padding + offset_y;
                    bmp_rect.bottom = bmp_rect.top + char_size;

                    // letter_bitmaps is created in onMeasure right after updateLayout, so it
                    // exists once the view has a size.
                    canvas.drawBitmap(
                        letter_bitmaps.getBitmap(letters[y][x]),
                        null,
                        bmp_rect,
                        null
                    );
                }
            }
        }

        // Draw Grid.
        canvas.drawLines(grid_lines, 0, grid_count, black_paint);

        // Draw Words.
        for (int i = 0; i < question_count; i++) {
            // Each layout draws at its own origin, so the translation is applied inside a
            // save/restore pair per question.
            canvas.save();
            canvas.translate(question_x[i], question_y[i]);
            alvolia_question_sl[i].draw(canvas);
            canvas.restore();
        }

        // Draw Arrows.
        canvas.drawLines(
            arrow_vertex_buffer.pathA,
            0,
            arrow_vertex_buffer.indexA,
            arrow_path_thin_paint
        );
        // Each vertex list is drawn only up to its write index, so unused capacity is ignored.
        canvas.drawLines(
            arrow_vertex_buffer.pathB,
            0,
            arrow_vertex_buffer.indexB,
            arrow_path_thick_paint
        );
        canvas.drawLines(
            arrow_vertex_buffer.pathC,
            0,
            arrow_vertex_buffer.indexC,
            arrow_path_medium_paint
        );
        canvas.drawLines(
            arrow_vertex_buffer.pathD,
            0,
            arrow_vertex_buffer.indexD,
            arrow_line_paint
        );

        canvas.restoreToCount(save_count);
    }

    @Override
    public final void onMeasure(int width_measure_spec, int height_measure_spec) {
        final int measured_width = MeasureSpec.getSize(width_measure_spec);
        final int measured_height = MeasureSpec.getSize(height_measure_spec);

        if (measured_width != view_width || measured_height != view_height) {
            view_width = measured_width;
            view_height = measured_height;

            final float grid_line_width = settings.lineWidth;

            final float def = 1.000f;
            // Must stay equal to the formula in updateLayout, whose cell_padding assumes this
            // stroke width.
            final float max_line_width = Math.max(1.500f, grid_line_width * def) * 1.250f;
            black_paint.setStrokeWidth(max_line_width);

            cross_black_paint.setStrokeWidth(
                max_line_width * ((app_theme_id == 2) ? 2.5f : 1f)
            );

            // Layout runs before the letter cache is rebuilt; until game is set it returns early,
            // but the cache is still created.
            updateLayout();

            letter_bitmaps =
                LetterBitmapCache.create(
                    measured_width,
                    font_holder,
                    common_cell_color,
                    selected_letter_color
                );
        }

        // Required by the View contract; the stored sizes are reported unchanged.
        super.setMeasuredDimension(view_width, view_height);
    }

    /** The zoom engine moved or scaled the grid: draw through its matrix from now on. */
    @Override
    public final void onUpdate(PanZoomController engine, Matrix matrix) {
        // Matrix.set copies the values, so later changes reach the view only through another
        // onUpdate, which also schedules a redraw.
        canvas_matrix.set(matrix);
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        gesture_detector.detector.onTouchEvent(event);
        final PanZoomController controller = pan_zoom_controller;
        DebugLog.log(0, new Object[]{"processTouchEvent:", "start."});
        // State 3 is the animating state set below, so while it lasts the controller's detectors
        // skip incoming events and the event is still consumed.
        if (controller.state == 3) {
            return true;
        }

        boolean result = controller.scaleDetector.onTouchEvent(event);
        DebugLog.log(0, new Object[]{"processTouchEvent:", "scaleResult:", result});
        // The fling detector is skipped while the state is 2.
        if (controller.state != 2) {
            result |= controller.flingDetector.onTouchEvent(event);
            DebugLog.log(0, new Object[]{"processTouchEvent:", "flingResult:", result});
        }

        // Finish a scroll by animating back into bounds when needed.
        if (controller.state == 1) {
            final int action = event.getActionMasked();
            // At the end of a scroll, a zero overscroll correction returns the controller to idle.
            // Otherwise the pan is animated from its current value to the corrected one, if the
            // switch to state 3 is allowed.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                DebugLog.log(1, new Object[]{"processTouchEvent:",
                    "up event while scrolling, dispatching onScrollEnd."});
                final Vector2 correction = controller.overScrollCorrection();
                final float dx = correction.x;
                if (dx == 0.0F && correction.y == 0.0F) {
                    controller.setState(0);
                } else {
                    final float dy = correction.y;
                    if (controller.setState(3)) {
                        controller.animationCancelled = false;
                        final Vector2 start = controller.getPan();
                        final Vector2 end = new Vector2(start.x + dx, start.y + dy);
                        final ValueAnimator animator =
                            ValueAnimator.ofObject(new PanEvaluator(controller), start, end);
                        animator.setDuration(controller.animationDuration);
                        animator.addListener(controller.animatorListener);
                        animator.setInterpolator(PanZoomController.INTERPOLATOR);
                        // Reports each animation frame back to the controller, which applies the
                        // interpolated pan.
                        animator.addUpdateListener(new IndexedUpdateListener(1, controller));
                        animator.start();
                    }
                }
            }
        }

        // Both branches consume the event and differ only in the logged label.
        if (result && controller.state != 0) {
            DebugLog.log(0, new Object[]{"processTouchEvent:", "returning: TOUCH_STEAL"});
            return true;
        }
        if (result) {
            DebugLog.log(0, new Object[]{"processTouchEvent:", "returning: TOUCH_LISTEN"});
            return true;
        }
        DebugLog.log(0, new Object[]{"processTouchEvent:", "returning: TOUCH_NO"});
        // Nothing handled the event, so the controller is reset to idle and the event is passed
        // on.
        controller.setState(0);
        return false;
    }
}
