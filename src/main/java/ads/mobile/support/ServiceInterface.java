/*
 * Marker interface extending Android's IInterface, adding no members.
 */
package ads.mobile.support;

import android.os.IInterface;

public interface ServiceInterface extends IInterface { }
