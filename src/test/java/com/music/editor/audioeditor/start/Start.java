package com.music.editor.audioeditor.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app under Robolectric, its host, from the manifest's launcher activity on, following each
 * activity that the app starts; see {@link StartRun}. With -Dstart.granted=true the runtime permissions start
 * granted, as on a device where the user allowed them before. With -Dstart.servers=true the stand-ins for the app's web
 * services run meanwhile (servers.StandInServers; the JVM needs -Djdk.net.hosts.file=stubs/device/servers/hosts).
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
