// Stand-in for the obfuscated Play-services task l6.x_2 (not served under this name); only the members this project calls.
package l6;

public class x_2 {
    public void s(h6.m_2 result) {
    }
}
