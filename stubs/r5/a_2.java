// Stand-in for the ad SDK's obfuscated payload r5.a_2 (not served); only the members this project calls.
package r5;

public class a_2 {
}
