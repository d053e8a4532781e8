// Stand-in for an OkHttp type R8 renamed q9.a0_2 (held next to a Request; which public class it is can't be told from the code); only the members this project calls.
package q9;

public class a0_2 {
}
