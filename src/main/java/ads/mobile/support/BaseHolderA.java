/*
 * Abstract base joining InterfaceBinder with RemoteCallback, passing null to the InterfaceBinder
 * constructor.
 */
package ads.mobile.support;

public abstract class BaseHolderA extends InterfaceBinder implements RemoteCallback {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseHolderA() {
        super(null);
    }
}
