/*
 * Abstract base joining InterfaceBinder with RemoteService, passing null to the InterfaceBinder
 * constructor.
 */
package ads.mobile.support;

public abstract class BaseHolderB extends InterfaceBinder implements RemoteService {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseHolderB() {
        super(null);
    }
}
