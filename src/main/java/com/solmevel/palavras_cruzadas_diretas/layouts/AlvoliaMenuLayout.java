/*
 * A top menu bar that places a back button at the left edge, a help text button at the right edge,
 * and a row of square icon buttons next to the back button. onMeasure sizes the text and every
 * child from the bar height and the screen density, then shrinks the buttons and spacing when they
 * would not fit. It stores the chosen spacing in a field, and onLayout reads that field to place
 * the children. On both entry points, the children are looked up by id on first use.
 */
package com.solmevel.palavras_cruzadas_diretas.layouts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.solmevel.palavras_cruzadas_diretas.R;

import ui.alvolia.ScreenMetrics;

import app.prefs.TypefaceHolder;

public class AlvoliaMenuLayout extends ViewGroup {
	/**
	 * Used only to fetch the shared ScreenMetrics and TypefaceHolder during measuring.
	 */
	public final Context context;

	public Button helpButton;
	public Button backButton;
	public Button dayNightButton;
	public Button settingsButton;
	public ImageButton questionListButton;

	/**
	 * Pixel gap between the icon buttons. onMeasure sets it to 4 density units each pass and may
	 * halve it; onLayout reads it, so gaps follow the last measure.
	 */
	public int spacing;
	public float textSize;

	public AlvoliaMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.helpButton = null;
		this.backButton = null;
		this.dayNightButton = null;
		this.settingsButton = null;
		this.questionListButton = null;

		this.spacing = 0;
		this.textSize = 0.0f;

