// Stand-in for events.EventManager, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package events;

public class EventManager {
    public static events.EventManager instance;
    public EventManager(int p0) {}
}
