/*
 * Fetches the ad-service vendor config under ThrottledTask's throttle, packs the reply's status
 * with the current day into one int, stores it on the McpStateManager and in its preferences, and
 * runs the manager's pending work.
 */
package consent;

import android.content.Context;

import app.consent.ui.McpStateManager;
import app.prefs.AppPrefs;
import net.eldatra.HttpCallback;
import net.eldatra.PageFetcher;

public final class AdServiceConfigTask extends ThrottledTask
    implements HttpCallback
{
    @Override
    public void request()
    {
        PageFetcher.fetch
            ( context,
              "https://adservice.google.com/getconfig/pubvendors",
              this );
    }

    /* Records whether the response contains "true" (1) or not (2),
       together with the current day number, and saves it as "MCPLoc". */
    @Override
    public void onResponse( String text )
    {
        // Cleared first so later fetch() calls are not refused, even after a null reply.
        synchronized( this ) { fetching = false; }

        int newStatus =
            text == null ? 0 : text.contains( "true" ) ? 1 : 2;

        // A null reply gives status 0, which stores nothing and does not run pending work.
        if( newStatus != 0 )
        {
            AppPrefs prefs = config.settings;
            // Low 4 bits hold the status and the rest the days since the epoch: day 20000 with
            // status 2 gives 20000 << 4 | 2 = 320002.
            int newLocation = newStatus |
                ((int)(System.currentTimeMillis() / 86400000L) << 4);
            config.location = newLocation;
            prefs.putInt( "MCPLoc", newLocation );
            prefs.editor.apply();
            config.runPending();
        }
    }

    public AdServiceConfigTask( Context ctx, McpStateManager c )
    {
        super( ctx, c );
    }
}
