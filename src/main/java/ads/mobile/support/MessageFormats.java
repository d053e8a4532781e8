/*
 * Holds one shared kj1 entry built from rj3.STRING, rj3.MESSAGE and vo.q().
 */
package ads.mobile.support;

import ads_mobile_sdk.kj1;
import ads_mobile_sdk.rj3;
import ads_mobile_sdk.vo;

public abstract class MessageFormats {

  public static final kj1 defaultEntry;

  static {
    defaultEntry = new kj1(rj3.STRING, rj3.MESSAGE, vo.q());
  }
}
