/*
 * Subtype of Callable that adds no members of its own.
 */
package ads.mobile.support;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable { }
