/*
 * Takes the install-referrer client's setup result and records USER_SRC both in the AppPrefs field
 * and in storage. It then releases the service binding held by the ReferrerDrawerHelper and sets
 * that helper's state to 3. A disconnect before any answer only forgets the binding owner.
 */
package referrer;

import android.content.Context;
import android.content.ServiceConnection;

import com.android.installreferrer.api.InstallReferrerStateListener;

import app.prefs.AppPrefs;

/**
 * Decides the user source (USER_SRC) of a fresh install from the setup result of the Play Store's
 * install-referrer service: 1 when the service answers (installed through the store), 2 when it is
 * missing or refuses (installed another way). A busy service leaves 0, so the next resume asks again.
 */
public final class UserSourceListener implements InstallReferrerStateListener {
    public final ReferrerDrawerHelper client;
    public final AppPrefs prefs;
    public final Context host;

    public UserSourceListener(ReferrerDrawerHelper client, AppPrefs prefs, Context host) {
        this.client = client;
        this.prefs = prefs;
        this.host = host;
    }

    /** Setup result: 0 connected, 1 service unavailable for now, 2 missing, 3 developer error, 4 no permission. */
    @Override
    public void onInstallReferrerSetupFinished(int code) {
        // Code 1 returns before touching anything, so the binding, state and USER_SRC stay as they
        // are.
        if (code == 1) {
            return;
        }
        // Every code other than 0 and 1 maps to 2. For example, 3 (developer error) also counts as
        // installed another way.
        int source = code == 0 ? 1 : 2;
        prefs.userSrc = source;
        prefs.editor.putInt("USER_SRC", source);
        prefs.editor.apply();
        // The answer is all that is needed: the connection is closed for good.
        if (client.owner != null) {
            // unbindService throws IllegalArgumentException for a connection that is not bound;
            // the catch lets the cleanup below still run.
            try {
                ((Context) client.context).unbindService((ServiceConnection) client.owner);
            } catch (IllegalArgumentException notBound) {
                // The service was never bound.
            }
            client.owner = null;
        }
        client.service = null;
        client.state = 3;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // The service went away before an answer; USER_SRC stays 0 and the next resume asks again.
        client.owner = null;
    }
}
