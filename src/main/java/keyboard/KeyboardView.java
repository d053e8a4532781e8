/*
 * Lays out keyboard rows taken from KeyboardLayout beneath an answer overlay, and turns touches
 * into letters written to a shared LetterGrid. onMeasure derives the key, extra-key and overlay
 * sizes from the view size and the screen scale, and stores the shared geometry in
 * KeyboardPaintState. onLayout then places each row and records the row spans that onTouch uses
 * for hit-testing. The model object carries the answer length, the grid, the per-cell fixed flags,
 * the overlay and the bound controller, and the overlay receives the same letter and flag arrays.
 * A release either types into the first empty cell or removes the last unfixed letter, then asks
 * the controller to check the answer.
 */
package keyboard;

import ads.AdManager;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.prefs.TypefaceHolder;
import app.storage.LetterBitmapCache;
import app.storage.SettingsDatabaseHelper;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.AlvoliaPage;
import app.util.Letters;
import app.util.Themes;

import alvolia.state.AlvoliaController;

import text.CharCodes;

import ui.alvolia.ScreenMetrics;
import ui.alvolia.ImageCache;
import ui.alvolia.LetterGrid;

import java.util.Arrays;
import java.util.Locale;

public final class KeyboardView extends ViewGroup implements View.OnTouchListener, AnswerInput {
   public final OverlayView overlay;
   /**
    * Shared input model. version is the answer length, host is the LetterGrid, delegate holds the
    * per-cell fixed flags (nine slots), hiddenViews is the overlay and model is the bound
    * controller.
    */
   public final SettingsDatabaseHelper model = new SettingsDatabaseHelper(3, (byte)0);
   public final KeyButton[][] keys;
   public final int rowCount;
   public final int maxColumns;
   public final int spaceRow;
   /**
    * Index of the extra key that follows the regular keys of spaceRow; it is measured at
    * spaceWidth instead of the regular key width.
    */
   public int spaceColumn = 0;
   /**
    * Last measured size. onMeasure recomputes geometry only when this changes, and the starting
    * value of -1 makes the first pass always run.
    */
   public int lastWidth = -1;
   public int lastHeight = -1;
   public LetterPopupView letterPopup = null;
   public boolean darkMode = false;
   /**
    * keysTop and keysBottom bound the key band vertically; a touch outside it, allowing 0.01 of
    * tolerance, presses nothing.
    */
   public int keysTop = 0;
   public float keysBottom = 0.0F;
   public float sidePadding = 0.0F;
   /**
    * Horizontal hit step: the usable width divided by maxColumns, applied to every row from that
    * row's left edge.
    */
   public float keyWidthStep = 0.0F;
   /**
    * Vertical hit step: the height of the key band divided by rowCount.
    */
   public float rowGap = 0.0F;
   /**
    * Left and right x of each row's regular keys, set in onLayout; they stay -1 until the first
    * layout.
    */
   public final float[] rowLeftX = new float[]{-1.0F, -1.0F, -1.0F};
   public final float[] rowRightX = new float[]{-1.0F, -1.0F, -1.0F};
   /**
    * Horizontal span of the extra key in the split row, used both to lay it out and to hit-test
    * it.
    */
   public int spaceLeftX = 0;
   public int spaceRightX = 0;
   public final KeyboardPaintState drawState = new KeyboardPaintState();
   public final RectF backgroundRect = new RectF();
   public final RectF shadowRect = new RectF();
   public final Rect tmpRect = new Rect();
   public TypefaceHolder settings = null;
   public final ScreenMetrics metrics;
   public int keyColor = Color.BLACK;
   public int letterColor = Color.BLACK;
   /**
    * Key held since ACTION_DOWN, or -1 when none; a release returns early while either value is
    * negative.
    */
   public int pressedRow = -1;
   public int pressedColumn = -1;
   /**
    * Cleared on every down and every up; if it is true at release, a two-label key types its
    * second label in upper case.
    */
   public boolean shiftPending = false;
   /**
    * Bumped on every down and every up, so a value captured at a press identifies that press until
    * the next touch event.
    */
   public int pressCounter = 1;

