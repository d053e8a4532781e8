/*
 * Every measure pass first passes its size to ScreenMetrics unless opted out, then moves the
 * guidelines, and only then lets ConstraintLayout measure. That order means children and
 * constraints see the new values.
 */
package com.solmevel.palavras_cruzadas_diretas.layouts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Screens;

import ui.alvolia.ScreenMetrics;

/**
 * Reports its measured size to ScreenMetrics and, in landscape, centres content between two
 * guidelines.
 */
public class MeasuringConstraintLayout extends ConstraintLayout {
	public boolean updatesScreenSize = false;
	
	public MeasuringConstraintLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		
		// Only a layout whose id equals R.id.alvolia_stats_NO_UPDATE_SCREEN_SIZE skips updateSize.
		updatesScreenSize = (getId() != R.id.alvolia_stats_NO_UPDATE_SCREEN_SIZE);
	}
	
	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int w = MeasureSpec.getSize(widthMeasureSpec),
                  h = MeasureSpec.getSize(heightMeasureSpec);
        
        final Context c = getContext();
        final ScreenMetrics settings = ScreenMetrics.getInstance(c);
        if(updatesScreenSize)
        	settings.updateSize(c, w, h);
        
		if(w > h) {
			final Guideline left = (Guideline) findViewById(R.id.mcl_left_guideline),
							right = (Guideline) findViewById(R.id.mcl_right_guideline);
			if(left != null && right != null) {
				// Equal margins centre a band of landscapeContentWidth. Example: w 2000 and
				// content 1200 give 400 per side. In portrait, or without both guidelines, the
				// guidelines are left unchanged.
				final int margin = (w - Screens.landscapeContentWidth(settings)) / 2;
				left.setGuidelineBegin(margin);
				right.setGuidelineEnd(margin);
			}
		}
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
