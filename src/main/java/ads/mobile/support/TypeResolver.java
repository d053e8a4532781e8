/*
 * Contract to test whether a class is supported and to resolve it to a ResolvedType.
 */
package ads.mobile.support;

public interface TypeResolver {

  public abstract boolean supports(Class type);

  public abstract ResolvedType resolve(Class type);
}
