package app.callbacks;

import com.music.editor.audioeditor.activity.FeedBackActivity;

import java.util.HashMap;
import java.util.Map;

public class FeedBackRequest extends t2.k_2 {
    public final FeedBackActivity activity;

    public FeedBackRequest(FeedBackActivity activity, int method, String url, s2.p_2.b_2 listener, s2.p_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }


    /**
     * The three fields email, package_name and summary are read from the inputs when this method
     * runs, not when the request is constructed.
     */
    @Override
    public Map<String, String> i() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("email", activity.emailInput.getText().toString());
        hashMap.put("package_name", activity.getPackageName());
        hashMap.put("summary", activity.suggestionInput.getText().toString());
        return hashMap;
    }
}
