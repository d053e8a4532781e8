// Stand-in for the obfuscated Play-services listener registry p4.j_2 (not served under this name); only the members this project calls.
package p4;

import java.util.Set;

public class j_2 {
    public Set<Object> b;
}