   public KeyboardView(AlvoliaPage page) {
      super(page);
      this.model.version = 0;
      this.model.host = new LetterGrid();
      // Fixed flags for up to nine cells. applyFilled, openLetter and showAnswer set them, and
      // fixed cells survive backspace and both reset loops.
      this.model.delegate = new boolean[9];
      this.model.hiddenViews = null;
      this.model.model = null;
      this.spaceRow = 2;
      this.metrics = ScreenMetrics.getInstance(page);
      this.settings = TypefaceHolder.from(page);
      this.keyColor = Themes.color(page.getTheme(), R.attr.swKeyboardAndGridColor);
      this.letterColor = Themes.color(page.getTheme(), R.attr.swKeyboardSmallLetterColor);
      this.drawState.palette = ImageCache.getInstance(page, Themes.themeCode(page.getTheme()));
      this.rowCount = KeyboardLayout.layoutRows.length;
      // Widest row length among the first three rows, counting any extra key; it drives both the
      // column gap and the hit step.
      this.maxColumns = Math.max(KeyboardLayout.layoutRows[0].length, Math.max(KeyboardLayout.layoutRows[1].length, KeyboardLayout.layoutRows[2].length));
      // The extra key sits at index rowLength(spaceRow), one past the regular keys of that row.
      this.spaceColumn = KeyboardLayout.rowLength(this.spaceRow);
      this.keys = new KeyButton[this.rowCount][];

      for(int row = 0; row < this.rowCount; ++row) {
         int length = KeyboardLayout.layoutRows[row].length;
         // Each row gets one button per layout entry, so the split row's array also holds its
         // extra key.
         this.keys[row] = new KeyButton[length];

         for(int column = 0; column < length; ++column) {
            KeyButton key = new KeyButton(page);
            key.pressed = false;
            key.highlighted = false;
            key.paintState = null;
            key.labels = null;
            key.drawCache = null;
            this.keys[row][column] = key;
            this.keys[row][column].paintState = this.drawState;
            // Labels are the layout's string array for this key: index 0 is typed, index 1 (when
            // present) is the shifted alternative, and "<" marks backspace.
            this.keys[row][column].labels = KeyboardLayout.layoutRows[row][column];
            this.addView(this.keys[row][column]);
         }
      }

      this.overlay = new OverlayView(page);
      this.overlay.paintState = this.drawState;
      this.overlay.settingsModel = this.model;
      // The overlay receives the very same letters and flags arrays, so edits made through the
      // grid show up once the overlay is invalidated.
      this.overlay.cells = ((LetterGrid)this.model.host).letters;
      this.overlay.highlights = (boolean[])this.model.delegate;
      this.addView(this.overlay);
      // All touch handling goes through onTouch, which hit-tests by coordinates instead of by
      // child view.
      this.setOnTouchListener(this);
      // hiddenViews is set only once the overlay exists; every edit path casts it to OverlayView
      // to redraw it.
      this.model.hiddenViews = this.overlay;
   }

   /**
    * Bounds test with tolerance: inRange(10.005, 0, 10) is true, because each bound is widened by
    * 0.01.
    */
   public static boolean inRange(float value, float min, float max) {
      return min - 0.01F < value && value < max + 0.01F;
   }

   /**
    * Releases every filled cell that is not fixed, resetting a non-zero controller stage on each
    * release, and hides the overlay once the loop is done.
    */
   @Override
   public final void startChanges() {
      int index = 0;

      while(true) {
         SettingsDatabaseHelper model = this.model;
         if (index >= model.version) {
            KeyboardView.this.hideOverlay();
            return;
         }
         LetterGrid grid = (LetterGrid)model.host;
         // Skips fixed cells and empty cells, so only letters the player typed are cleared.
         if (!((boolean[])model.delegate)[index] && grid.letters[index] != null && index >= 0) {
            grid.release(index);
            AlvoliaController controller = (AlvoliaController)model.model;
            if (controller != null && controller.stage != 0) {
               controller.stage = 0;
               controller.keyboard.hideOverlay();
            }
            OverlayView overlay = (OverlayView)model.hiddenViews;
            overlay.invalidate();
         }
         ++index;
      }

   }

   @Override
   public final void hideOverlay() {
      OverlayView overlay = this.overlay;
      // Mode 0 is the idle overlay; lockInput sets 1 and flashError sets 2, and each redraws only
      // when the mode changes.
      if (overlay.mode != 0) {
         overlay.mode = 0;
         overlay.invalidate();
      }
   }

