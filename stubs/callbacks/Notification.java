// Stand-in for a renamed library notification type (not served); only the members this project calls.
package callbacks;

public final class Notification {
}
