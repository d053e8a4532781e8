/*
 * Holds one vendor row and its name TextView, which onCreateViewHolder looks up once so that
 * binding can skip the lookup.
 */
package app.dialogs2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class PartnerViewHolder extends ViewHolder {
    public final TextView nameView;

    public PartnerViewHolder(View v, TextView name) {
        super(v);
        this.nameView = name;
    }
}
