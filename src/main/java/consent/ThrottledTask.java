package consent;

import android.content.Context;

import app.consent.ui.McpStateManager;

/**
 * Base for a request that runs at most once a minute. A subclass's response callback must clear
 * fetching, or every later fetch returns early.
 */
public abstract class ThrottledTask
{
    public final Context context;

    /* Time in seconds of the most recent request. */
    public long lastFetchTime = 0;

    /* True while a request is in progress. */
    public boolean fetching = false;

    public final McpStateManager config;

    public ThrottledTask( Context ctx, McpStateManager cfg )
    {
        context = ctx;
        config = cfg;
    }

    public abstract void request();

    public final void fetch( boolean force )
    {
        /* Unless forced, issue a new request at most once a minute, and
           never while another one is still in progress. */

        final long now = ConsentText.currentTimeSeconds();
        // System clock has moved backwards; reset
        if( lastFetchTime > now ) lastFetchTime = now - 120;
        if( !force && now < lastFetchTime + 60 ) return;

        synchronized( this )
        {
            // Testing and setting fetching under the lock keeps two concurrent callers from both
            // starting a request.
            if( fetching ) return;
            fetching = true;
        }

        // The timer advances only when a request actually starts.
        lastFetchTime = now;  // advance throttle timer to new now
        request();
    }
}
