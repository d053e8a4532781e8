// Stand-in for an R8-renamed type i9.d_2 (its library can't be told from the code, which only stores it); only the members this project calls.
package i9;

public class d_2 {
    public static final d_2 i = new d_2();
}
