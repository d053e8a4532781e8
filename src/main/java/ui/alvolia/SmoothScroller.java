/*
 * Slows RecyclerView smooth scrolling: each pixel takes 4.75 times the base time, and short
 * distances are stretched further.
 */
package ui.alvolia;

import android.content.Context;
import android.util.DisplayMetrics;

import com.solmevel.palavras_cruzadas_diretas.utils.SmoothScrolledLinearLayoutManager;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SmoothScroller extends LinearSmoothScroller
{
	public SmoothScroller(Context context) {
		super(context);
	}

	@Override
	public final float calculateSpeedPerPixel(DisplayMetrics metrics) {
		return super.calculateSpeedPerPixel(metrics) * 4.75F;
	}

	// Short scrolls take up to four times longer than the base time
	@Override
	public final int calculateTimeForScrolling(int distance) {
		// The factor is 4 minus distance / MILLISECONDS_PER_INCH, floored at 1, so a distance of
		// twice that constant doubles the time. The 0.001 nudges the value before truncation to
		// int.
		return (int)(Math.max(1.0F, 4.0F - Math.abs(distance) / SmoothScrolledLinearLayoutManager.MILLISECONDS_PER_INCH) * super.calculateTimeForScrolling(distance) + 0.001);
	}
}
