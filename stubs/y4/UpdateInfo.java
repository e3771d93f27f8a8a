// Stand-in for AppUpdater's Update under its renamed name y4.UpdateInfo (not served on Maven Central):
// the latest version a check found.
package y4;

public class UpdateInfo {

    public final String latestVersion;

    public UpdateInfo(String latestVersion) {
        this.latestVersion = latestVersion;
    }
}
