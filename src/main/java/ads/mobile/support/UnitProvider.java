package ads.mobile.support;

import units.UnitValue;

/**
 * A single-method supplier of UnitValue.
 */
public interface UnitProvider {
    UnitValue provide();
}
