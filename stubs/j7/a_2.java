// Stand-in for Firebase components' obfuscated Provider j7.a_2 (not served); only the members this project calls.
package j7;

public interface a_2 {
    Object get();
}
