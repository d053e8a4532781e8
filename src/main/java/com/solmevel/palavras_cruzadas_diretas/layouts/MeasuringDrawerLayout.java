/*
 * Hands each measure pass's width and height to ScreenMetrics.updateSize before DrawerLayout
 * measures its children. Children that read ScreenMetrics during their own measure then do so
 * after the update.
 */
package com.solmevel.palavras_cruzadas_diretas.layouts;

import android.content.Context;
import android.util.AttributeSet;

import ui.alvolia.ScreenMetrics;

import androidx.drawerlayout.widget.DrawerLayout;

public class MeasuringDrawerLayout extends DrawerLayout {
	public MeasuringDrawerLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int w = MeasureSpec.getSize(widthMeasureSpec),
                  h = MeasureSpec.getSize(heightMeasureSpec);
        
        final Context c = getContext();
        final ScreenMetrics settings = ScreenMetrics.getInstance(c);
        settings.updateSize(c, w, h);
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
