// Stand-in for AppUpdater's Update (not served on Maven Central): the latest version a check found.
package com.github.javiersantos.appupdater.objects;

public class Update {

    private final String version;
    private final Integer versionCode;

    public Update(String latestVersion, Integer latestVersionCode) {
        this.version = latestVersion;
        this.versionCode = latestVersionCode;
    }

    public String getLatestVersion() {
        return version;
    }

    public Integer getLatestVersionCode() {
        return versionCode;
    }
}
