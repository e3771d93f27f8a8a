/*
 * Runs once when the process creates the Application. Under the lock of a shared settings object,
 * it either queues a completion listener or runs a setup sequence, depending on two flags on that
 * object. The setup sequence runs on a branch where `RemoteException` is caught and ignored.
 * Afterwards it creates an `AppOpenManager`, which registers itself for activity and process
 * lifecycle events.
 */
package com.music.editor.audioeditor.utils;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.g0_2;

import java.util.Objects;

import n6.h_2;

import v6.il;
import v6.mc0;
import v6.od0;
import v6.r30;
import v6.sn;
import v6.so;
import v6.sw;
import v6.xo;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();


        //Initialize the Google Mobile Ads SDK on app startup.
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        };
        // The read and the update of flags `d` and `e` both happen inside this synchronized block.
        // A second caller in the same process therefore sees `d` already true and only adds its
        // listener.
        g0_2 settingManager = g0_2.a();
        synchronized (settingManager.b) {
            if (settingManager.d) {
                g0_2.a().a.add(initListener);
            } else if (settingManager.e) {
                settingManager.c();
            } else {
                // `d` is set before any setup call that can throw. If `RemoteException` is thrown
                // later, `d` stays true, and later calls take the first branch.
                settingManager.d = true;
                g0_2.a().a.add(initListener);
                try {
                    if (od0.p == null) {
                        od0.p = new od0(9);
                    }
                    od0.p.G(this, null);
                    settingManager.d(this);
                    settingManager.c.v0(new sn(settingManager));
                    settingManager.c.X0(new sw());
                    settingManager.c.b();
                    settingManager.c.f1(null, new t6.b_2<>(null));
                    Objects.requireNonNull(settingManager.f);
                    Objects.requireNonNull(settingManager.f);
                    xo.a(this);
                    so<Boolean> flag = xo.j3;
                    // The post happens only when the flag lookup returns false and `b()` does not
                    // end in "0". Otherwise nothing is posted here, and the listener is only left
                    // in the list.
                    if (!il.d.c.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        settingManager.g = new mc0(settingManager);
                        r30.b.post(new h_2(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    // Initialization failure is ignored.
                }
            }
        }
        // The instance is not stored. Its constructor registers it as a callback with the
        // application and the process lifecycle, and it also runs when initialization threw.
        new AppOpenManager(this);
    }

}
