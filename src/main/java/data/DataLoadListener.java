/*
 * Implemented by a page so its controller can inflate its layout, reach its activity and pass it
 * the loaded store.
 */
package data;

import base.HostActivity;

/** A page that waits for the app data; the page controller calls it once the data are loaded. */
public interface DataLoadListener {
    void onDataLoaded(AppDataStore store);

    int getLayoutResId();

    HostActivity getHostActivity();
}
