/*
 * Extends BaseListener without declaring any methods of its own.
 */
package ads.mobile.support;

public interface ExtendedListener extends BaseListener {
}
