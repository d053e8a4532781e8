/*
 * Supplies the vendor rows for the RecyclerView in AdPartnersDialog, binding each vendor's name
 * after a bullet. refresh fills visiblePartners from partnerData by testing one category bit
 * against each vendor's purposeIds or legIntIds. The item count and the bound rows both come from
 * that list.
 */
package app.dialogs2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmevel.palavras_cruzadas_diretas.R;
import app.consent.ConsentPrompt;

import consent.Vendor;
import consent.VendorList;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class PartnerAdapter extends RecyclerView.Adapter<ViewHolder> {
    public final LayoutInflater inflater;
    public final VendorList partnerData;
    public final ArrayList<Vendor> visiblePartners;
    /**
     * A vendor with purposeIds 10 (binary 1010) matches category 3, since 10 & 8 is 8, while one
     * with purposeIds 5 does not.
     */
    public final int categoryMask;
    public boolean legitimateOnly;

    public PartnerAdapter(Context ctx, int category, VendorList data) {
        this.inflater = LayoutInflater.from(ctx);
        this.partnerData = data;
        this.visiblePartners = new ArrayList<>(data.prioritizedVendors.size());
        this.legitimateOnly = false;
        this.categoryMask = 1 << category;

        // With notify false the first build always happens, filling the list by purposeIds.
        refresh(false, false);
    }

    @Override
    public final int getItemCount() {
        return visiblePartners.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        final PartnerViewHolder pholder = (PartnerViewHolder) holder;
        final Vendor v = visiblePartners.get(position);
        // The bullet is followed by three spaces before the name.
        pholder.nameView.setText("\u2022   " + v.name);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = inflater.inflate(R.layout.mcp_ad_partners_item, parent, false);
        final TextView nameView = v.findViewById(R.id.mcp_ad_list_name);
        if (ConsentPrompt.bodyTypeface != null) {
            nameView.setTypeface(ConsentPrompt.bodyTypeface);
        }
        return new PartnerViewHolder(v, nameView);
    }

    public final void refresh(boolean legit, boolean notify) {
        // With notify true the list is rebuilt only when legit changes; with notify false it is
        // always rebuilt. After the constructor, refresh(false, true) does nothing, while
        // refresh(true, true) switches the list to legIntIds.
        if (!notify || legitimateOnly != legit) {
            legitimateOnly = legit;
            visiblePartners.clear();
            // For mask 1 the legit flag is ignored, and googleVendors are appended after
            // prioritizedVendors.
            if (categoryMask == 1) {
                // Category 0 lists every vendor
                visiblePartners.addAll(partnerData.prioritizedVendors);
                visiblePartners.addAll(partnerData.googleVendors);
            } else if (legit) {
                for (Vendor v : partnerData.prioritizedVendors) {
                    if ((v.legIntIds & categoryMask) != 0) {
                        visiblePartners.add(v);
                    }
                }
            } else {
                for (Vendor v : partnerData.prioritizedVendors) {
                    if ((v.purposeIds & categoryMask) != 0) {
                        visiblePartners.add(v);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
