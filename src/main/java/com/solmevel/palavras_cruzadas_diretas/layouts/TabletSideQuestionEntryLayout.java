/*
 * One entry in the tablet side list of questions: a dot, a wrapped text, a background and a thin
 * line at the left. onMeasure sizes every child from the text size, and the row height follows the
 * wrapped text height plus a small gap. onLayout places the children using the padding that
 * onMeasure stored.
 */
package com.solmevel.palavras_cruzadas_diretas.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevel.palavras_cruzadas_diretas.R;

import ui.alvolia.ScreenMetrics;

public class TabletSideQuestionEntryLayout extends ViewGroup {

	public View background;
	public View leftLine;
	public TextView questionText;
	public ImageView dotImage;
	/**
	 * Horizontal inset in pixels, set to 16 density units in onMeasure and read by onLayout.
	 */
	public int padding;

	public TabletSideQuestionEntryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.background = null;
		this.leftLine = null;
		this.questionText = null;
		this.dotImage = null;
		this.padding = 0;
	}

	public final void findViews() {
		this.questionText = findViewById(R.id.side_question_text);
		this.dotImage = findViewById(R.id.side_question_dot_img);
		this.background = findViewById(R.id.side_question_background);
		this.leftLine = findViewById(R.id.side_question_left_line);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {

		if (questionText == null) findViews();

		{
			final int left = padding;
			final int right = left + dotImage.getMeasuredWidth();
			final int bottom = dotImage.getMeasuredHeight();

			// The dot lines up with the first text line because it is one line high and placed at
			// the top.
			dotImage.layout(left, 0, right, bottom);
		}

		{
			final int left = padding + dotImage.getMeasuredWidth();
			final int right = left + questionText.getMeasuredWidth();

			// The text fills the whole row height, including the gap below the wrapped text.
			questionText.layout(left, 0, right, b - t);
		}

		{
			final int left = padding;
			final int right = padding + background.getMeasuredWidth();
			final int bottom = background.getMeasuredHeight();

			// The background and the left line share the same left edge and the text height, so
			// the gap at the bottom is left uncovered.
			background.layout(left, 0, right, bottom);
		}

		{
			final int left = padding;
			final int right = padding + leftLine.getMeasuredWidth();
			final int bottom = leftLine.getMeasuredHeight();

			leftLine.layout(left, 0, right, bottom);
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (questionText == null) findViews();

		final ScreenMetrics screen = ScreenMetrics.getInstance(getContext());

		padding = (int) (16.0f * screen.density);

		final int reqWidth = MeasureSpec.getSize(widthMeasureSpec);
		final int reqHeight = MeasureSpec.getSize(heightMeasureSpec);

		final float linesize = 1.4f * questionText.getTextSize();

		final int textLeftPadding = (int) (0.666667f * linesize);

		int childWidthSpec = MeasureSpec.makeMeasureSpec(textLeftPadding, MeasureSpec.EXACTLY);
		int childHeightspec = MeasureSpec.makeMeasureSpec((int) linesize, MeasureSpec.EXACTLY);
		dotImage.measure(childWidthSpec, childHeightspec);

		// The text width is what remains after the dot and the padding on both sides.
		childWidthSpec = MeasureSpec.makeMeasureSpec(reqWidth - textLeftPadding - padding * 2, MeasureSpec.EXACTLY);
		// AT_MOST lets the text wrap to its own height, and the row height follows it; a scrolling
		// list's UNSPECIFIED height is passed on, as its size 0 is no cap.
		childHeightspec = MeasureSpec.makeMeasureSpec(reqHeight,
				MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
		questionText.measure(childWidthSpec, childHeightspec);

		final int height = questionText.getMeasuredHeight();

		childWidthSpec = MeasureSpec.makeMeasureSpec(reqWidth - padding * 2, MeasureSpec.EXACTLY);
		childHeightspec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		background.measure(childWidthSpec, childHeightspec);

		childWidthSpec = MeasureSpec.makeMeasureSpec((int) (0.5f * textLeftPadding), MeasureSpec.EXACTLY);
		childHeightspec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		leftLine.measure(childWidthSpec, childHeightspec);

		// The row height adds 14.2% of a line below the text. Example: a 42 px line adds 5 px.
		setMeasuredDimension(reqWidth, height + (int) (0.142f * linesize));
	}
}
