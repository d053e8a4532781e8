/*
 * A one-question bar: square previous and next buttons sit at the left and right ends, and the
 * view for the selected question fills the width between them. Puzzle data and a pending question
 * index stored on this layout before the children are found get passed to the question view the
 * first time findViews runs. Measuring and layout both trigger that lookup.
 */
package com.solmevel.palavras_cruzadas_diretas.layouts;

import android.content.Context;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.views.SingleLineQuestionView;

import ui.alvolia.ScreenMetrics;

import model.Puzzle;

public class SelectedQuestionLayout extends ViewGroup {
	public ScreenMetrics screen;

	public Button prevButton;
	public Button nextButton;

	public SingleLineQuestionView questionView;
	public Puzzle questionData;

	/**
	 * A value of -1 means no index is waiting to be passed to the question view.
	 */
	public int selectedIndex;

	public SelectedQuestionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.screen = null;
		this.prevButton = null;
		this.nextButton = null;
		this.questionView = null;
		this.questionData = null;
		this.selectedIndex = -1;

		screen = ScreenMetrics.getInstance(context);
	}

	/**
	 * Runs on the first measure or layout, once the inflated children exist. It also hands over
	 * any data that was set before then.
	 */
	public final void findViews() {
		this.prevButton = findViewById(R.id.go_to_prev_question);
		this.nextButton = findViewById(R.id.go_to_next_question);

		this.questionView = findViewById(R.id.show_one_question);

		if (questionData != null) {
			questionView.questionData = questionData;
			// Gives the question view one StaticLayout slot for each question in the puzzle; the
			// slots start out null.
			questionView.layouts = new StaticLayout[questionData.questions.length];
		}

		if (selectedIndex != -1) {
			questionView.questionIndex = selectedIndex;
			questionView.invalidate();
			// Clearing the index once it has been applied stops it from being applied again.
			selectedIndex = -1;
		}
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {

		if (prevButton == null) findViews();

		final int width = r - l;
		// Both buttons share one top, which centres the previous button vertically; the next
		// button gets the same top.
		final int buttonTop = (b - t - prevButton.getMeasuredHeight()) / 2;

		{
			prevButton.layout(0, buttonTop, prevButton.getMeasuredWidth(), buttonTop + prevButton.getMeasuredHeight());
		}

		{
			nextButton.layout(width - nextButton.getMeasuredWidth(), buttonTop, width, buttonTop + nextButton.getMeasuredHeight());
		}

		{
			// The question view starts right after the previous button and takes the full height.
			// Example: width 720 and buttonSize 96 place it from x 96 to 624.
			questionView.layout(prevButton.getMeasuredWidth(), 0, prevButton.getMeasuredWidth() + questionView.getMeasuredWidth(), questionView.getMeasuredHeight());
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (prevButton == null) findViews();

		final int reqWidth = MeasureSpec.getSize(widthMeasureSpec);
		final int reqHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Button size comes from ScreenMetrics, not from the bar height, so the buttons do not
		// scale with this view.
		final int buttonSize = screen.buttonSize;

		int childWidthSpec = MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY);
		int childHeightspec = MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY);

		prevButton.measure(childWidthSpec, childHeightspec);

		childWidthSpec = MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY);
		childHeightspec = MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY);
		nextButton.measure(childWidthSpec, childHeightspec);

		// The question view gets exactly the width left between the two buttons and the full
		// height.
		childWidthSpec = MeasureSpec.makeMeasureSpec(reqWidth - 2 * buttonSize, MeasureSpec.EXACTLY);
		childHeightspec = MeasureSpec.makeMeasureSpec(reqHeight, MeasureSpec.EXACTLY);
		questionView.measure(childWidthSpec, childHeightspec);

		setMeasuredDimension(reqWidth, reqHeight);
	}
}