   @Override
   public final void applyFilled(String letters, int mask) {
      // Clears all nine fixed flags, then fixes each position below letters.length() whose bit is
      // set. For example, "CASA" with mask 0b0101 fixes cells 0 and 2; only the string's length is
      // read.
      boolean[] flags = (boolean[])this.model.delegate;
      Arrays.fill(flags, false);
      for (int i = 0; i < letters.length(); i++) {
         if ((mask & (1 << i)) != 0) {
            this.openLetter("", i);
         }
      }
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      int width = right - left;
      // The overlay takes the strip above the keys, from 0 down to the keysTop computed in
      // onMeasure.
      this.overlay.layout(0, 0, width, this.keysTop);
      // Key size comes from the first regular key's measurement, so onMeasure must have run first.
      int keyWidth = this.keys[0][0].getMeasuredWidth();
      int keyHeight = this.keys[0][0].getMeasuredHeight();
      float widthF = width;
      int columns = this.maxColumns;
      // Leftover width shared among maxColumns-1 gaps: width 1080, sidePadding 6 and ten keys of
      // 96 give (1080-12-960)/9 = 12.
      float columnGap = (widthF - this.sidePadding * 2.0F - columns * keyWidth) / (columns - 1.0F);
      int rows = this.rowCount;
      // Same split vertically: the leftover height of the key band is shared among rows-1 gaps.
      float rowSpacing = (this.keysBottom - this.keysTop - rows * keyHeight) / (rows - 1.0F);
      for (int row = 0; row < this.rowCount; row++) {
        int rowTop = (int) ((keyHeight + rowSpacing) * row + this.keysTop);
        int rowLength = KeyboardLayout.rowLength(row);
        // Nine keys of 96 with gaps of 12 give 8*12 + 864 = 960, centred with a left edge of
        // (1080-960)/2 = 60.
        float rowWidth = (rowLength - 1) * columnGap + rowLength * keyWidth;
        float alignedWidth;
        // When the space row is full width, the split row lines up with the widest row.
        if (KeyboardLayout.rowLength(this.spaceRow) + 1 == Math.max(KeyboardLayout.layoutRows[0].length, Math.max(KeyboardLayout.layoutRows[1].length, KeyboardLayout.layoutRows[2].length)) && KeyboardLayout.isSplitRow(row)) {
          alignedWidth = (this.maxColumns - 1) * columnGap + this.maxColumns * keyWidth;
        } else {
          alignedWidth = rowWidth;
        }
        float rowLeft = (widthF - alignedWidth) / 2.0F;
        this.rowLeftX[row] = rowLeft;
        // rowRightX keeps the row's real width even when its left edge is aligned to the widest
        // row.
        this.rowRightX[row] = rowLeft + rowWidth;
        if (KeyboardLayout.isSplitRow(row)) {
          // Right edge of the widest row, ((maxColumns-1)*gap + maxColumns*key + width)/2; for
          // example, (108+960+1080)/2 = 1074, and the extra key ends there.
          this.spaceRightX = (int) (((this.maxColumns - 1) * columnGap + (this.maxColumns * keyWidth + width)) / 2.0F);
          this.spaceLeftX = this.spaceRightX - this.keys[this.spaceRow][this.spaceColumn].getMeasuredWidth();
          // The extra key lives at index rowLength, one past the regular keys.
          this.keys[row][rowLength].layout(this.spaceLeftX, rowTop, this.spaceRightX, rowTop + keyHeight);
        }
        for (int column = 0; column < rowLength; column++) {
          // Each key steps by key width plus gap from the row's left edge, truncated to whole
          // pixels.
          int keyLeft = (int) ((keyWidth + columnGap) * column + this.rowLeftX[row]);
          this.keys[row][column].layout(keyLeft, rowTop, keyLeft + keyWidth, rowTop + keyHeight);
        }
      }
   }

