/*
 * Before each measure pass it tells the StartLevelAdapter the available width, so item sizes match
 * the current layout when RecyclerView measures its children.
 */
package com.solmevel.palavras_cruzadas_diretas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import ui.alvolia.StartLevelAdapter;


public class LevelListRecyclerView extends RecyclerView {
    public LevelListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Adapter adapter = getAdapter();
        if (adapter != null) {
            int calculatedWidth = MeasureSpec.getSize(widthMeasureSpec);
            // An adapter of another type fails the cast. The error is logged and measuring carries
            // on without resizing; super.onMeasure always runs afterwards.
            try {
                StartLevelAdapter alvoliaListAdapter = (StartLevelAdapter) adapter;
                alvoliaListAdapter.updateItemSize(getContext(), calculatedWidth);
            } catch (Exception e) {
                Log.e("LevelList", "Wring adapter type");
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
