// Stand-in for nabinbhandari Android-Permissions' PermissionHandler (the library is not served on Maven Central):
// onGranted() is called once the requested permissions are granted.
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {

    public abstract void onGranted();
}
