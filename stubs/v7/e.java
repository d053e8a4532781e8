// Stand-in for Firebase Remote Config's RolloutAssignment encoder holder (obfuscated v7.e; firebase-config is not served); only the members this project calls.
package v7;

public final class e {
    public static final int a = 0;
}
