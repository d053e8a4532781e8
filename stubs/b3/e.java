// Stand-in for the IAB TCF library's internal interface b3.e (R8 name, not served); only the members this project calls.
package b3;

public interface e {
    boolean b();
}
