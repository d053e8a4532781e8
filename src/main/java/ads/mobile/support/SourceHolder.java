/*
 * SourceContainer that only keeps the DataSource it was given.
 */
package ads.mobile.support;

import ads_mobile_sdk.DataSource;

public final class SourceHolder implements SourceContainer {
    public final DataSource source;

    public SourceHolder(DataSource source) {
        this.source = source;
    }
}
