// Stand-in for Firebase components' obfuscated LazySet d7.p_2 (not served); only the members this project calls.
package d7;

import java.util.Set;

public class p_2 {
    public Set<Object> a;
    public Set<Object> b;
}
