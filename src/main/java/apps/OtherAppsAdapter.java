/*
 * Feeds the PromoApps arrays into a RecyclerView. A row is built once per view holder, with the
 * shared click listener and body typeface attached. Each bind then fills only the icon and title
 * for its position.
 */
package apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.palavras_cruzadas_diretas.R;

import app.prefs.TypefaceHolder;

import menus.MenuItemHolder;

import promo.PromoApps;

/** The other-apps list: icon and title of each app; a tap goes to clickListener. */
public final class OtherAppsAdapter extends RecyclerView.Adapter<MenuItemHolder> {
    /**
     * The listener is attached when a row is created, so it must be set before the list first lays
     * out. Changing it later reaches only rows created afterwards.
     */
    public View.OnClickListener clickListener;
    public Context activity;

    @NonNull
    @Override
    public MenuItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pages_other_apps_item, parent, false);
        view.setOnClickListener(clickListener);
        MenuItemHolder holder = new MenuItemHolder(view);
        // The typeface is the same for every row, so it is set at creation rather than on every
        // bind.
        holder.title.setTypeface(TypefaceHolder.get(parent.getContext()).bodyTypeface);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemHolder holder, int position) {
        // The count comes from PromoApps.links, so images and titles must have at least as many
        // entries.
        holder.icon.setImageResource(PromoApps.images[position]);
        holder.title.setText(PromoApps.titles[position]);
    }

    @Override
    public int getItemCount() {
        return PromoApps.links.length;
    }
}
