/*
 * Groups the privacy-settings panel's view ids into arrays. The heading and body arrays pair up by
 * index (ads, data, other, mcp). The mcp heading and body ids also appear in adsIds, so one view
 * can be handled by more than one loop.
 */
package privacy;

import com.solmevel.palavras_cruzadas_diretas.R;

/** Ids of the texts in the privacy-settings panel of the about page. */
public final class LinkTextIds {
    public static final int[] headingIds = {R.id.priv_set_head_ads, R.id.priv_set_head_data,
            R.id.priv_set_head_other, R.id.priv_set_head_mcp};
    public static final int[] bodyIds = {R.id.priv_set_body_ads, R.id.priv_set_body_data,
            R.id.priv_set_body_other, R.id.priv_set_body_mcp};
    public static final int[] linkIds = {R.id.priv_set_link_tech, R.id.priv_set_link_policy,
            R.id.priv_set_link_contact, R.id.priv_set_link_partners, R.id.priv_set_link_contact2};
    /** The consent-manager rows, hidden when the consent manager is off. */
    public static final int[] adsIds = {R.id.priv_set_head_mcp, R.id.priv_set_body_mcp,
            R.id.priv_set_link_partners, R.id.priv_set_mcp};

    private LinkTextIds() {
    }
}
