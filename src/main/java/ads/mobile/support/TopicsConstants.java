/*
 * Builds, at class load, one shared constant collection holding te2.r, te2.n and te2.p in that
 * order, passing a count of 3 to both calls.
 */
package ads.mobile.support;

import ads_mobile_sdk.te2;

import collections.ConstantCollection;
import collections.ConstantList;
import collections.ListSentinel;

public abstract class TopicsConstants {

    public static final ConstantCollection constants;

    static {
        Object[] elements = {te2.r, te2.n, te2.p};
        ListSentinel sentinel = ConstantList.sentinel;
        common.GuavaChecks.checkElementsNotNull(elements, 3);
        constants = ConstantList.fromArray(3, elements);
    }
}
