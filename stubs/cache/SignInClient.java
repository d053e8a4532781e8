// Stand-in for the Play-services sign-in client callbacks binder (renamed cache.SignInClient; sign-in is not served); only the members this project calls.
package cache;

import android.os.Handler;

import common.BinderStub;

public abstract class SignInClient extends BinderStub {
    public Handler handler;
}
