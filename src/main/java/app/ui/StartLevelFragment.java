/*
 * Shows the level-start grid in a RecyclerView. The column count comes from resources and switches
 * to eight on wide screens when Screens.orientation returns 1. onViewCreated builds a
 * StartLevelAdapter with its PaintSet, colors from theme attributes, and the progress store and
 * level count held in fields. It then attaches a fast scroller and an insets listener, and
 * restores the scroll position saved in AppPrefs. levelCount and progressStore must be set before
 * the view is created, because they are read only there.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.mobile.support.ForwardingCallback;

import app.prefs.AppPrefs;
import app.prefs.TaggedHolder;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.util.Screens;

import base.HostActivity;

import scroll.FastScroller;

import ui.alvolia.ClickDispatcher;
import ui.alvolia.PaintSet;
import ui.alvolia.StartLevelAdapter;

import java.util.WeakHashMap;

public class StartLevelFragment extends Fragment {

    /**
     * Passed to the adapter's PaintSet as cellData when the view is created; null until assigned.
     */
    public TaggedHolder progressStore = null;
    /**
     * Given to the adapter as solvedLevels and used to size the grid.
     */
    public int levelCount = 0;

    public StartLevelAdapter adapter = null;
    public FastScroller fastScroller = null;

    public final ForwardingCallback insetsListener = new ForwardingCallback(5, this);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.alvolia_list, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        HostActivity activity = (HostActivity) getActivity();
        // Default taken from resources. It is replaced by 8 only in the wide case below.
        int columns = requireContext().getResources().getInteger(R.integer.num_start_columns);
        if (activity != null && Screens.orientation(activity) == 1) {
            DisplayMetrics displayMetrics = requireContext().getResources().getDisplayMetrics();
            // Converts the width to dp, so 1600 px at density 2.0 is 800 dp, which is over 740.
            // This only applies when Screens.orientation returns 1.
            if (displayMetrics.widthPixels / displayMetrics.density > 740) {
                columns = 8;
            }
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.start_level_list);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), columns));
        int i = this.levelCount;
        TaggedHolder progressStore = this.progressStore;
        StartLevelAdapter adapter = new StartLevelAdapter();
        PaintSet paintSet = new PaintSet();
        paintSet.cellRect = new RectF();
        paintSet.bottomRect = new RectF();
        paintSet.previewRect = new RectF();
        paintSet.gridImages = null;
        paintSet.cellData = null;
        Paint paint = new Paint();
        paintSet.bitmapPaint = paint;
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        paint.setAntiAlias(true);
        Paint paint2 = new Paint();
        paintSet.shadowPaint = paint2;
        paint2.setStyle(style);
        paint2.setAntiAlias(true);
        Paint paint3 = new Paint();
        paintSet.fillPaint = paint3;
        paint3.setStyle(style);
        TextPaint textPaint = new TextPaint();
        paintSet.letterPaint = textPaint;
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The adapter is given defaults first, and page, solvedLevels, levelCount and columns are
        // then overwritten with the real values.
        adapter.paints = paintSet;
        adapter.page = null;
        adapter.solvedLevels = 0;
        adapter.levelCount = 0;
        adapter.columns = 3;
        adapter.itemLayoutParams = new ViewGroup.LayoutParams(0, 0);
        adapter.itemClickListener = new ClickDispatcher(0, adapter);
        adapter.page = activity;
        adapter.solvedLevels = i;
        // Rounds the count up to whole rows, then adds two rows. With 4 columns and 10 levels,
        // (3+10)/4 is 3 rows, plus 2 gives 5, so 20 cells. With 0 levels, 0 rows plus 2 gives 8
        // cells.
        adapter.levelCount = ((columns - 1 + i) / columns + 2) * columns;
        adapter.columns = columns;
        paintSet.cellData = progressStore;
        // One TypedValue is reused: its data is read as a color right after each resolve, before
        // the next resolve overwrites it.
        Resources.Theme theme = activity.getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(R.attr.swStartContainerColor, typedValue, true);
        paint.setColor(typedValue.data);
        theme.resolveAttribute(R.attr.swStartContainerFontColor, typedValue, true);
        textPaint.setColor(typedValue.data);
        recyclerView.setAdapter(adapter);
        this.adapter = adapter;
        Context context = recyclerView.getContext();
        // An appTheme value of 2 selects the night thumb drawable; any other value uses the
        // regular thumb.
        Drawable drawable = AppPrefs.getInstance(context).appTheme == 2 ? ContextCompat.getDrawable(context, R.drawable.afs_thumb_night) : ContextCompat.getDrawable(context, R.drawable.afs_thumb);
        this.fastScroller = new FastScroller(recyclerView, drawable);
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        AppPrefs prefs = AppPrefs.getInstance(getActivity());
        // -1234567 in startOffsetIndex means no saved position, so the grid starts at the top.
        if (prefs.startOffsetIndex != -1234567) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(prefs.startOffsetIndex, prefs.startOffsetTop);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the fast scroller is dropped with the view; the adapter field keeps its reference.
        this.fastScroller = null;
    }
}
