/*
 * Routes gestures from a GestureDetector to a target chosen by mode. Mode 0 selects a cell on a
 * long press or single tap, mode 1 shows a copy popup above a question line on a long press, and
 * mode 2 hands scrolls and flings to a k_2. Gestures a mode does not handle fall through to the
 * SimpleOnGestureListener defaults, except onDown, which always returns true. The target is cast
 * on every event, so its type must match the mode.
 */
package ui.alvolia;

import android.content.Context;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.views.AlvoliaView;
import com.solmevel.palavras_cruzadas_diretas.views.SingleLineQuestionView;

import ads.mobile.support.ClickDispatcher;

import app.prefs.TypefaceHolder;

import g8.b_2;
import g8.e;
import g8.k_2;
import g8.l_2;

import popup.PopupDismissListener;

import model.Puzzle;

/**
 * One listener serves several targets. mode 0 expects a AlvoliaView, 1 a SingleLineQuestionView
 * and 2 a k_2. Any other target type throws ClassCastException on the cast.
 */
public final class AlvoliaGestureListener extends GestureDetector.SimpleOnGestureListener
{
	public final int mode;
	/**
	 * The no-argument constructor leaves this null, so it must be assigned before the first
	 * gesture arrives.
	 */
	public Object target;

	public AlvoliaGestureListener() {
		this.mode = 0;
	}

	public AlvoliaGestureListener(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
		switch(this.mode) {
			case 2: {
				k_2 detector = (k_2)this.target;
				if (detector.u(1)) {
					// distanceX and distanceY are the previous position minus the current one, so
					// negating them gives the finger's movement since the last callback.
					float deltaX = -distanceX;
					float deltaY = -distanceY;
					b_2 overScroll = detector.n();

					// Dampen the movement by how far the content is already overscrolled
					float overScrollX = overScroll.a;
					// Friction applies only when the overscroll offset and the movement have
					// opposite signs; a zero offset skips it. An offset of -50 against a
					// detector.o() of 200 gives a ratio of 0.25, and 0.25^0.4 ≈ 0.574. Friction is
					// then (1 - 0.574) × 0.6 ≈ 0.26, so the step shrinks to about a quarter.
					// Friction is at most 0.6 and falls toward 0 as the ratio nears 1.
					if (overScrollX < 0.0F && deltaX > 0.0F || overScrollX > 0.0F && deltaX < 0.0F) {
						float friction = (1.0F - (float)Math.pow((double)(Math.abs(overScrollX) / (float)detector.o()), 0.4D)) * 0.6F;
						l_2.a(1, new Object[]{"onScroll", "applying friction X:", friction});
						deltaX *= friction;
					}

					float overScrollY = overScroll.b;
					if (overScrollY < 0.0F && deltaY > 0.0F || overScrollY > 0.0F && deltaY < 0.0F) {
						float friction = (1.0F - (float)Math.pow((double)(Math.abs(overScrollY) / (float)detector.o()), 0.4D)) * 0.6F;
						l_2.a(1, new Object[]{"onScroll", "applying friction Y:", friction});
						deltaY *= friction;
					}

					// Steps that are zero on both axes are not passed to detector.d.
					if (deltaX != 0.0F || deltaY != 0.0F) {
						detector.d(deltaX, deltaY, true);
					}

					return true;
				} else {
					// When detector.u(1) is false the scroll is left unconsumed.
					return false;
				}
			}
			default:
				return super.onScroll(down, move, distanceX, distanceY);
		}
	}

