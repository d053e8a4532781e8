// Stand-in for FirebaseRemoteConfigSettings.Builder (obfuscated d3.a_2; firebase-config is not served); only the members this project calls.
package d3;

public final class a_2 {
    public final int kind;
    /** Minimum fetch interval in seconds. */
    public long a;

    public a_2(int kind) {
        this.kind = kind;
    }
}
