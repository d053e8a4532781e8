// Stand-in for Firebase Remote Config's RolloutAssignment builder (obfuscated v7.b_2; firebase-config is not served); only the members this project calls.
package v7;

public final class b_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public long e;
    public int f;

    /** Builds the assignment as "rolloutId/variantId/key=value@version". */
    public Object a() {
        // Unset fields print as null here; the AutoValue builder throws instead.
        return a + "/" + b + "/" + c + "=" + d + "@" + e;
    }
}
