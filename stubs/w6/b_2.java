// Stand-in for an obfuscated Gson record-helper type (w6.b_2); only the members this project calls.
package w6;

public class b_2 {
}
