package testing;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import servers.StandInServers;

/** A test class that talks to the app's web services: the stand-in servers run while its tests do. */
public abstract class WithServers {
    protected static StandInServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        servers = StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        servers.close();
    }
}
