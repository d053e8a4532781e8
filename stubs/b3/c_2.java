// Stand-in for the IAB TCF library's internal interface b3.c_2 (R8 name, not served); only the members this project calls.
package b3;

public interface c_2 {
    Object apply();
}
