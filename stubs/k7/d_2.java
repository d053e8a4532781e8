// Stand-in for the Firebase installations API type (obfuscated k7.d_2; firebase-installations is not served); only the members this project calls.
package k7;

public interface d_2 {
}
