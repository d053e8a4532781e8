// Stand-in for the Play-services base Binder stub (renamed base.BaseStub); only the members this project calls.
package base;

import android.os.Binder;

public abstract class BaseStub extends Binder {
}
