// Stand-in for androidx.lifecycle's obfuscated Lifecycle.Event copy l_2 (not reachable under this name); only the members this project calls.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