	@Override
	public void onLongPress(MotionEvent event) {
		switch(this.mode) {
			case 0:
				((AlvoliaView)this.target).selectCellAt(event);
				break;
			case 1: {
				SingleLineQuestionView questionView = (SingleLineQuestionView)this.target;
				int questionIndex = questionView.questionIndex;
				// A negative questionIndex shows no popup and leaves the highlight unchanged.
				if (questionIndex >= 0) {
					TypefaceHolder copyPopup = new TypefaceHolder(questionView, Puzzle.plainText(questionView.questionData.questions[questionIndex]));
					Context context = questionView.getContext();
					View popupView = LayoutInflater.from(context).inflate(R.layout.copy_popup, null);
					TextView copyText = (TextView)popupView.findViewById(R.id.copy_text);
					if (copyText != null) {
						copyText.setTypeface((Typeface)TypefaceHolder.forContext(context).primary);
					}

					// This ClickDispatcher is the one imported from ads.mobile.support, not the
					// class of the same name in this package.
					popupView.setOnClickListener(new ClickDispatcher(13, copyPopup));
					// Measuring with an unspecified spec on both axes gives the content's natural
					// size, which the next lines read for the window size and position.
					int unspecified = View.MeasureSpec.makeMeasureSpec(0, 0);
					popupView.measure(unspecified, unspecified);
					PopupWindow window = new PopupWindow(questionView, popupView.getMeasuredWidth(), popupView.getMeasuredHeight(), true);
					copyPopup.popup = window;
					((PopupWindow)copyPopup.popup).setContentView(popupView);
					((PopupWindow)copyPopup.popup).setOnDismissListener(new PopupDismissListener(copyPopup));
					// Center the popup horizontally just above the question line
					int[] location = new int[2];
					questionView.getLocationOnScreen(location);
					// A view 600 px wide at screen x 100 with a 200 px popup gives x = 300. A view
					// at y 500 with an 80 px popup at density 2 gives y = 500 - (80 + 8) = 412.
					location[0] += (questionView.getMeasuredWidth() - popupView.getMeasuredWidth()) / 2;
					location[1] = (int)((float)location[1] - ((float)popupView.getMeasuredHeight() + 4.0F * ScreenMetrics.getInstance(context).density));
					((PopupWindow)copyPopup.popup).showAtLocation(questionView, 51, location[0], location[1]);
					// The view is invalidated only when the flag changes, so repeated long presses
					// request no extra redraw.
					if (!questionView.highlighted) {
						questionView.highlighted = true;
						questionView.invalidate();
					}
				}
				break;
			}
			default:
				super.onLongPress(event);
		}
	}

	@Override
	public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
		switch(this.mode) {
			case 2: {
				k_2 detector = (k_2)this.target;
				int flingX = (int)velocityX;
				int flingY = (int)velocityY;
				e horizontal = detector.t;
				// detector.j runs on each axis before that axis's a, b and c fields are read
				// below, so the fling uses the values as they stand after that call.
				detector.j(true, horizontal);
				e vertical = detector.u;
				detector.j(false, vertical);
				int minX = horizontal.a;
				int startX = horizontal.b;
				int maxX = horizontal.c;
				int minY = vertical.a;
				int startY = vertical.b;
				int maxY = vertical.c;
				// The fling is refused, and the event left unconsumed, when either axis has its d
				// flag set or detector.u(4) is false.
				if (!horizontal.d && !vertical.d && detector.u(4)) {
					int overScrollY = detector.o();
					int overScrollX = detector.o();
					l_2.a(1, new Object[]{"startFling", "velocityX:", flingX, "velocityY:", flingY});
					l_2.a(1, new Object[]{"startFling", "flingX:", "min:", minX, "max:", maxX, "start:", startX, "overScroll:", overScrollX});
					l_2.a(1, new Object[]{"startFling", "flingY:", "min:", minY, "max:", maxY, "start:", startY, "overScroll:", overScrollY});
					// Both trailing arguments come from detector.o(), so the two axes get the same
					// overscroll value.
					detector.s.fling(startX, startY, flingX, flingY, minX, maxX, minY, maxY, overScrollY, overScrollX);
					View container = detector.i;
					// Posts a task holding the detector to the container view's queue, so it runs
					// after this callback has returned.
					container.post(new androidx.activity.h(11, detector));
					return true;
				} else {
					return false;
				}
			}
			default:
				return super.onFling(down, up, velocityX, velocityY);
		}
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		switch(this.mode) {
			case 0:
				((AlvoliaView)this.target).selectCellAt(event);
				return true;
			default:
				return super.onSingleTapUp(event);
		}
	}

	@Override
	public boolean onDown(MotionEvent event) {
		// Every branch returns true, so the down event is claimed in all modes.
		switch(this.mode) {
			case 0:
				return true;
			case 1:
				return true;
			default:
				return true;
		}
	}
}
