// Stand-in for events.StageEvent, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package events;

public class StageEvent {
}
