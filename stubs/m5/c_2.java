// Stand-in for the ad SDK's obfuscated request-configuration setter m5.c_2 (not served); only the members this project calls.
package m5;

public class c_2 {
}
