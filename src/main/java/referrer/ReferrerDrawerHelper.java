/*
 * Serves two unrelated jobs through untyped fields: drawer drag handling, which casts owner to
 * DrawerLayout, and an install-referrer query, which casts owner, service and context to
 * connection types and checks state. Each group of methods needs the fields to hold the types it
 * casts to.
 */
package referrer;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.activity.h;

import binder.ConnectionState;

import drawer.DrawerLayout;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import com.android.installreferrer.commons.InstallReferrerCommons;

import app.prefs.ReferrerDetails;

public final class ReferrerDrawerHelper {
    public Object owner;
    public Object context;
    public Object service;
    public int state = 0;

    public ReferrerDrawerHelper() {
    }

    public ReferrerDrawerHelper(DrawerLayout drawerLayout, int state) {
        this.owner = drawerLayout;
        h callback = new h(29, this);
        this.service = callback;
        this.state = state;
    }

    // Keeps the dragged drawer inside the layout, depending on the edge it is attached to.
    public int clampViewPositionX(View child, int dx) {
        DrawerLayout drawerLayout = (DrawerLayout) owner;
        if (drawerLayout.a(child, 3)) {
            // Keeps the position within -width..0: with child width 300, dx 50 becomes 0 and dx
            // -400 becomes -300.
            return Math.max(-child.getWidth(), Math.min(dx, 0));
        }
        int width = drawerLayout.getWidth();
        // Otherwise the range runs from layout width minus child width up to layout width, so 1080
        // and 300 give 780..1080.
        return Math.max(width - child.getWidth(), Math.min(dx, width));
    }

    public ReferrerDetails fetchInstallReferrer() throws RemoteException {
        // Only state 2 with non-null service and owner passes; context must also be a Context or
        // the next cast fails.
        if (state != 2 || (IGetInstallReferrerService) service == null || (ConnectionState) owner == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle bundle = new Bundle();
        bundle.putString("package_name", ((Context) context).getPackageName());
        try {
            Bundle installReferrerBundle =
                    ((IGetInstallReferrerService) service).c(bundle);
            return new ReferrerDetails(17, installReferrerBundle);
        } catch (RemoteException e) {
            InstallReferrerCommons.logWarn("InstallReferrerClient", "RemoteException getting install referrer information");
            // Resetting state makes later calls fail the guard until state is set to 2 again; the
            // exception is still rethrown.
            state = 0;
            throw e;
        }
    }

    public void onViewPositionChanged(View changedView, int dx) {
        float dxPositive;
        int width = changedView.getWidth();
        DrawerLayout drawerLayout = (DrawerLayout) owner;
        if (drawerLayout.a(changedView, 3)) {
            dxPositive = dx + width;
        } else {
            dxPositive = drawerLayout.getWidth() - dx;
        }
        // Fraction of the child inside the layout: width 300 and dx -150 on the first branch give
        // 0.5, and 0 hides the child.
        float offset = dxPositive / width;
        drawerLayout.l(changedView, offset);
        changedView.setVisibility(offset == 0.0f ? 4 : 0);
        drawerLayout.invalidate();
    }
}
