// Stand-in for the Google Mobile Ads SDK's internal MobileAds singleton (obfuscated g0_2, not
// served on Maven Central), whose initialisation App.onCreate inlines. Fields: a = the queued
// OnInitializationCompleteListeners, b = the lock, c = the settings-manager client (made by d),
// d = initialising, e = initialised, f = the request configuration, g = the status. Ad services
// are not rebuilt: the client completes initialisation at once (see SettingManager.b).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import v6.r30;
import v6.sn;
import v6.sw;

public class g0_2 {
    private static g0_2 instance;

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public SettingManager c;
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public InitializationStatus g;

    public static synchronized g0_2 a() {
        if (instance == null) {
            instance = new g0_2();
        }
        return instance;
    }

    /** The version of the ads client; none here. */
    public String b() {
        return "";
    }

    /** The initialisation status, once initialised. */
    public InitializationStatus c() {
        return g;
    }

    /** Makes the settings-manager client if there is none yet. */
    public void d(Context context) {
        if (c == null) {
            c = new SettingManager();
        }
    }

    /** Stand-in for the remote settings manager: initialisation completes on the main looper. */
    public static class SettingManager {
        private sn initListener;

        /** Registers the listener told when initialisation completes. */
        public void v0(sn listener) throws RemoteException {
            initListener = listener;
        }

        /** Sets the mediation adapter creator; there is no mediation here. */
        public void X0(sw adapterCreator) throws RemoteException {
        }

        /** Initialises: nothing to start, so it completes at once, on the main looper. */
        public void b() throws RemoteException {
            if (initListener != null) {
                r30.b.post(initListener::a);
            }
        }

        /** The legacy initialisation with an app id; nothing to do here. */
        public void f1(String appId, t6.b_2<?> context) throws RemoteException {
        }
    }
}
