/*
 * Turns a JSON list of promoted apps into AppAddDataList entries appended to the static
 * AppCatalog.apps list, skipping any entry for this app's own package, then fills the exit
 * screen's four app slots and decides whether its ad card shows.
 */
package app.callbacks;

import android.view.View;

import com.bumptech.glide.Glide;
import com.music.editor.audioeditor.activity.ExitActivity;
import com.music.editor.audioeditor.model.AppAddDataList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.promo.AppCatalog;
import db.AppConfig;

public class AppAddDataListener implements com.android.volley.Response.Listener<String> {
    public final ExitActivity activity;

    public AppAddDataListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject dataObj = new JSONObject(response);
            JSONArray dataList = dataObj.getJSONArray("data");
            // Every field is required; a missing one throws JSONException, which ends the whole
            // response with earlier entries already added and the views untouched.
            for (int i = 0; i < dataList.length(); i++) {
                JSONObject object = dataList.getJSONObject(i);
                AppAddDataList data = new AppAddDataList();
                data.setPackage_name(object.getString("package_name"));
                data.setApp_link(object.getString("app_link"));
                data.setNative_banner(object.getString("native_banner"));
                data.setNative_icon(object.getString("native_icon"));
                data.setNative_title(object.getString("native_title"));
                data.setNative_desc(object.getString("native_desc"));
                if (!activity.getPackageName().equals(data.getPackage_name())) {
                    // Entries are appended and never cleared here, so each response adds to what
                    // earlier ones left.
                    AppCatalog.apps.add(data);
                }
            }
            if (!activity.isFinishing()) {
                // With fewer than four entries the slots keep their current content; entries past
                // the fourth are not shown.
                if (AppCatalog.apps.size() >= 4) {
                    Glide.with(activity).load(AppCatalog.apps.get(0).getNative_icon()).into(activity.appIcon1);
                    Glide.with(activity).load(AppCatalog.apps.get(1).getNative_icon()).into(activity.appIcon2);
                    Glide.with(activity).load(AppCatalog.apps.get(2).getNative_icon()).into(activity.appIcon3);
                    Glide.with(activity).load(AppCatalog.apps.get(3).getNative_icon()).into(activity.appIcon4);

                    activity.appTitle1.setText(AppCatalog.apps.get(0).getNative_title());
                    activity.appTitle2.setText(AppCatalog.apps.get(1).getNative_title());
                    activity.appTitle3.setText(AppCatalog.apps.get(2).getNative_title());
                    activity.appTitle4.setText(AppCatalog.apps.get(3).getNative_title());
                }
                // The card shows only when 670 times the display density is below
                // AppConfig.displayHeight, ads are not hidden and a more-apps link exists. At
                // density 2.75 the threshold is 1842.5, so a displayHeight of 2000 passes.
                if (activity.getApplicationContext().getResources().getDisplayMetrics().density * 670.0f < AppConfig.displayHeight && !AppCatalog.adsHidden && !AppConfig.moreAppsLink.equals("")) {
                    activity.adsCard.setVisibility(View.VISIBLE);
                } else {
                    activity.adsCard.setVisibility(View.GONE);
                }
            }
        } catch (JSONException ignored) {
        }

    }
}
