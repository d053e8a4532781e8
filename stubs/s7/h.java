// Stand-in for Firebase Remote Config's FetchResponse (obfuscated s7.h; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package s7;

public class h {
}
