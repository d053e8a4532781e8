/*
 * Image view fixed to FIT_CENTER, so its drawable keeps its aspect ratio and sits centred within
 * the measured bounds.
 */
package widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for the header icons; it scales its drawable into whatever size it is measured to.
 */
public class IconImageView extends AppCompatImageView {
    public IconImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
