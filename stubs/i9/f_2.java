// Stand-in for an R8-renamed type i9.f_2 (its library can't be told from the code, which only stores it); only the members this project calls.
package i9;

public class f_2 {
}
