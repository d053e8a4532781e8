/*
 * Two separate checks on a df2 value; nothing here requires rejects to be the negation of accepts.
 */
package ads.mobile.support;

import ads_mobile_sdk.df2;

public interface FilterPolicy {

    boolean accepts(df2 expected);

    boolean rejects(df2 expected);
}
