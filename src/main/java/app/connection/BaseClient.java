/*
 * Abstract base that joins BaseStub with RemoteInterface and fixes default flags at zero.
 */
package app.connection;

import base.BaseStub;

public abstract class BaseClient extends BaseStub implements RemoteInterface {

    public static final int DEFAULT_FLAGS = 0;
}
