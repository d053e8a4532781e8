// Stand-in for FirebaseRemoteConfigException (obfuscated r7.d_2; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package r7;

public class d_2 extends Exception {
    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
