// Stand-in for Play-services' obfuscated OnCompleteListener copy j5.c_2 (R8 copy, not reachable under this name); only the members this project calls.
package j5;

public interface c_2 {
    void onComplete(h task);
}
