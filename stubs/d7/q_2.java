// Stand-in for Firebase components' obfuscated OptionalProvider d7.q_2 (not served); only the members this project calls.
package d7;

import ads.mobile.support.ServiceDispatcher;

public class q_2 {
    public static final Object d = new Object();
    public ServiceDispatcher a;
    public Object b = d;
}
