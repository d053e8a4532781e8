// Stand-in for a Play-services AIDL interface type (renamed here); only the members this project calls.
package app.connection;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
