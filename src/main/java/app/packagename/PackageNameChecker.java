/*
 * Creates one Logger when the class loads and reads the package name on construction, keeping
 * neither.
 */
package app.packagename;

import android.content.Context;

import app.log.Logger;

public final class PackageNameChecker {

  static {
    new Logger("SplitInstallInfoProvider", 14);
  }

  public PackageNameChecker(Context context)
  {
    context.getPackageName();
  }
}