		this.context = context;
	}

	/**
	 * Children are fetched by id from the inflated layout, so this only works once the XML
	 * children are attached. questionListButton may come back null, and the code handles that
	 * case.
	 */
	public final void findViews() {
		this.helpButton = findViewById(R.id.helpButton);
		this.backButton = findViewById(R.id.sa_back_arrow);
		this.dayNightButton = findViewById(R.id.sa_day_and_night_btn);
		this.settingsButton = findViewById(R.id.sa_settings_btn);
		this.questionListButton = findViewById(R.id.questionListButton);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {

		if (helpButton == null) findViews();

		final int height = b - t;
		final int width = r - l;

		{
			final int cWidth = helpButton.getMeasuredWidth();
			final int cHeight = helpButton.getMeasuredHeight();
			// The help button is centred vertically and aligned to the right edge using its
			// measured size.
			final int top = (height - helpButton.getMeasuredHeight()) / 2;
			helpButton.layout(width - cWidth, top, width, top + cHeight);
		}

		{
			final int buttonSize = backButton.getMeasuredWidth();
			final int top = (height - buttonSize) / 2;
			backButton.layout(0, top, buttonSize, top + buttonSize);
		}

		{
			final int buttonSize = dayNightButton.getMeasuredHeight();
			final int top = (height - buttonSize) / 2;
			// The icon row starts one small-button size plus one spacing from the left edge, and
			// the icon buttons are placed from left to right.
			int left = buttonSize + spacing;

			if (questionListButton != null) {
				this.questionListButton.layout(left, top, left + buttonSize, top + buttonSize);
				left += buttonSize + spacing;
			}

			settingsButton.layout(left, top, left + buttonSize, top + buttonSize);
			left += buttonSize + spacing;

			dayNightButton.layout(left, top, left + buttonSize, top + buttonSize);
		}
	}


	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (helpButton == null) findViews();

		final int reqWidth = MeasureSpec.getSize(widthMeasureSpec);
		final int reqHeight = MeasureSpec.getSize(heightMeasureSpec);

		final ScreenMetrics screen = ScreenMetrics.getInstance(context);
		final boolean isTablet = screen.isTablet;

		// Spacing is recalculated here on every pass, so halving it below never adds up across
		// passes.
		spacing = (int) (4.0f * screen.density);

		float heightFactor = 1.0f;
		if (isTablet) {
			heightFactor = 0.95f;
		}

		textSize = 20.0f * screen.density;
		if (isTablet) {
			float optimalTextSize = 0.37f * reqHeight * heightFactor;
			// On tablets the text moves toward 37% of the scaled height but stays between 20 and
			// 24 density units. Example: density 2 and reqHeight 120 give optimal 0.37*114=42.18,
			// so the text size is max(40, min(48, 42.18))=42.18 px.
			textSize = Math.max(textSize, Math.min(textSize + 4.0f * screen.density, optimalTextSize));
		}

		// HELP BUTTON
		helpButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		helpButton.setTransformationMethod(null);
		final Typeface uiFont = (Typeface) TypefaceHolder.getInstance(context).typeface;
		helpButton.setTypeface(uiFont);

		// MEASURE HELP BUTTON
		int childWidthSpec = MeasureSpec.makeMeasureSpec(reqWidth, MeasureSpec.UNSPECIFIED);
		// With UNSPECIFIED width the help button takes the width its text needs, while its height
		// is fixed at the scaled bar height.
		int childHeightspec = MeasureSpec.makeMeasureSpec((int) (heightFactor * reqHeight), MeasureSpec.EXACTLY);
		helpButton.measure(childWidthSpec, childHeightspec);

		// MEASURE BACK BUTTON
		childWidthSpec = MeasureSpec.makeMeasureSpec(reqHeight, MeasureSpec.EXACTLY);
		childHeightspec = MeasureSpec.makeMeasureSpec(reqHeight, MeasureSpec.EXACTLY);
		backButton.measure(childWidthSpec, childHeightspec);

		// OTHER BUTTONS
		final float availWidth = reqWidth - helpButton.getMeasuredWidth() - reqHeight - 6 * 2 * screen.density;
		// Icon buttons are squares, capped by the scaled height and by half of the width left
		// after the help button, a back button as wide as the bar is high, and 12 density units.
		int buttonSize = (int) Math.min(heightFactor * reqHeight, availWidth / 2.0f);

		childWidthSpec = MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY);
		childHeightspec = MeasureSpec.makeMeasureSpec(buttonSize, MeasureSpec.EXACTLY);
		if (questionListButton != null) questionListButton.measure(childWidthSpec, childHeightspec);
		dayNightButton.measure(childWidthSpec, childHeightspec);
		settingsButton.measure(childWidthSpec, childHeightspec);

		if (questionListButton != null) {
			final int helpLen = helpButton.getMeasuredWidth();
			final int backLen = backButton.getMeasuredWidth();
			final int buttonLen = questionListButton.getMeasuredWidth();
			// Three icon buttons, the back button, the help button and three gaps make up the full
			// row width this check compares against reqWidth.
			int totalLen = buttonLen * 3 + backLen + helpLen + spacing * 3;

			// Tablet case where the row fills between 90% and 100% of the width: back and icon
			// buttons shrink by at most 9% to bring the row toward 90%. Example: reqWidth 1000 and
			// totalLen 950 give factor max(0.91, 900/950)=0.947.
			if (isTablet && buttonLen > 43.0f * screen.density && totalLen < reqWidth && totalLen > Math.max(1, reqWidth * 0.9f)) {

				final float factor = Math.max(0.91f, reqWidth * 0.9f / totalLen);

				childWidthSpec = MeasureSpec.makeMeasureSpec((int) (backLen * factor), MeasureSpec.EXACTLY);
				backButton.measure(childWidthSpec, childWidthSpec);

				childHeightspec = MeasureSpec.makeMeasureSpec((int) (buttonLen * factor), MeasureSpec.EXACTLY);
				questionListButton.measure(childHeightspec, childHeightspec);
				dayNightButton.measure(childHeightspec, childHeightspec);
				settingsButton.measure(childHeightspec, childHeightspec);

			} else if (totalLen < reqWidth) {
				setMeasuredDimension(reqWidth, reqHeight);
				return;
			} else {
				// Not enough room: halve the spacing and shrink the buttons and the help text
				spacing /= 2;

				// Shrink factor is never below 0.92. Example: reqWidth 600, spacing 4, help 200,
				// back 100 and buttons 100 give (600-12)/612=0.96.
				final float factor = Math.max(0.92f, (float) (reqWidth - spacing * 3) / (helpLen + backLen + buttonLen * 3 + spacing * 3));

				final int newBackLen = (int) (backLen * factor);
				final int newButtonLen = (int) (buttonLen * factor);

				// The help text shrinks by the same factor and is measured again at its previous
				// height so that its width can be compared below.
				textSize *= factor;
				helpButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				childWidthSpec = MeasureSpec.makeMeasureSpec(reqWidth, MeasureSpec.UNSPECIFIED);
				childHeightspec = MeasureSpec.makeMeasureSpec(helpButton.getMeasuredHeight(), MeasureSpec.EXACTLY);
				helpButton.measure(childWidthSpec, childHeightspec);

				totalLen = newBackLen + 3 * newButtonLen;

				// Width left for the back and icon buttons after the new help width and the three
				// gaps, kept at least 1 so the ratio below stays positive.
				int toRemove = Math.max(1, reqWidth - helpButton.getMeasuredWidth() - spacing * 3);

				// When the shrunken buttons still exceed the room left, they are scaled a second
				// time so they fill exactly that room, and the method returns early.
				if (totalLen > toRemove) {
					float rectFactor = (float) toRemove / (float) totalLen;

					final int finalBackLen = (int) (newBackLen * rectFactor);
					final int finalButtonLen = (int) (newButtonLen * rectFactor);

					childWidthSpec = MeasureSpec.makeMeasureSpec(finalBackLen, MeasureSpec.EXACTLY);
					backButton.measure(childWidthSpec, childWidthSpec);

					childHeightspec = MeasureSpec.makeMeasureSpec(finalButtonLen, MeasureSpec.EXACTLY);
					questionListButton.measure(childHeightspec, childHeightspec);
					dayNightButton.measure(childHeightspec, childHeightspec);
					settingsButton.measure(childHeightspec, childHeightspec);
					setMeasuredDimension(reqWidth, reqHeight);
					return;
				}

				childWidthSpec = MeasureSpec.makeMeasureSpec(newBackLen, MeasureSpec.EXACTLY);
				backButton.measure(childWidthSpec, childWidthSpec);

				childHeightspec = MeasureSpec.makeMeasureSpec(newButtonLen, MeasureSpec.EXACTLY);
				questionListButton.measure(childHeightspec, childHeightspec);
				dayNightButton.measure(childHeightspec, childHeightspec);
				settingsButton.measure(childHeightspec, childHeightspec);
			}
		}

		setMeasuredDimension(reqWidth, reqHeight);
	}
}
