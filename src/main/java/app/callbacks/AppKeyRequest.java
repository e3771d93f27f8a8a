package app.callbacks;

import com.music.editor.audioeditor.activity.ExitActivity;

import java.util.HashMap;
import java.util.Map;

import app.network.Response;
import app.request.ParamRequest;

public class AppKeyRequest extends ParamRequest {
    /**
     * rules and STZ pass straight to ParamRequest; exitActivity is not kept.
     */
    public AppKeyRequest(ExitActivity exitActivity, int rules, String STZ, Response.ErrorListener errorListener, Response.ResponseListener responseListener) {
        super(rules, STZ, errorListener, responseListener);
    }

    /**
     * Parameters are rebuilt on each call. device is always the string "0".
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("appkey", "YOUR_APP_KEY");
        hashMap.put("device", "0");
        return hashMap;
    }
}
