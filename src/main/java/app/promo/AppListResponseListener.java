/*
 * Appends the parsed entries to the static AppCatalog.apps, which the pager adapter reads
 * directly. The list is never cleared here, so a second response adds its entries again. Views are
 * built only after parsing ends, whether parsing finished or stopped early.
 */
package app.promo;

import android.app.Activity;

import com.android.volley.Response;
import com.music.editor.audioeditor.More_App.PlayStoreActivity;
import com.music.editor.audioeditor.model.AppAddDataList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the catalogue response ({data:[{package_name, app_link, native_banner, native_icon,
 * native_title, native_desc}]}) into AppCatalog.apps, skipping this app's own entry, then lets the
 * screen build its pager and grid.
 */
public class AppListResponseListener implements Response.Listener<String> {
    public final PlayStoreActivity playStoreActivity;
    public final Activity activity;

    public AppListResponseListener(PlayStoreActivity playStoreActivity, Activity activity) {
        this.playStoreActivity = playStoreActivity;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A missing data array or any missing key throws JSONException and ends the loop;
            // entries added before it stay, and setupViews still runs below.
            JSONArray data = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                AppAddDataList app = new AppAddDataList();
                app.setPackage_name(object.getString("package_name"));
                app.setApp_link(object.getString("app_link"));
                app.setNative_banner(object.getString("native_banner"));
                app.setNative_icon(object.getString("native_icon"));
                app.setNative_title(object.getString("native_title"));
                app.setNative_desc(object.getString("native_desc"));
                // Compares against the running app's own package, so the screen never promotes
                // itself.
                if (!activity.getPackageName().equals(app.getPackage_name())) {
                    AppCatalog.apps.add(app);
                }
            }
        } catch (JSONException ignored) {
        }
        // The response can arrive after the user left, so no views are built on a finishing
        // activity.
        if (!activity.isFinishing()) {
            playStoreActivity.setupViews();
        }
    }
}
