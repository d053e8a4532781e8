/*
 * Marks a CollectionWrapper as a Set; it adds no methods, so all Set behavior comes from
 * CollectionWrapper over the given collection.
 */
package ads.mobile.support;

import ads_mobile_sdk.CollectionWrapper;

import java.util.Collection;
import java.util.Set;

public final class SetWrapper extends CollectionWrapper implements Set {
    public SetWrapper(Collection collection) {
        super(collection);
    }
}
