/*
 * Builds the help panel from a question text, a nine-cell strip with an optional hand view,
 * alreadyDoneView, three stacked buttons and a contact text near the bottom. onMeasure computes
 * shared sizes into fields and measures every child, but only when the content width or height
 * changed. onLayout places children from those fields and the measured sizes. In landscape the
 * content width shrinks to Screens.landscapeContentWidth and is centred in the full width.
 */
package com.solmevel.palavras_cruzadas_diretas.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.views.HelpWindowCellsView;
import app.util.Screens;

import app.prefs.AppPrefs;
import ui.alvolia.ScreenMetrics;

public class HelpWindowLayout extends ViewGroup {
	/**
	 * Sizes of the last computed pass; -1 forces the first onMeasure to compute. When the pair
	 * matches, children are not re-measured and keep their earlier sizes.
	 */
	public       int                  lastWidth  = -1, lastHeight = -1;

	public final ScreenMetrics        metrics;
	
	public TextView                   questionView = null;
	public TextView                   alreadyDoneView = null;
	public TextView                   contactView = null;
	public Button                     openLetterButton = null;
	public Button 					  removeLettersButton = null;
	public Button                     showAnswerButton = null;
	public HelpWindowCellsView        cellsView = null;
	public View                       handView = null;
	
	/**
	 * Written by onMeasure and read by onLayout, so layout depends on an earlier computed measure.
	 */
	public int                        questionWidth;
	public int						  cellsTopMargin, buttonSpacing, bottomMargin, cellsWidth,
	                                  buttonWidth, textGap, cellSize, contentHeight;
	
	public boolean 				      useCellsHand = false;
	
