/*
 * A side panel with a title above a scrolling list. styleTitle sets the title font, text and
 * paddings, and it has to run before measuring, since the paddings stay 0 until it does. onMeasure
 * gives the title a fixed height taken from its text size, and the list gets the rest of the
 * height. onLayout stacks them using the same padding values.
 */
package com.solmevel.palavras_cruzadas_diretas.layouts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.palavras_cruzadas_diretas.tablet.UnderlinedTextView;

import app.prefs.TypefaceHolder;

// Title text view above a RecyclerView of question list entries
public class TabletSideQuestionLayout extends ViewGroup {
	public RecyclerView list;
	public UnderlinedTextView titleView;
	public int horizontalPadding;
	public int verticalPadding;

	public TabletSideQuestionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.list = null;
		this.titleView = null;
		this.horizontalPadding = 0;
		this.verticalPadding = 0;
	}


	/**
	 * Sets the paddings to 16 and 8 density units and styles the title with letter spacing, the
	 * bold app typeface and the given string resource.
	 */
	public final void styleTitle(TypefaceHolder uiFont, float density, int drawTextResourceId) {
		findChildren();
		horizontalPadding = (int) (16.0f * density);
		verticalPadding = (int) (8.0f * density);

		if (titleView.textView == null) titleView.findTextView();
		titleView.textView.setLetterSpacing(0.075f);
		if (titleView.textView == null) titleView.findTextView();
		titleView.textView.setTypeface((Typeface) uiFont.typeface, Typeface.BOLD);
		if (titleView.textView == null) titleView.findTextView();
		titleView.textView.setText(drawTextResourceId);

	}

	/**
	 * Finds the children by type instead of by id. The scan stops once a RecyclerView has been
	 * found, and the last child of each type wins.
	 */
	public final void findChildren() {
		if (list == null) {

			final int count = getChildCount();

			for (int i = 0; i < count; i++) {
				final View child = getChildAt(i);
				if (child instanceof RecyclerView) list = (RecyclerView) child;
				if (child instanceof UnderlinedTextView) titleView = (UnderlinedTextView) child;
			}
		}
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		findChildren();

		// Title bottom equals two vertical paddings plus the title text height, which is where the
		// list height computed in onMeasure begins.
		final int titleBottom = verticalPadding + (int) titleView.getMeasuredHeight();

		titleView.layout(horizontalPadding, verticalPadding, r - l, titleBottom);

		list.layout(0, titleBottom, r - l, b - t);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		findChildren();

		final int reqWidth = MeasureSpec.getSize(widthMeasureSpec);
		final int reqHeight = MeasureSpec.getSize(heightMeasureSpec);

		int childHeightSpec, childWidthSpec;

		if (titleView.textView == null) titleView.findTextView();
		// The title is 1.5 text sizes high. Example: text size 28 and padding 16 give a title
		// measured 58 px high and placed from 16 to 74, so the list gets reqHeight-74.
		final int titleTextHeight = (int) (1.5f * titleView.textView.getTextSize());
		// The title view is measured one padding taller than its text, and bottomOffset gets that
		// same padding.
		titleView.bottomOffset = verticalPadding;
		// The width is reduced by the left inset so the title ends flush with the right edge when
		// laid out.
		childWidthSpec = MeasureSpec.makeMeasureSpec(reqWidth - horizontalPadding, MeasureSpec.EXACTLY);
		childHeightSpec = MeasureSpec.makeMeasureSpec(verticalPadding + titleTextHeight, MeasureSpec.EXACTLY);
		titleView.measure(childWidthSpec, childHeightSpec);

		childWidthSpec = MeasureSpec.makeMeasureSpec(reqWidth, MeasureSpec.EXACTLY);
		childHeightSpec = MeasureSpec.makeMeasureSpec(reqHeight - titleTextHeight - 2 * verticalPadding, MeasureSpec.EXACTLY);
		list.measure(childWidthSpec, childHeightSpec);

		setMeasuredDimension(reqWidth, reqHeight);
	}
}
