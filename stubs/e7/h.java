// Stand-in for Firebase's obfuscated future e7.h (not served); only the members this project calls.
package e7;

public class h extends r.g_2 {
}
