package ui.alvolia;

import android.content.Context;
import android.util.DisplayMetrics;

import com.solmevel.palavras_cruzadas_diretas.utils.SmoothScrolledLinearLayoutManager;

import m1.t_2;

public final class SmoothScroller extends t_2
{
	public SmoothScroller(Context context) {
		super(context);
	}

	@Override
	public final float b(DisplayMetrics metrics) {
		// The base value is scaled by 4.75.
		return super.b(metrics) * 4.75F;
	}

	// Short scrolls take up to four times longer than the base time
	@Override
	public final int c(int distance) {
		// Distance 0 gives factor 4; the factor reaches 1 once the distance is at least 3 ×
		// millisPerInch.
		return (int)(Math.max(1.0F, 4.0F - Math.abs(distance) / SmoothScrolledLinearLayoutManager.millisPerInch) * super.c(distance) + 0.001);
	}
}
