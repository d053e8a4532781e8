// Stand-in for the Play services measurement flag supplier interface f5.y_2 (R8 name, not served); only the members this project calls.
package f5;

public interface y_2 {
    Object g();
}
