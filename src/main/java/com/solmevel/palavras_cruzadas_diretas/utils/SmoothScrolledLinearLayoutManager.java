/*
 * Extends LinearLayoutManager so that smoothScrollToPosition hands the move to a SmoothScroller
 * built from the RecyclerView's context and not the default scroller.
 */
package com.solmevel.palavras_cruzadas_diretas.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.alvolia.SmoothScroller;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SmoothScrolledLinearLayoutManager extends LinearLayoutManager {

    public static float MILLISECONDS_PER_INCH = 50.0f;

    public SmoothScrolledLinearLayoutManager(int direction) {
        // No context is passed, and the layout is never reversed, so only the orientation given by
        // the caller varies.
        super(null, direction, false);
    }

    /**
     * Builds a SmoothScroller for this context, gives it the target adapter position and passes it
     * to startSmoothScroll.
     */
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new SmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
