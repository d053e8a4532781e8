/*
 * Base for sequences that report no elements, with size 0 and isEmpty true, while each subclass
 * defines how matchRange compares it with another ElementSequence.
 */
package ads.mobile.support;

import ads_mobile_sdk.ElementIterator;
import ads_mobile_sdk.ElementSequence;

import java.util.Iterator;

/** An always-empty sequence whose subclasses compare ranges against another sequence. */
public abstract class RangeComparableList extends ElementSequence {

    /**
     * Compares against other starting at otherIndex with otherOffset; what counts as a match is
     * left to each subclass.
     */
    public abstract boolean matchRange(ElementSequence other, int otherIndex, int otherOffset);

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        // A new ElementIterator over this sequence is created on every call.
        return new ElementIterator(this);
    }
}
