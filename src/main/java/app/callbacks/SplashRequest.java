/*
 * Volley string request for the splash screen that adds fixed form fields plus the running package
 * name.
 */
package app.callbacks;

import com.music.editor.audioeditor.activity.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SplashRequest extends StringRequest
{
	public final SplashActivity splashActivity;

	public SplashRequest(SplashActivity splashActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);
		this.splashActivity = splashActivity;
	}

	/**
	 * Volley sends getParams as a URL-encoded body only for POST and PUT, so when GET is passed as
	 * the method these fields are not sent.
	 */
	@Override
	public Map<String, String> getParams()
	{
		HashMap<String, String> params = new HashMap<>();
		params.put("appkey", "YOUR_APP_KEY");
		params.put("os", "android");
		params.put("ver", "7.6");
		params.put("pkg_name", splashActivity.getPackageName());
		params.put("device", "htc");
		return params;
	}
}
