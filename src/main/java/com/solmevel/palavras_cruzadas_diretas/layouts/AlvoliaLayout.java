/*
 * Sizes and places the puzzle screen's children using heights read from the shared ScreenMetrics
 * instance. onMeasure hands the incoming width and height to ScreenMetrics.updateSize before
 * reading them. Both passes find children by id on first use. They then build a column: padder,
 * menu, grid row and question strip, with input and keyboard drawn over the strip's lower part.
 * When a left side list exists, the grid row is split into left list, grid and right list.
 * onMeasure picks those widths and onLayout reads them back from the measured widths.
 */
package com.solmevel.palavras_cruzadas_diretas.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solmevel.palavras_cruzadas_diretas.R;

import ui.alvolia.AlvoliaGridView;
import keyboard.LetterPopupView;
import keyboard.KeyboardView;
import ui.alvolia.ScreenMetrics;

/**
 * Main puzzle screen: padder, menu, grid and question strip stacked from the top, with help and
 * question list anchored to the screen bottom. All heights come from ScreenMetrics.
 */
public class AlvoliaLayout extends ViewGroup {
	/**
	 * Kept so each pass can fetch the ScreenMetrics instance.
	 */
	public final Context context;
	
	/**
	 * Filled by findChildViews. inputView, keyboardView, questionListView and leftQuestionList are
	 * null-checked before use; the other views are used without checks.
	 */
	public View                   blackPadder = null;
	public View                   alvoliaView = null;
	public View                   menuView = null;
	public View                   singleQuestionView = null;
	public View                   helpView = null;
	public View                   questionListView = null;
	public View                   leftQuestionList = null;
	public View                   rightQuestionList = null;
	public AlvoliaGridView       inputView = null;
	public KeyboardView		      keyboardView = null;
	public LetterPopupView        	      letterPopup = null;
	
