package ads.mobile.support;

import kotlin.Unit;

/**
 * A single-method supplier of Unit.
 */
public interface UnitProvider {
    Unit provide();
}
