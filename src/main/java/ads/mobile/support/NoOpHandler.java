/*
 * Implements CoroutineHandler and keeps every default, so onStart does nothing and the other three
 * calls return kotlin.Unit.INSTANCE.
 */
package ads.mobile.support;

public final class NoOpHandler implements CoroutineHandler {
}
