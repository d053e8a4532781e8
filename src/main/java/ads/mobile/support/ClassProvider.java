/*
 * Interface with one getter returning a raw Class value; implementations decide which class.
 */
package ads.mobile.support;

public interface ClassProvider {
    Class getTargetClass();
}
