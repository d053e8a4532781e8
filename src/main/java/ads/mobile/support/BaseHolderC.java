/*
 * Abstract base joining InterfaceBinder with RemoteListener, passing null to the InterfaceBinder
 * constructor.
 */
package ads.mobile.support;

public abstract class BaseHolderC extends InterfaceBinder implements RemoteListener {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseHolderC() {
        super(null);
    }
}
