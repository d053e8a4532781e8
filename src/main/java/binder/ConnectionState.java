/*
 * Receives the bind callbacks for the referrer service. It stores the service interface and the
 * state code on the shared ReferrerDrawerHelper, then tells the listener.
 */
package binder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.commons.InstallReferrerCommons;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import referrer.ReferrerDrawerHelper;

/**
 * Connection of the install-referrer client (kind 1) to the Play Store's referrer service: it hands
 * the bound service to the client and tells the listener.
 */
public final class ConnectionState implements ServiceConnection {
    public final int kind;
    public final ReferrerDrawerHelper client;
    public final InstallReferrerStateListener listener;

    public ConnectionState(int kind, ReferrerDrawerHelper client, InstallReferrerStateListener listener) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        InstallReferrerCommons.logVerbose("InstallReferrerClient", "Install Referrer service connected.");
        // The raw binder is turned into the service interface by
        // IGetInstallReferrerService.Stub.b.
        client.service = IGetInstallReferrerService.Stub.b(binder);
        // The client's service and state are updated before the listener runs, so the listener
        // sees a ready client with state 2.
        client.state = 2;
        listener.onInstallReferrerSetupFinished(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        InstallReferrerCommons.logWarn("InstallReferrerClient", "Install Referrer service disconnected.");
        // Clearing service and setting state 0 before the listener runs keeps the listener from
        // reaching a dead service.
        client.service = null;
        client.state = 0;
        listener.onInstallReferrerServiceDisconnected();
    }
}
