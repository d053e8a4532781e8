/*
 * Abstract binder stub attached under a null descriptor; its flags constant is zero.
 */
package ads.mobile.support;

public abstract class BaseServiceStub extends InterfaceBinder implements ServiceInterface {

  public static final int flags;

  static {
    flags = 0;
  }

  protected BaseServiceStub() {
    super(null);
  }
}
