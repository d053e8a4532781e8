// Stand-in for the obfuscated Play-services task result h6.m_2 (not served under this name); only the members this project calls.
package h6;

public class m_2 {
}
