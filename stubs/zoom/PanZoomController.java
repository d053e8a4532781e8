// Stand-in for the pinch-zoom and pan engine the release inlines from a zoom library (not served): a plain Matrix engine with only the members this project calls.
package zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;

/**
 * Content of size contentRect shown in container. zoom is relative to the zoom that fits the
 * content in the container (getZoom() is the real matrix scale); the pan is kept in content units
 * and within bounds, the content centred where it is smaller than the container.
 */
public final class PanZoomController implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final TimeInterpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    public View container = null;
    public final ArrayList<Zoomable> listeners = new ArrayList<>();
    public float minZoom = 1.0f;
    public float maxZoom = 2.5f;
    public float zoom = 1.0f;
    public boolean initialized = false;
    public boolean focusLocked = false;
    public boolean hasBounds = false;
    public int alignment = 0;
    public final RectF contentRect = new RectF();
    public final RectF transformedRect = new RectF();
    public final RectF viewport = transformedRect;
    /** 0 idle, 1 scrolling, 2 pinching, 3 animating. */
    public int state = 0;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector flingDetector;
    public long animationDuration = 280L;
    public boolean animationCancelled = false;
    public final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            setState(0);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            animationCancelled = true;
        }
    };

    public float containerWidth = 0.0f;
    public float containerHeight = 0.0f;
    public float baseZoom = 1.0f;
    public float panX = 0.0f;
    public float panY = 0.0f;
    public final Matrix matrix = new Matrix();

    public PanZoomController(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return setState(2);
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float real = getZoom();
                float contentX = detector.getFocusX() / real - panX;
                float contentY = detector.getFocusY() / real - panY;
                zoom = clamp(zoom * detector.getScaleFactor(), minZoom, maxZoom);
                float newReal = getZoom();
                panX = detector.getFocusX() / newReal - contentX;
                panY = detector.getFocusY() / newReal - contentY;
                update();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                setState(0);
            }
        });
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
                if (state == 2) {
                    return false;
                }
                setState(1);
                float real = getZoom();
                panX -= distanceX / real;
                panY -= distanceY / real;
                update();
                return true;
            }
        });
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The real scale of the content matrix. */
    public final float getZoom() {
        return zoom * baseZoom;
    }

    public final Vector2 getPan() {
        return new Vector2(panX, panY);
    }

    public final void setPan(float x, float y) {
        panX = x;
        panY = y;
        update();
    }

    /**
     * Every change is accepted and true returned, whereas the library engine refuses some
     * transitions and returns false for them.
     */
    public final boolean setState(int newState) {
        state = newState;
        return true;
    }

    /** The pan is always kept in bounds here, so no correction is ever needed. */
    public final Vector2 overScrollCorrection() {
        return new Vector2(0.0f, 0.0f);
    }

    /**
     * The animate flag is ignored and the zoom changes at once, where the library engine animates
     * the change when the flag is true.
     */
    public final void applyZoom(float newZoom, boolean animate) {
        zoom = clamp(newZoom, minZoom, maxZoom);
        update();
    }

    /**
     * The over-scroll, over-pinch and focus arguments are ignored and x, y become the pan directly
     * (still clamped by update), unlike the library engine, which honours them.
     */
    public final void zoomTo(float newZoom, float x, float y, boolean allowOverScroll, boolean allowOverPinch,
                             Float focusX, Float focusY) {
        zoom = clamp(newZoom, minZoom, maxZoom);
        panX = x;
        panY = y;
        update();
    }

    public final void onContentSizeChanged(boolean reset) {
        computeBase();
        update();
    }

    public final void onContainerSizeChanged(float width, float height, boolean reset) {
        containerWidth = width;
        containerHeight = height;
        computeBase();
        if (!initialized && hasBounds) {
            initialized = true;
            zoom = minZoom;
        }
        update();
    }

    @Override
    public final void onGlobalLayout() {
        if (container != null && (container.getWidth() != containerWidth || container.getHeight() != containerHeight)) {
            onContainerSizeChanged(container.getWidth(), container.getHeight(), false);
        }
    }

    private void computeBase() {
        hasBounds = containerWidth > 0 && containerHeight > 0 && contentRect.width() > 0 && contentRect.height() > 0;
        if (hasBounds) {
            baseZoom = Math.min(containerWidth / contentRect.width(), containerHeight / contentRect.height());
        }
    }

    /** Keeps the pan in bounds, builds the matrix and tells the listeners. */
    private void update() {
        if (!hasBounds) {
            return;
        }
        float real = getZoom();
        float visibleWidth = containerWidth / real;
        float visibleHeight = containerHeight / real;
        float width = contentRect.width();
        float height = contentRect.height();
        panX = width <= visibleWidth ? (visibleWidth - width) / 2.0f : clamp(panX, visibleWidth - width, 0.0f);
        panY = height <= visibleHeight ? (visibleHeight - height) / 2.0f : clamp(panY, visibleHeight - height, 0.0f);
        matrix.setScale(real, real);
        matrix.postTranslate(panX * real, panY * real);
        transformedRect.set(panX * real, panY * real, (panX + width) * real, (panY + height) * real);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onUpdate(this, matrix);
        }
    }
}
