// Stand-in for AppUpdater's AppUpdaterError (not served on Maven Central): the error a failed check reports; this
// stand-in's check never fails.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
}
