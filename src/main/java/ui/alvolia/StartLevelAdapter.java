/*
 * Supplies the start screen's level grid. Each item is an inflated StartLevelItemView that shares
 * one LayoutParams object and one click listener, and stores its view holder as its tag. Binding
 * sets the item's index and gives the shared PaintSet only to solved positions. updateItemSize
 * derives the item size and every PaintSet rectangle from the list width, and it does nothing when
 * the per-column width is unchanged.
 */
package ui.alvolia;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.views.StartLevelItemView;

import app.prefs.LevelRecord;
import app.prefs.TypefaceHolder;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class StartLevelAdapter extends RecyclerView.Adapter
{
	/**
	 * Divisor in updateItemSize, so it must be nonzero before that is called.
	 */
	public int columns;
	public int levelCount;
	/**
	 * Positions below this are drawn with paints and react to clicks.
	 */
	public int solvedLevels;
	public base.HostActivity page;
	public ClickDispatcher itemClickListener;
	public ViewGroup.LayoutParams itemLayoutParams;
	public PaintSet paints;

	@Override
	public final int getItemCount() {
		return this.levelCount;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		StartLevelItemView itemView = ((StartLevelViewHolder)holder).itemView;
		itemView.setIndex(position);
		if (position < this.solvedLevels) {
			itemView.itemStyle = this.paints;
		} else {
			itemView.itemStyle = null;
		}

	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		StartLevelItemView itemView = (StartLevelItemView)inflater.inflate(R.layout.start_list_item, parent, false);
		StartLevelViewHolder holder = new StartLevelViewHolder(itemView);
		holder.itemView = itemView;
		// Items created here share one LayoutParams object, which updateItemSize edits in place.
		itemView.setLayoutParams(this.itemLayoutParams);
		// ClickDispatcher action 0 reads this tag to find the clicked position.
		itemView.setTag(holder);
		itemView.setOnClickListener(this.itemClickListener);
		return holder;
	}

	// Recomputes the item size and the drawing geometry for the given list width
	public final void updateItemSize(Context context, int totalWidth) {
		PaintSet paints = this.paints;
		// Subtracting 1 px keeps columns × itemWidth below totalWidth; 1081 px over 3 columns
		// gives 360.
		int itemWidth = (totalWidth - 1) / this.columns;
		ViewGroup.LayoutParams params = this.itemLayoutParams;
		// An unchanged width also skips the colour and typeface updates below.
		if (itemWidth == params.width) {
			return;
		}

		float density = ScreenMetrics.getInstance(context).density;
		// The grid bitmaps are decoded once and cached in LevelRecord.instance for later calls.
		if (LevelRecord.instance == null) {
			LevelRecord images = new LevelRecord();
			images.gridBitmap = null;
			images.filledGridBitmap = null;
			images.gridBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.crossword_grid);
			images.filledGridBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.filled_crossword_grid);
			LevelRecord.instance = images;
		}

		paints.gridImages = LevelRecord.instance;
		int stripHeight = (int)(density * 2.0F);
		int fontSize = (int)context.getResources().getDimension(R.dimen.level_list_font_size);
		int cardWidth = (int)(itemWidth * 0.8F);
		float cardWidthF = (float)cardWidth;
		int previewSize = (int)Math.min(0.7F * cardWidthF, cardWidthF - 16.0F * density);
		int sideSpace = itemWidth - cardWidth;
		int sideMargin = sideSpace / 2;
		int previewMargin = (cardWidth - previewSize) / 2;
		// With itemWidth 360, density 2 and fontSize 30: cardWidth 288, previewSize min(201.6,
		// 256) = 201, previewMargin 43, cardHeight 129 + 201 + 30 = 360, topMargin 72, so
		// itemHeight is 360 + 72 + 4 = 436.
		int cardHeight = previewMargin * 3 + previewSize + fontSize;
		int topMargin = sideMargin * 2;
		int itemHeight = cardHeight + topMargin + stripHeight;
		params.width = itemWidth;
		params.height = itemHeight;
		paints.shadowPaint.setColor(ContextCompat.getColor(context, R.color.startLevelItemShadow));
		paints.fillPaint.setColor(ContextCompat.getColor(context, R.color.alvoliaIconFilledCell));
		TextPaint letterPaint = paints.letterPaint;
		letterPaint.setTypeface((Typeface)TypefaceHolder.forContext(context).secondary);
		float textSize = (float)fontSize;
		letterPaint.setTextSize(textSize);
		// A smaller copy of the paint is used when the label does not fit the card
		if (textSize * 3.55F < 0.82F * cardWidthF) {
			// Here hintPaint is the same object as letterPaint, so a later change to one affects
			// both.
			paints.hintPaint = letterPaint;
			paints.textOffset = 0;
		} else {
			// For font 30 on a 100 px card, 106.5 is not below 82, so the size becomes min(22, 30)
			// = 22 and textOffset is (30 - 22) / 2 = 4.
			int smallSize = Math.min((int)(cardWidthF * 0.8F / 3.55F), fontSize);
			(paints.hintPaint = new TextPaint(letterPaint)).setTextSize((float)smallSize);
			paints.textOffset = (fontSize - smallSize) / 2;
		}

		paints.cellSize = (int)(density * 6.0F);
		RectF bottomRect = paints.bottomRect;
		float left = bottomRect.left = sideSpace / 2.0F;
		float right = bottomRect.right = (cardWidth + itemWidth) / 2.0F;
		bottomRect.bottom = (float)itemHeight;
		// bottomRect spans the bottom four strip heights. cellRect spans from the card's top down
		// to one strip height above the item bottom. Both use the card's left and right edges.
		bottomRect.top = (float)(itemHeight - stripHeight * 4);
		RectF cellRect = paints.cellRect;
		cellRect.left = left;
		cellRect.right = right;
		int cardBottom = itemHeight - stripHeight;
		cellRect.bottom = (float)cardBottom;
		cellRect.top = (float)(itemHeight - cardHeight - stripHeight);
		RectF previewRect = paints.previewRect;
		previewRect.left = (itemWidth - previewSize) / 2.0F;
		previewRect.right = (itemWidth + previewSize) / 2.0F;
		// previewRect is centred horizontally and starts previewMargin below the top margin.
		previewRect.bottom = (previewRect.top = (float)(topMargin + previewMargin)) + (float)previewSize;
		paints.centerX = itemWidth / 2;
		paints.bottomY = cardBottom - previewMargin;
	}
}
