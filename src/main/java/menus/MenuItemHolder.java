/*
 * Caches the icon and title views of one row in the other-apps list, found once when the row is
 * created.
 */
package menus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.palavras_cruzadas_diretas.R;

/** One app of the other-apps list; the row view's tag is its holder. */
public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;

    public MenuItemHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.pages_app_icon);
        title = itemView.findViewById(R.id.pages_app_title);
        // With the holder as the tag, code that has only the row view can reach its fields.
        itemView.setTag(this);
    }
}
