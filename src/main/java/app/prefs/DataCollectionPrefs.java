/*
 * Reads whether data collection is on, once, when the object is built. A value stored in a private
 * preferences file named after the application id comes first. Without it, the app manifest
 * meta-data is used, and true is the default when neither holds the key. The result is kept in
 * collectionEnabled.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import v9.c_2;

public class DataCollectionPrefs {
  public final SharedPreferences prefs;
  public final Context context;
  public final c_2 callback;
  public boolean collectionEnabled;

  public DataCollectionPrefs(Context context, String applicationId, c_2 callback) {
    Context directBootContext = context;
    // On API 24 and up, device-protected storage lets these prefs be read before the user unlocks
    // the device.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      directBootContext = context.createDeviceProtectedStorageContext();
    }
    this.context = directBootContext;
    prefs =
        directBootContext.getSharedPreferences(
            "com.google.firebase.common.prefs:" + applicationId, Context.MODE_PRIVATE);
    this.callback = callback;
    // A stored key takes precedence over the manifest: a stored false stays false even if the
    // meta-data says true.
    boolean explicitSetting = prefs.contains("firebase_data_collection_default_enabled");
    boolean metaDataSetting = true;
    if (explicitSetting) {
      metaDataSetting =
          prefs.getBoolean(
              "firebase_data_collection_default_enabled", /* defaultValue= */ true);
    } else {
      // If the package cannot be found, the exception is swallowed and metaDataSetting keeps its
      // default of true.
      try {
        PackageManager packageManager = directBootContext.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(
                  directBootContext.getPackageName(), PackageManager.GET_META_DATA);
          if (applicationInfo != null) {
            Bundle metaData = applicationInfo.metaData;
            // With no stored key and meta-data false, collectionEnabled ends up false; with no
            // meta-data entry at all, it stays true.
            if (metaData != null
                && metaData.containsKey("firebase_data_collection_default_enabled")) {
              metaDataSetting =
                  applicationInfo.metaData.getBoolean(
                      "firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
      }
    }

    collectionEnabled = metaDataSetting;
  }

}
