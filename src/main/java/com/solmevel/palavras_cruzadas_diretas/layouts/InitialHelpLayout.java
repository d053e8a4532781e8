/*
 * Lays out a scrollable help panel above a button. onMeasure sizes the scroll view to the
 * container's natural height, capped by a limit derived from ScreenMetrics.screenHeight. It
 * reports a height of scroll view plus button plus 32*scale. onLayout puts the scroll view at the
 * top-left and the button at the bottom, inset from the right.
 */
package com.solmevel.palavras_cruzadas_diretas.layouts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.solmevel.palavras_cruzadas_diretas.R;

import app.prefs.TypefaceHolder;
import ui.alvolia.ScreenMetrics;

public class InitialHelpLayout extends ViewGroup {
	public ScreenMetrics   metrics = null;
	
	public ScrollView      scrollView = null;
	public ViewGroup       container = null;
	public AppCompatButton button = null;
	
	public InitialHelpLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		metrics = ScreenMetrics.getInstance(context);
	}
	
	public final void findChildViews() {
		// Both passes call this every time, so the guard keeps lookups and typeface setting to a
		// single run. Each text view is optional. The button gets buttonTypeface and the texts get
		// textTypeface.
		if(scrollView == null) {
			scrollView = (ScrollView)findViewById(R.id.help_container_scroll);
			container = (ViewGroup)findViewById(R.id.help_container);
			button = (AppCompatButton)findViewById(R.id.help_continue);
			
			final TypefaceHolder typefaces = TypefaceHolder.get(getContext());
			TextView help_text = (TextView) findViewById(R.id.help_zoom_text);
			if(help_text != null) help_text.setTypeface((Typeface) typefaces.textTypeface);
			help_text = (TextView) findViewById(R.id.help_select_text);
			if(help_text != null) help_text.setTypeface((Typeface) typefaces.textTypeface);
			help_text = (TextView) findViewById(R.id.help_list_text);
			if(help_text != null) help_text.setTypeface((Typeface) typefaces.textTypeface);
			help_text = (TextView) findViewById(R.id.help_full_key_text);
			if(help_text != null) help_text.setTypeface((Typeface) typefaces.textTypeface);
			
			help_text = (AppCompatButton) findViewById(R.id.help_continue);
			if(help_text != null) help_text.setTypeface((Typeface) typefaces.buttonTypeface);
		}
	}

	@Override
	public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		findChildViews();
		
		final float scale        = metrics.scale;
		final int   scrollWidth  = scrollView.getMeasuredWidth(),
		            scrollHeight = scrollView.getMeasuredHeight();

		scrollView.layout(0, 0, scrollWidth, scrollHeight);
		
		final int   buttonWidth  = button.getMeasuredWidth(),
					buttonHeight = button.getMeasuredHeight();
		// The button's right edge sits 32*scale in from the right edge, and its bottom edge on the
		// bottom edge.
		final int   buttonLeft   = (int)((r - l) - buttonWidth - 32.0f * scale),
		            buttonTop    = (b - t) - buttonHeight;
		button.layout(buttonLeft, buttonTop, buttonLeft + buttonWidth, buttonTop + buttonHeight);
	}

	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		findChildViews();
		
		final float scale      = metrics.scale;
		final int   maxWidth   = MeasureSpec.getSize(widthMeasureSpec);
		final int   exactWidth = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
		// 2048*scale bounds the heights of both the button and the container, which are measured
		// with AT_MOST.
		final int   maxHeight  = MeasureSpec.makeMeasureSpec((int)(2048.0f * scale), MeasureSpec.AT_MOST);

		button.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), maxHeight);
		
		final ScreenMetrics metrics = this.metrics;
		// Scroll limit is 93% of the screen height less the button and a 32*scale gap, never below
		// 240*scale. Example: scale 2, screenHeight 1600 and a button of 100 give max(480,
		// 1488-64-100) = 1324.
		final float maxScrollHeight = Math.max(240.0f * metrics.scale,
		                                       (0.93f * metrics.screenHeight
		                                       		- 32.0f * metrics.scale
		                                       		- button.getMeasuredHeight()));
		
		container.measure(exactWidth, maxHeight);
		// The scroll view gets exactly the container height when that fits, otherwise the limit.
		// So a 2000-high container becomes a 1324-high scroll view that scrolls.
		scrollView.measure(exactWidth, MeasureSpec.makeMeasureSpec(Math.min(container.getMeasuredHeight(),
		                                                                    (int)maxScrollHeight),
		                                                           MeasureSpec.EXACTLY));
		
		// When the parent grants this height, the 32*scale here becomes the gap between scroll
		// view and button: 1324+100+64 = 1488.
		setMeasuredDimension(maxWidth, (int)(scrollView.getMeasuredHeight() + button.getMeasuredHeight()
				+ 32.0f * scale));
	}
}
