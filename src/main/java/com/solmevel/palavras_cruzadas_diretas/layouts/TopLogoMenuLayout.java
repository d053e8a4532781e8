/*
 * A header bar with a logo centred in it and, unless the header type is 0, a menu or back icon at
 * the left. An invisible clickable view sits over that icon and is the tap and accessibility
 * target. The header type comes from the view's id, which is read from the XML attributes in the
 * constructor, and that type decides which children get created. onMeasure shrinks the logo on
 * narrow widths and sizes the icon and tap area in density units, and onLayout places them.
 */
package com.solmevel.palavras_cruzadas_diretas.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solmevel.palavras_cruzadas_diretas.R;

import ui.alvolia.ScreenMetrics;

import widget.IconImageView;

public class TopLogoMenuLayout extends ViewGroup {
	public IconImageView logoView;

	public IconImageView navIcon;

	public View navButton;

	// The header has no button at the right; the field stays null.
	public View rightButton = null;

	public final View placeholderView;

	// 0: logo only, 1: menu icon, 2: back arrow
	public int headerType;

	public ScreenMetrics screen;

	public TopLogoMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.placeholderView = null;

		this.headerType = 2;

		this.screen = null;
		this.logoView = null;
		this.navIcon = null;
		this.navButton = null;

		// This reads the android:id set in the layout XML, which the View constructor has already
		// applied. Any id not listed here keeps type 2, the back arrow.
		final int id = getId();
		if (id == R.id.start_header) {
			this.headerType = 1;
		}
		if (id == R.id.mcp_ads_header
				|| id == R.id.mcp_tos_header
				|| id == R.id.mcp_root_background
				|| id == R.id.ep_class_cast_header
		) {
			this.headerType = 0;
		}

		screen = ScreenMetrics.getInstance(context);

		logoView = createIcon(context, R.drawable.logo_white);

		if (headerType != 0) {
			final int iconId = (headerType == 1) ? R.drawable.menu_icon : R.drawable.back_arrow_white;
			navIcon = createIcon(context, iconId);

			final int id_cd = (headerType == 1) ? R.string.cd_menu : R.string.cd_back_button;
			// A bare View serves as the tap area and carries the content description. It is added
			// after the icon, so touches reach it before the icon.
			final View b = new View(context);
			b.setClickable(true);
			b.setFocusable(true);
			// A value of 1 marks the view as important for accessibility, while the icons use 2 so
			// screen readers skip them.
			b.setImportantForAccessibility(1);
			b.setContentDescription(getResources().getString(id_cd));
			addView(b);
			navButton = b;
		}
	}

	/**
	 * Adds a decorative image child that screen readers ignore.
	 */
	public final IconImageView createIcon(Context context, int imgId) {
		IconImageView image = new IconImageView(context);
		image.setImageResource(imgId);
		image.setContentDescription(null);
		image.setImportantForAccessibility(2);
		addView(image);
		return image;
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {

		final int ht = b - t;

		float size_a = screen.density;

		{
			final int width = logoView.getMeasuredWidth();
			final int height = logoView.getMeasuredHeight();
			final int left = (r - l - width) / 2;
			final int top = (ht - height) / 2;

			logoView.layout(left, top, left + width, top + height);
		}

		if (headerType != 0) {
			{
				final int cd = navIcon.getMeasuredWidth();
				// The icon sits 20 density units from the left edge for the menu header and 16 for
				// the back header, and it is centred vertically.
				final int left = (int) (((headerType == 1) ? 20.0f : 16f) * size_a);
				final int top = (ht - cd) / 2;
				navIcon.layout(left, top, left + cd, top + cd);
			}

			final int width = navButton.getMeasuredWidth();
			final int height = navButton.getMeasuredHeight();
			// The tap area is centred on the icon. Example: icon at 40 to 104 and tap width 96
			// give left (40+104-96)/2=24.
			final int left = (navIcon.getLeft() + navIcon.getRight() - width) / 2;
			final int top = (ht - height) / 2;

			navButton.layout(left, top, left + width, top + height);
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);

		float size_a = screen.density;

		float gaph = getResources().getDimension(R.dimen.start_window_logo_size);
		// The logo is five times as wide as its height, which comes from a dimension resource.
		float gapw = 5f * gaph;

		// When the width minus 136 density units is positive but narrower than the logo, the logo
		// shrinks to at most 85% of its size. Example: density 2, height 60 and width 500 give
		// room 228 against 300, so the factor is max(0.85, 0.76) and the logo measures 255 by 51.
		float availableSpace = width - 34.0f * 4.0f * size_a;
		if (0.0f < availableSpace && availableSpace < gapw) {
			float fact = Math.max(0.85f, availableSpace / gapw);
			gaph *= fact;
			gapw *= fact;
		}

		{
			final int widthSpec = MeasureSpec.makeMeasureSpec((int) gapw, MeasureSpec.EXACTLY);
			final int heightSpec = MeasureSpec.makeMeasureSpec((int) gaph, MeasureSpec.EXACTLY);
			logoView.measure(widthSpec, heightSpec);
		}

		if (headerType != 0) {
			{
				// The nav icon is a square 32 density units wide.
				final int fourDp = (int) (8.0f * 4.0f * size_a);
				final int widthSpec = MeasureSpec.makeMeasureSpec(fourDp, MeasureSpec.EXACTLY);
				navIcon.measure(widthSpec, widthSpec);
			}

			final int cd_view = navIcon.getMeasuredWidth();

			final int cd = (int) (cd_view + 16.0f * size_a);

			final float minHeight = 60.0f * size_a;
			// The tap area is 16 density units larger than the icon in each direction, and its
			// height is capped at 60 density units. Example: density 2 gives a 64 px icon and a
			// tap area of 96 by min(120, 96).
			final int buttonHeight = (int) Math.min(minHeight, navIcon.getMeasuredHeight() + 16.0f * size_a);
			final int widthSpec = MeasureSpec.makeMeasureSpec(cd, MeasureSpec.EXACTLY);
			final int heightSpec = MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY);

			navButton.measure(widthSpec, heightSpec);
		}

		setMeasuredDimension(width, height);
	}
}