	public HelpWindowLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		
		final Context c = getContext();
		metrics = ScreenMetrics.getInstance(c);
		// The hand is used only when the iniHand preference is false.
		useCellsHand = !AppPrefs.getInstance(c).iniHand;
	}
	
	public final void findChildViews() {
		questionView = (TextView) findViewById(R.id.alvolia_help_question);
		alreadyDoneView = (TextView) findViewById(R.id.alvolia_help_already_done);
		contactView = (TextView) findViewById(R.id.alvolia_contact_us);
		
		openLetterButton = (Button) findViewById(R.id.alvolia_help_open_letter);
		removeLettersButton = (Button) findViewById(R.id.alvolia_help_rem_letters);
		showAnswerButton = (Button) findViewById(R.id.alvolia_help_show_answer);
		
		cellsView = (HelpWindowCellsView) findViewById(R.id.alvolia_word_cells);
		
		handView = findViewById(R.id.alvolia_hand);
		
		// The hand either becomes the strip's cursorView or is hidden. onLayout still lays it out
		// in both cases.
		if(useCellsHand)
			cellsView.cursorView = handView;
		else
			handView.setVisibility(View.GONE);
	}

	@Override
	public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		// Children are resolved lazily by whichever pass first finds questionView null.
		if(questionView == null) findChildViews();
		
		final int w = r - l;
		final int h = b - t;

		final int questionHeight = questionView.getMeasuredHeight();
		// Centres the question plus one cell height inside contentHeight, with the top clamped at
		// 0. Example: contentHeight 681, question 100 and cellSize 68 give (681-100-68)/2 = 256.
		final int questionTop    = Math.max(0, contentHeight - questionHeight - cellSize) / 2;
		// Horizontal margins use the full width w, which centres the narrower landscape content.
		final int cornerMargin   = (w - questionWidth) / 2;
		final int gridMargin     = (w - cellsWidth) / 2 + l;

		questionView.layout(l + cornerMargin, questionTop, r - cornerMargin, questionTop + questionHeight);
		
		final int cellsTop       = questionTop + questionHeight + textGap;
		cellsView.layout(gridMargin, cellsTop, gridMargin + cellsWidth, cellsTop + cellSize);
		
		// The hand sits at the strip's left edge, a quarter cell below its top.
		handView.layout(gridMargin, cellsTop + cellSize/4, gridMargin + handView.getMeasuredWidth(),
						cellsTop + cellSize/4 + handView.getMeasuredHeight());
		
		final int alreadyTop     = questionTop + cellSize + cellsTop;
		final int alreadyHeight  = alreadyDoneView.getMeasuredHeight();
		alreadyDoneView.layout(l + cornerMargin, alreadyTop,
							   r - cornerMargin, alreadyTop + alreadyHeight);
		
		final int margin         = (w - buttonWidth) / 2;
		final int bigHeight      = openLetterButton.getMeasuredHeight();
		final int bigButTop      = alreadyTop;
		openLetterButton.layout(l + margin, bigButTop,
					   	   r - margin, bigButTop + bigHeight);

		final int middleHeight   = removeLettersButton.getMeasuredHeight();
		// Each button starts buttonSpacing below the previous one's bottom.
		final int middleTop      = bigButTop + bigHeight + buttonSpacing;
		removeLettersButton.layout(l + margin, middleTop,
					   r - margin, middleTop + middleHeight);

		final int smallHeight    = showAnswerButton.getMeasuredHeight();
		final int smallTop       = middleTop + middleHeight + buttonSpacing;
		showAnswerButton.layout(l + margin, smallTop,
					   	   r - margin, smallTop + smallHeight);

		final int backHeight       = contactView.getMeasuredHeight();
		final int backMargin       = (w - contactView.getMeasuredWidth()) / 2;
		final int backBottomMargin = bottomMargin;
		// Centred horizontally, bottomMargin above the bottom of h.
		contactView.layout(l + backMargin, h - backBottomMargin - backHeight, 
				r - backMargin, h - backBottomMargin);
	}
	
	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		if(questionView == null) findChildViews();

        final int fullWidth = MeasureSpec.getSize(widthMeasureSpec),
                  h         = MeasureSpec.getSize(heightMeasureSpec);

        // In landscape the content is laid out within a narrower width
        int w = fullWidth;
        if(fullWidth > h)
        	w = Screens.landscapeContentWidth(metrics);

        // The cache key is content width w and h. A change in fullWidth alone does not trigger a
        // recompute.
        if(w != lastWidth || h != lastHeight) {
        	lastWidth = w;
        	lastHeight = h;

	        final boolean landscape = fullWidth > h;
			final int sideMargin    = (int)getResources().getDimension(R.dimen.HelpBtnSideMargin);
			buttonSpacing           = (int)getResources().getDimension(R.dimen.HelpBtnMarginBetween);
			// Portrait takes the side margin off both sides; landscape takes it off once.
			buttonWidth             = (landscape ? w - sideMargin : w - sideMargin * 2);
			bottomMargin            = (int)(20.0f * metrics.scale);
			final int textSideMargins = (int)getResources().getDimension(R.dimen.HelpBtnTextMargin);
			
			final float textSize    = getResources().getDimension(R.dimen.HelpPageQuestionTextSize);
			
			// The question text is never wider than 450*scale.
			questionWidth           = Math.min(w - 2 * textSideMargins, (int)(450.0f * metrics.scale));
			cellsTopMargin          = (int)(3.75f * textSize);
			// First guess fits nine cells into the width less two side margins, capped at 1.7 text
			// sizes. Example: w=1080, sideMargin 40 and textSize 40 give min(111, 68) = 68.
			cellSize                = Math.min((w - 2 * sideMargin) / 9, (int)(textSize * 1.7f));
			cellsWidth              = cellSize * 9;
			textGap                 = (int)(textSize / 2.0f);

			questionView.measure   (MeasureSpec.makeMeasureSpec(questionWidth,  MeasureSpec.EXACTLY),
			                        MeasureSpec.makeMeasureSpec(h,              MeasureSpec.AT_MOST));
			alreadyDoneView.measure(MeasureSpec.makeMeasureSpec(questionWidth,  MeasureSpec.EXACTLY),
									MeasureSpec.makeMeasureSpec(h,              MeasureSpec.AT_MOST));
			openLetterButton.measure  (MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
	                                MeasureSpec.makeMeasureSpec(h,         MeasureSpec.AT_MOST));
			removeLettersButton.measure(MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
	                                MeasureSpec.makeMeasureSpec(h,         MeasureSpec.AT_MOST));
			showAnswerButton.measure (MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
	                                MeasureSpec.makeMeasureSpec(h,         MeasureSpec.AT_MOST));
			// The contact text is measured against the full width with AT_MOST, so it keeps its
			// natural width.
			contactView.measure     (MeasureSpec.makeMeasureSpec(fullWidth,    MeasureSpec.AT_MOST),
									 MeasureSpec.makeMeasureSpec(h,            MeasureSpec.AT_MOST));
			
			// Height taken below the strip: three buttons, the two gaps between them, the contact
			// text and bottomMargin.
			final int buttonsHeight = contactView.getMeasuredHeight() + bottomMargin
									+ 2 * buttonSpacing
		           					+ openLetterButton.getMeasuredHeight()
		           					+ removeLettersButton.getMeasuredHeight()
		           					+ showAnswerButton.getMeasuredHeight();
			
			// Cells are also capped at half the height left after the buttons and cellsTopMargin.
			// Example: h=1600, buttonsHeight 700 and cellsTopMargin 150 give 375, so 68 stands.
			cellSize = Math.min(cellSize, (int)((h - buttonsHeight - cellsTopMargin) * 0.5f));
			cellsWidth = cellSize * 9;
			cellsView.measure      (MeasureSpec.makeMeasureSpec(cellsWidth,    MeasureSpec.EXACTLY),
			                        MeasureSpec.makeMeasureSpec(cellSize,       MeasureSpec.EXACTLY));
			// The hand is 1.2 by 1.4333 cells, so a 68 cell gives 81 by 97.
			handView.measure	   (MeasureSpec.makeMeasureSpec((int)(1.2f * cellSize),  MeasureSpec.EXACTLY),
								 	MeasureSpec.makeMeasureSpec((int)(1.4333f * cellSize), MeasureSpec.EXACTLY));
			contentHeight = cellsTopMargin + cellSize + textGap;
			// Minimum block (top margin, one cell, text gap) plus 67% of any height left after the
			// buttons. Example: 150+68+20 = 238, then 238 + 0.67*(1600-700-238) gives 681.
			contentHeight = (int)(0.67f * Math.max(0, (h - buttonsHeight - contentHeight)) + contentHeight);
        }

        // Reports fullWidth, not the narrowed content width.
        setMeasuredDimension(fullWidth, h);
	}
}
