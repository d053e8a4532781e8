// Stand-in for Tink's obfuscated secret big-integer copy (renamed into app.prefs.d_2, not reachable); only the members this project calls.
package app.prefs;

public class d_2 {
    public Object b;
}