   @Override
   public final void onMeasure(int widthSpec, int heightSpec) {
      int width = MeasureSpec.getSize(widthSpec);
      int height = MeasureSpec.getSize(heightSpec);
      // Geometry depends only on size, so a repeated measure with the same size goes straight to
      // setMeasuredDimension.
      if (this.lastWidth != width || this.lastHeight != height) {
         this.lastWidth = width;
         this.lastHeight = height;
         KeyboardPaintState state = this.drawState;
         RectF bounds = state.bounds;
         // Letter bitmaps are built once, from the first measured width; later size changes keep
         // them.
         if (state.letterBitmaps == null) {
            int keyColor = this.keyColor;
            int letterColor = this.letterColor;
            state.letterBitmaps = LetterBitmapCache.create(width, this.settings, keyColor, letterColor);
         }

         ScreenMetrics appSettings = this.metrics;
         int navInset = appSettings.navigationBarHeight;
         float scale = appSettings.scale;
         // Scaled spacing: at scale 3 this gives smallGap 12, spacing 24, largeGap 36, sidePadding
         // 6 and gapPx 18.
         float smallGap = 4.0F * scale;
         float spacing = scale * 8.0F;
         float largeGap = 12.0F * scale;
         float edgePadding = this.sidePadding = scale * 2.0F;
         float heightF = height;
         float usableHeight = this.keysBottom = heightF - smallGap;
         int gapPx = state.gapPx = (int)(6.0F * scale);
         state.margin = smallGap;
         int rows = this.rowCount;
         float rowSpacingTotal = (rows - 1) * spacing;
         float gapF = gapPx;
         float insetF = navInset;
         // Leaves room for one key-height overlay row: height 600 at scale 3 with no navigation
         // inset gives (588-48-72-18)/4 = 112.
         int keyHeight = (int)((usableHeight - rowSpacingTotal - largeGap * 2.0F - gapF - insetF) / (rows + 1));
         float widthF = width;
         int columns = this.maxColumns;
         // Width 1080, padding of 6 on each side, nine gaps of 12 and ten columns give
         // (1080-12-108)/10 = 96.
         int keyWidth = (int)((widthF - edgePadding * 2.0F - (columns - 1) * smallGap) / columns);
         // Keys shorter than 36*scale (108 at scale 3) take the compact branch; 112 stays regular.
         boolean compact = keyHeight < 36.0F * scale;

         int overlayHeight;
         if (compact) {
            // Short screens: tighter margins and the keys take the full height.
            this.keysBottom = heightF;
            float available = heightF - rowSpacingTotal - spacing * 2.0F - gapF - insetF;
            // Compact: rows whole keys plus about three quarters of a key share the space, and the
            // overlay gets the remainder.
            keyHeight = (int)(available / (rows + 0.75F));
            overlayHeight = (int)(available - rows * keyHeight);
         } else {
            // Regular: the overlay is one key tall, and largeGap, used twice in keysTop, pads it
            // above and below.
            overlayHeight = keyHeight;
            spacing = largeGap;
         }

         int spaceWidth;
         // The extra key is 1.4 keys wide, unless spaceRow plus its extra key already matches the
         // widest row; then it matches a regular key.
         if (KeyboardLayout.rowLength(this.spaceRow) + 1 != Math.max(KeyboardLayout.layoutRows[0].length, Math.max(KeyboardLayout.layoutRows[1].length, KeyboardLayout.layoutRows[2].length))) {
            spaceWidth = (int)(keyWidth * 1.4F);
         } else {
            spaceWidth = keyWidth;
         }

         Paint keyPaint = state.keyPaint;
         RectF spaceRect = state.spaceRect;
         // Paints are created only once, so darkMode is read only by the first measure that finds
         // keyPaint null.
         if (keyPaint == null) {
            if (this.darkMode) {
               state.keyPaint = new Paint();
               state.keyPaint.setColor(-1);
               state.keyPaint.setAlpha(52);
               state.keyPressedPaint = new Paint(state.keyPaint);
               state.keyPressedPaint.setAlpha(30);
               state.letterPaint = new Paint();
               state.letterPaint.setColor(Color.BLACK);
               state.letterPaint.setAlpha(110);
               state.borderPaint = null;
            } else {
               state.keyPaint = new Paint();
               state.keyPaint.setColor(Color.BLACK);
               state.keyPaint.setAlpha(40);
               state.keyPressedPaint = new Paint(state.keyPaint);
               state.keyPressedPaint.setAlpha(120);
               // Light theme letters reuse the key paint object, so changing one also changes the
               // other.
               state.letterPaint = state.keyPaint;
               state.borderPaint = new Paint(state.keyPaint);
               state.borderPaint.setAlpha(15);
            }
         }

         // Text scale follows the shorter key side: 96 gives 96/10.25 ≈ 9.37.
         state.textScale = Math.min(keyWidth, keyHeight) / 10.25F;
         bounds.left = 0.0F;
         float keyWidthF = bounds.right = keyWidth;
         bounds.top = 0.0F;
         float keyHeightF = keyHeight;
         bounds.bottom = keyHeightF;
         RectF shadowBounds = state.shadowBounds;
         shadowBounds.left = 0.0F;
         shadowBounds.right = spaceWidth;
         shadowBounds.top = 0.0F;
         shadowBounds.bottom = keyHeightF;
         // The icon square is 85% of the shorter side and is centred in the key; a 96x112 key
         // gives 81, with left 7 and top 15 after integer division.
         int iconSize = (int)(Math.min(keyWidth, keyHeight) * 0.85);
         float iconLeft = (keyWidth - iconSize) / 2;
         RectF backgroundRect = this.backgroundRect;
         backgroundRect.left = iconLeft;
         float iconSizeF = iconSize;
         backgroundRect.right = iconLeft + iconSizeF;
         backgroundRect.bottom = (backgroundRect.top = (keyHeight - iconSize) / 2) + iconSizeF;
         float shorter = Math.min(keyWidth, keyHeight);
         float longer = Math.max(keyWidth, keyHeight);
         float baseSize = 0.58F * iconSizeF;
         // The corner square is 58% of the icon, grown by at most 12% only when the longer side is
         // at least 1.2 times the shorter. A 96x112 key misses that test and keeps 0.58*81 ≈ 47.
         float cornerSize = longer >= shorter * 1.2F ? baseSize * (Math.min((longer - shorter) / 7.5F / baseSize, 0.12F) + 1.0F) : baseSize;
         RectF shadowRect = this.shadowRect;
         shadowRect.top = 0.0F;
         shadowRect.right = keyWidthF;
         shadowRect.bottom = cornerSize;
         shadowRect.left = keyWidthF - cornerSize;
         RectF borderBounds = state.borderBounds;
         // The same icon square, centred horizontally on the extra key's width instead.
         borderBounds.right = (borderBounds.left = (spaceWidth - iconSize) / 2) + iconSizeF;
         borderBounds.top = backgroundRect.top;
         borderBounds.bottom = backgroundRect.bottom;
         RectF[] keyRects = state.keyRects;
         keyRects[0] = backgroundRect;
         keyRects[1] = shadowRect;
         RectF topRect = state.topRect;
         spaceRect.left = 0.0F;
         float padding = this.metrics.scale * 16.0F;
         // spaceRect is a key enlarged by 16*scale in each direction, topRect is a key centred
         // inside it, and bottomRect is the icon square placed inside topRect.
         spaceRect.right = (int)(padding + keyWidthF);
         spaceRect.top = 0.0F;
         spaceRect.bottom = (int)(padding + keyHeightF);
         topRect.right = (topRect.left = (spaceRect.width() - keyWidthF) / 2.0F) + keyWidthF;
         float topOffset = (spaceRect.height() - keyHeightF) / 2.0F;
         topRect.top = topOffset;
         topRect.bottom = keyHeightF + topOffset;
         RectF bottomRect = state.bottomRect;
         bottomRect.left = topRect.left + backgroundRect.left;
         bottomRect.right = topRect.left + backgroundRect.right;
         bottomRect.top = topOffset + backgroundRect.top;
         bottomRect.bottom = topRect.top + backgroundRect.bottom;
         float currentScale = this.metrics.scale;
         float boundsWidth = bounds.width();
         // The overlay cell starts as key width by overlay height, and the branches below reshape
         // it; a zero in either size leaves it unchanged.
         state.keyWidth = boundsWidth;
         float overlayHeightF = overlayHeight;
         state.keyHeight = overlayHeightF;
         if (overlayHeightF != 0.0F && boundsWidth != 0.0F) {
            state.keyPad = 0.0F;
            // Largest width factor f that still fits nine cells, eight margins and 32*scale
            // across: 9*w*f + 8*margin + 32*scale <= width.
            float maxScale = (widthF - state.margin * 8.0F - 32.0F * currentScale) / (9.0F * boundsWidth);
            if (compact) {
               // A very short compact overlay gains one scale unit of height (keyPad); width then
               // grows toward 1.1 times the height, capped at 1.2 and maxScale, and never shrinks.
               if (overlayHeightF < 35.0F * currentScale) {
                  state.keyPad = currentScale;
                  state.keyHeight = currentScale + overlayHeightF;
               }

               float factor = Math.max(1.0F, Math.min(state.keyHeight * 1.1F / boundsWidth, Math.min(1.2F, maxScale)));
               state.keyWidth *= factor;
            } else if (overlayHeightF > boundsWidth * 1.4F) {
               float stretched = (overlayHeightF - boundsWidth) * 0.75F + boundsWidth;
               state.keyHeight = stretched;
               if (stretched > boundsWidth) {
                  float factor = Math.min(stretched / boundsWidth, Math.min(maxScale, 1.1F));
                  state.keyWidth *= factor;
               }
            } else if (boundsWidth > 1.5F * overlayHeightF) {
               state.keyWidth = (boundsWidth - overlayHeightF) * 0.65F + overlayHeightF;
            }
         }

         int keyWidthSpec = MeasureSpec.makeMeasureSpec(keyWidth, MeasureSpec.EXACTLY);
         int keyHeightSpec = MeasureSpec.makeMeasureSpec(keyHeight, MeasureSpec.EXACTLY);
         for (int row = 0; row < this.rowCount; row++) {
            int rowLength = KeyboardLayout.rowLength(row);
            for (int column = 0; column < rowLength; column++) {
               this.keys[row][column].measure(keyWidthSpec, keyHeightSpec);
            }
         }

         // The extra key lies outside the rowLength loop above and is measured here at spaceWidth.
         this.keys[this.spaceRow][this.spaceColumn].measure(MeasureSpec.makeMeasureSpec(spaceWidth, MeasureSpec.EXACTLY), keyHeightSpec);
         // The key band starts below the overlay: 36*2 + 112 + 18 + 0 = 202 in the running
         // example.
         this.keysTop = (int)(spacing * 2.0F + overlayHeightF + state.gapPx + insetF);
         this.overlay.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.keysTop, MeasureSpec.EXACTLY));
         // Hit steps for the running example: (1080-12)/10 = 106.8 across and (588-202)/3 ≈ 128.7
         // down.
         this.keyWidthStep = (widthF - this.sidePadding * 2.0F) / this.maxColumns;
         this.rowGap = (this.keysBottom - this.keysTop) / this.rowCount;
      }

      this.setMeasuredDimension(width, height);
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // ACTION_DOWN hit-tests and presses a key, ACTION_UP types or backspaces, and ACTION_CANCEL
      // only releases; every event is consumed.
      int action = event.getAction();
      if (action == MotionEvent.ACTION_DOWN) {
         float x = event.getX();
         float y = event.getY();
         int row;
         int column;
         if (inRange(y, (float)this.keysTop, this.keysBottom)) {
            // Row from the band: y = 400 gives (400-202)/128.7 ≈ 1.5, so row 1; the clamp keeps
            // edge touches within 0..rowCount-1.
            int rowIndex = (int)((y - (float)this.keysTop) / this.rowGap);
            row = Math.max(0, Math.min(this.rowCount - 1, rowIndex));
            // The extra key is tested first, and a hit inside the regular key span below overrides
            // it.
            if (KeyboardLayout.isSplitRow(row) && inRange(x, (float)this.spaceLeftX, (float)this.spaceRightX)) {
               column = KeyboardLayout.rowLength(row);
            } else {
               column = -1;
            }

            if (inRange(x, this.rowLeftX[row], this.rowRightX[row])) {
               // Column from the step: x = 500 in a row starting at 60 gives (500-60)/106.8 ≈ 4.1,
               // so column 4, clamped to the row's regular keys.
               int columnIndex = (int)((x - this.rowLeftX[row]) / this.keyWidthStep);
               column = Math.max(0, Math.min(KeyboardLayout.rowLength(row) - 1, columnIndex));
            }
         } else {
            row = -1;
            column = -1;
         }

         // A touch in the margin beside a row leaves column at -1 and presses nothing.
         if (row != -1 && column != -1) {
            this.pressedRow = row;
            this.pressedColumn = column;
            AdManager context = this.drawState.soundPlayer;
            // The click plays at volume 0.15 only for keys that are not highlighted, and only once
            // a sound player with an AudioManager has been set.
            if (context != null && !this.keys[row][column].highlighted) {
               AudioManager audioManager = (AudioManager)context.audioManager;
               if (audioManager != null) {
                  audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 0.15F);
               }
            }

            KeyButton pressedKey = this.keys[this.pressedRow][this.pressedColumn];
            pressedKey.pressed = true;
            pressedKey.invalidate();
            // The counter change marks a new press, and the shift state starts over with it.
            ++this.pressCounter;
            this.shiftPending = false;
            String[] keyLabels = KeyboardLayout.layoutRows[this.pressedRow][this.pressedColumn];
            // Keys with a second letter, and backspace, react to long presses.
            if (keyLabels.length == 2 || keyLabels[0].equals("<")) {
               // The captured id equals pressCounter until the next down or up; the repeat task is
               // posted with it for 500 ms later.
               int pressId = this.pressCounter;
               postDelayed(new KeyRepeatTask(this, pressId, 3), 500L);
               return true;
            }
         }
      } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
         if (this.pressedRow < 0 || this.pressedColumn < 0) {
            return true;
         }

         KeyButton releasedKey = this.keys[this.pressedRow][this.pressedColumn];
         String letter;
         // When shiftPending is set, the second label is upper-cased with the ENGLISH locale;
         // otherwise the first label is used.
         if (this.shiftPending && releasedKey.labels.length == 2) {
            letter = releasedKey.labels[1].toUpperCase(Locale.ENGLISH);
         } else {
            letter = releasedKey.labels[0];
         }

         KeyButton key = this.keys[this.pressedRow][this.pressedColumn];
         key.pressed = false;
         key.invalidate();
         ++this.pressCounter;
         // Highlighted keys and cancelled gestures only lose their pressed look; nothing is typed.
         if (!this.keys[this.pressedRow][this.pressedColumn].highlighted && action == MotionEvent.ACTION_UP) {
            SettingsDatabaseHelper model = this.model;
            LetterGrid grid = (LetterGrid)model.host;
            if (letter.charAt(0) == '<') {
               boolean[] fixed = (boolean[])model.delegate;
               // Backspace scans from the last cell downward for a cell that is filled and not
               // fixed, so fixed letters are never removed.
               int index = grid.length - 1;

               while (true) {
                  if (index < 0) {
                     index = -1;
                     break;
                  }
                  if (!fixed[index] && grid.letters[index] != null) {
                     break;
                  }
                  --index;
               }

               // If every cell is fixed or empty, index stays -1 and nothing changes.
               if (index >= 0) {
                  ((LetterGrid)model.host).release(index);
                  AlvoliaController controller = (AlvoliaController)model.model;
                  if (controller != null && controller.stage != 0) {
                     controller.stage = 0;
                     controller.keyboard.hideOverlay();
                  }
                  ((OverlayView)model.hiddenViews).invalidate();
               }
            } else if (grid.remaining != 0) {
               // Reached only when remaining > 0, so a full grid ignores letter keys; a non-zero
               // controller stage is reset before the letter goes in.
               AlvoliaController controller = (AlvoliaController)model.model;
               if (controller != null && controller.stage != 0) {
                  controller.stage = 0;
                  controller.keyboard.hideOverlay();
               }

               // remaining must equal the number of empty cells, so a non-zero value means this
               // scan finds a null slot.
               int index = 0;
               while (true) {
                  String[] letters = grid.letters;
                  if (letters[index] == null) {
                     letters[index] = letter;
                     grid.remaining--;
                     ((OverlayView)model.hiddenViews).invalidate();
                     AlvoliaController listener = (AlvoliaController)model.model;
                     if (listener != null) {
                        // checkAnswer runs after every letter placed, whether or not the grid is
                        // now full.
                        listener.checkAnswer();
                     }
                     break;
                  }
                  ++index;
               }
            }
         }

         // The pressed key and shift state clear for both up and cancel.
         this.pressedRow = -1;
         this.pressedColumn = -1;
         this.shiftPending = false;
         // letterPopup starts null and has to be assigned before the first release.
         this.letterPopup.setVisibility(View.INVISIBLE);
      }

      return true;
   }

   @Override
   public final void clear() {
   }

   @Override
   public final void refresh() {
      // Redraws the overlay, when there is one, and then this view.
      OverlayView overlay = this.overlay;
      if (overlay != null) {
         overlay.invalidate();
      }

      this.invalidate();
   }

   @Override
   public final void resetInput() {
      // Same clearing as startChanges, except the overlay is hidden before the loop instead of
      // after it.
      this.hideOverlay();
      for(int index = 0; index < this.model.version; ++index) {
         SettingsDatabaseHelper model = this.model;
         LetterGrid grid = (LetterGrid)model.host;
         if (!((boolean[])model.delegate)[index] && grid.letters[index] != null && index >= 0) {
            grid.release(index);
            AlvoliaController controller = (AlvoliaController)model.model;
            if (controller != null && controller.stage != 0) {
               controller.stage = 0;
               controller.keyboard.hideOverlay();
            }

            ((OverlayView)model.hiddenViews).invalidate();
         }
      }
   }

   @Override
   public final LetterGrid getGrid() {
      // Returns the grid shared with the overlay; writes made through it appear once the overlay
      // is invalidated.
      return (LetterGrid)this.model.host;
   }

   /**
    * Marks the cell at index as fixed without storing the letter; index must be below nine.
    */
   @Override
   public final void openLetter(String letter, int index) {
      ((boolean[])this.model.delegate)[index] = true;
   }

   @Override
   public final void setLength(int count) {
      // Starts a new answer: count becomes the bound of the reset loops, the grid length and the
      // number of empty cells, and every cell is emptied. Fixed flags keep their values, and a
      // count above nine would overrun the flag array in the reset loops.
      SettingsDatabaseHelper model = this.model;
      model.version = count;
      LetterGrid grid = (LetterGrid)model.host;
      grid.length = count;
      grid.remaining = count;
      Arrays.fill(grid.letters, null);
      OverlayView overlay = (OverlayView)model.hiddenViews;
      overlay.cellCount = count;
      // The overlay rebuilds its cells for the new count.
      overlay.rebuild();
   }

   @Override
   public final void setSoundPlayer(AdManager context) {
      // The player is read on each key down to decide whether to play the click.
      this.drawState.soundPlayer = context;
   }

   @Override
   public final void bind(AlvoliaController controller) {
      // The bound controller receives checkAnswer calls and has its stage reset whenever the
      // player edits a cell.
      this.model.model = controller;
   }

   @Override
   public final void setDisplayMode(int visibility) {
      this.setVisibility(visibility);
   }

   @Override
   public final void showAnswer(String letters) {
      // Fixes every answer position and zeroes remaining so typing stops, then fills only the
      // empty cells and keeps letters the player already typed.
      for (int k = 0; k < letters.length(); k++) {
         this.openLetter("", k);
      }

      LetterGrid grid = (LetterGrid)this.model.host;
      grid.remaining = 0;

      for (int i = 0; i < letters.length(); i++) {
         if (grid.letters[i] == null) {
            grid.letters[i] = Letters.letterAt(letters, i);
         }
      }
   }

   @Override
   public final void setupQuestion(String[] labels, boolean[] hidden, int letterMask, String letters, boolean hide) {
      // Highlights are cleared when hiding is off or every letter is already revealed; four
      // letters with mask 15 equal (1<<4)-1.
      if (!hide || letterMask == (1 << letters.length()) - 1) {
         for (KeyButton[] rowKeys : this.keys) {
            for (KeyButton keyButton : rowKeys) {
               if (keyButton.highlighted) {
                  keyButton.highlighted = false;
                  keyButton.invalidate();
               }
            }
         }
         return;
      }

      // Stamp the letters not yet used; keys whose letter lacks the stamp are dimmed.
      int usedCode = ++KeyboardLayout.rowsCounter;
      // Each call takes a fresh stamp, so the lookup table never needs clearing; entries left by
      // earlier calls simply never match.
      int[] codeTable = KeyboardLayout.letterLookup;
      for (int i = 0; i < letters.length(); i++) {
         // A clear bit means the position is unrevealed, so its letter is still needed.
         if ((letterMask & (1 << i)) == 0) {
            codeTable[CharCodes.indexOf(letters.charAt(i))] = usedCode;
         }
      }

      for (int row = 0; row < this.rowCount; row++) {
         for (int col = 0; col < this.keys[row].length; col++) {
            // Backspace keys are never highlighted.
            if (!KeyboardLayout.layoutRows[row][col][0].equals("<")) {
               boolean shouldHighlight = codeTable[CharCodes.indexOf(KeyboardLayout.layoutRows[row][col][0].charAt(0))] != usedCode;
               // A key stays undimmed if its upper-cased second label is still needed, even when
               // its first label is not.
               if (KeyboardLayout.layoutRows[row][col].length > 1
                       && codeTable[CharCodes.indexOf(KeyboardLayout.layoutRows[row][col][1].toUpperCase().charAt(0))] == usedCode) {
                  shouldHighlight = false;
               }
               // Only keys whose state changed are invalidated.
               if (this.keys[row][col].highlighted != shouldHighlight) {
                  this.keys[row][col].highlighted = shouldHighlight;
                  this.keys[row][col].invalidate();
               }
            }
         }
      }
   }

   @Override
   public final void lockInput() {
      OverlayView overlay = this.overlay;
      // Mode 1; hideOverlay returns the overlay to 0.
      if (overlay.mode != 1) {
         overlay.mode = 1;
         overlay.invalidate();
      }
   }

   @Override
   public final void flashError() {
      OverlayView overlay = this.overlay;
      // Mode 2; it redraws only if the overlay is in a different mode.
      if (overlay.mode != 2) {
         overlay.mode = 2;
         overlay.invalidate();
      }
   }

   @Override
   public final void updateLetters(String[] labels, boolean[] hidden, int letterMask, String letters) {
      // Always treats the question as hiding, so the keys are restamped unless every letter is
      // revealed.
      this.setupQuestion(null, null, letterMask, letters, true);
   }
}
