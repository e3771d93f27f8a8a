// Stand-in for nabinbhandari Android-Permissions' PermissionHandler (obfuscated gb.a_2; the library is not served on
// Maven Central): b() is called once the requested permissions are granted.
package gb;

public abstract class a_2 {

    /** onGranted */
    public abstract void b();
}
