package com.solmevel.palavras_cruzadas_diretas.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.alvolia.SmoothScroller;

import m1.t_2;

public class SmoothScrolledLinearLayoutManager extends LinearLayoutManager {

    public static float MILLISECONDS_PER_INCH = 50.0f;

    public SmoothScrolledLinearLayoutManager(int direction) {
        super(direction);
    }

    /**
     * Builds a SmoothScroller for this context, gives it the target adapter position and passes it
     * to x0.
     */
    @Override
    public final void w0(RecyclerView recyclerView, int position) {
        t_2 smoothScroller = new SmoothScroller(recyclerView.getContext());
        smoothScroller.a = position;
        x0(smoothScroller);
    }
}