	public AlvoliaLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
	}
	
	/**
	 * A missing id leaves its field null. Both passes call this only while alvoliaView is null.
	 */
	public final void findChildViews() {
		blackPadder = findViewById(R.id.alvolia_black_padder);
		alvoliaView = findViewById(R.id.zoomble_alvolia);
		menuView = findViewById(R.id.sa_menu);
		singleQuestionView = findViewById(R.id.single_question);
		questionListView = findViewById(R.id.alvolia_question_list);
		helpView = findViewById(R.id.alvolia_help);
		leftQuestionList = findViewById(R.id.left_sw_question_list);
		rightQuestionList = findViewById(R.id.right_sw_question_list);
		inputView = (AlvoliaGridView) findViewById(R.id.alvolia_input);
		keyboardView = (KeyboardView) findViewById(R.id.alvolia_full_keyboard);
		letterPopup = (LetterPopupView) findViewById(R.id.alvolia_letter_popup);
	}

	@Override
	public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		if(alvoliaView == null) findChildViews();

		// Values here are whatever the latest updateSize call in onMeasure left, not anything
		// derived from r and b.
		final ScreenMetrics metrics = ScreenMetrics.getInstance(context);
        final int width = r - l;
		
		blackPadder.layout(0, 0, width, metrics.padderHeight);
        int currentTop = metrics.padderHeight;

		menuView.layout(0, currentTop, width, currentTop + metrics.menuHeight);
		currentTop += metrics.menuHeight;
		
        // The input band starts questionTopHeight below the grid, so it covers the lower
        // questionBottomHeight part of singleQuestionView, which is laid out at the end. inputView
        // and keyboardView get the same rectangle.
        final int inputTop = currentTop + metrics.gridHeight + metrics.questionTopHeight;
		
		if(inputView != null)
		inputView.layout(0, inputTop, width, inputTop + metrics.inputHeight);
		
		// letterPopup is used unchecked whenever keyboardView exists. It goes at the origin with
		// the size onMeasure took from keyState.spaceRect.
		if(keyboardView != null) {
			keyboardView.layout(0, inputTop, width, inputTop + metrics.inputHeight);
			letterPopup.layout(0, 0, letterPopup.getMeasuredWidth(), letterPopup.getMeasuredHeight());
		}
		
		// Help and question list are anchored to metrics.screenHeight, not to this view's own
		// bottom b.
		helpView.layout(0, metrics.screenHeight - metrics.helpHeight, width, metrics.screenHeight);
		
		if(questionListView != null)
			questionListView.layout(0, metrics.screenHeight - metrics.questionListHeight, width, metrics.screenHeight);
		
		int left = 0;

		// Measured width from onMeasure: the full width without side lists, otherwise the 9:8
		// share.
		final int alvoliaWidth = alvoliaView.getMeasuredWidth();
        // In split mode rightQuestionList is used unchecked, so it must exist too. Example: a left
        // list 162 wide and a grid 675 wide put the grid at x 162..837 and the right list from
        // 837.
        if(leftQuestionList != null) {
        	left = leftQuestionList.getMeasuredWidth();

        	final int right = left + alvoliaWidth;
        	
        	leftQuestionList.layout(0, currentTop, left,
        			currentTop + leftQuestionList.getMeasuredHeight());

        	rightQuestionList.layout(right, currentTop, right + rightQuestionList.getMeasuredWidth(),
        			currentTop + rightQuestionList.getMeasuredHeight());
        }

        // Without side lists, left stays 0 and the grid starts at the left edge.
        alvoliaView.layout(left, currentTop, left + alvoliaWidth, currentTop + metrics.gridHeight);

        currentTop += metrics.gridHeight;

        singleQuestionView.layout(0, currentTop, width, currentTop + metrics.questionTopHeight + metrics.questionBottomHeight);
	}

	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		if(alvoliaView == null) findChildViews();

        // The spec sizes are used whatever the mode and are also reported unchanged by
        // setMeasuredDimension.
        final int w = MeasureSpec.getSize(widthMeasureSpec),
                  h = MeasureSpec.getSize(heightMeasureSpec);

        final ScreenMetrics metrics = ScreenMetrics.getInstance(context);
        // Runs before any metrics field is read below, so every child size in this pass comes
        // after the metrics were given w and h.
        metrics.updateSize(context, w, h);
		
		blackPadder.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(metrics.padderHeight, MeasureSpec.EXACTLY));
		
		if(inputView != null)
		inputView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(metrics.inputHeight, MeasureSpec.EXACTLY));
		
		if(keyboardView != null) {
			keyboardView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(metrics.inputHeight, MeasureSpec.EXACTLY));
			// The popup size is spaceRect's float width and height truncated to int.
			letterPopup.measure(MeasureSpec.makeMeasureSpec((int)letterPopup.keyState.spaceRect.width(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec((int)letterPopup.keyState.spaceRect.height(), MeasureSpec.EXACTLY));
		}
		
		menuView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
						 MeasureSpec.makeMeasureSpec(metrics.menuHeight, MeasureSpec.EXACTLY));
		
		singleQuestionView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
								   MeasureSpec.makeMeasureSpec(metrics.questionTopHeight + metrics.questionBottomHeight, MeasureSpec.EXACTLY));
		
		if(questionListView != null)
		questionListView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(metrics.questionListHeight, MeasureSpec.EXACTLY));
		
        if(leftQuestionList == null)
    		alvoliaView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(metrics.gridHeight, MeasureSpec.EXACTLY));
        else {
        	// Grid width is gridHeight*9/8 rounded up and capped at w. The remainder is halved,
        	// and the odd pixel goes to the right list. Example: w=1000 and gridHeight=600 give
        	// 675, with lists of 162 and 163.
        	final int alvoliaWidth = Math.min(w, (int)Math.ceil(metrics.gridHeight * 9.0 / 8.0));
			final int questionListWidth = w - alvoliaWidth;
	        final int leftQuestionListWidth = questionListWidth / 2;
	        
    		alvoliaView.measure(MeasureSpec.makeMeasureSpec(alvoliaWidth, MeasureSpec.EXACTLY),
    							 MeasureSpec.makeMeasureSpec(metrics.gridHeight, MeasureSpec.EXACTLY));
    		
    		leftQuestionList.measure(MeasureSpec.makeMeasureSpec(leftQuestionListWidth, MeasureSpec.EXACTLY),
    								 MeasureSpec.makeMeasureSpec(metrics.gridHeight, MeasureSpec.EXACTLY));
    		rightQuestionList.measure(MeasureSpec.makeMeasureSpec(questionListWidth - leftQuestionListWidth, MeasureSpec.EXACTLY),
    								  MeasureSpec.makeMeasureSpec(metrics.gridHeight, MeasureSpec.EXACTLY));
        }
		
		helpView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
						 MeasureSpec.makeMeasureSpec(metrics.helpHeight, MeasureSpec.EXACTLY));

        setMeasuredDimension(w, h);
	}
}
