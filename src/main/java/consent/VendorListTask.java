/*
 * Downloads the vendor list JSON under ThrottledTask's throttle and parses each non-empty reply
 * into a new VendorList, which replaces the held one only when parsing succeeds. The
 * McpStateManager's pending work runs after every reply, whether or not it was parsed.
 */
package consent;

import android.content.Context;

import app.consent.ui.McpStateManager;
import net.eldatra.HttpCallback;
import net.eldatra.PageFetcher;

import org.json.JSONException;

public final class VendorListTask extends ThrottledTask
    implements HttpCallback
{
    @Override
    public void request()
    {
        PageFetcher.fetch
            ( context,
              "https://cmp.consent-host.example/mcp-vendor-list-pt-br.json",
              this );
    }

    public VendorList vendorList;

    public VendorListTask( Context ctx, McpStateManager c )
    {
        super( ctx, c );
    }

    public VendorList getVendorList()
    {
        // Reads under the same lock as the write after parsing, so callers get either the old list
        // or the fully parsed new one.
        synchronized( this ) { return vendorList; }
    }

    @Override
    public void onResponse( String text )
    {
        synchronized( this ) { fetching = false; }

        if( text != null && !text.isEmpty() )
        {
            try
            {
                VendorList list = new VendorList();
                list.parse( context, text );

                synchronized( this ) { vendorList = list; }
            }
            catch( JSONException ex )
            {
            }
        }

        config.runPending();
    }
}
