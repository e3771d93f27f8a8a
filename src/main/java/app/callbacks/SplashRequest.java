package app.callbacks;

import com.music.editor.audioeditor.activity.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import s2.p_2;
import t2.k_2;

/**
 * Request for the splash screen that sends fixed parameters plus this app's package name.
 */
public class SplashRequest extends k_2
{
	public final SplashActivity splashActivity;

	public SplashRequest(SplashActivity splashActivity, int method, String url, p_2.b_2 errorListener, p_2.a_2 responseListener)
	{
		super(method, url, errorListener, responseListener);
		this.splashActivity = splashActivity;
	}

	@Override
	public Map<String, String> i()
	{
		// Only pkg_name varies at runtime; every other value is a constant.
		HashMap<String, String> params = new HashMap<>();
		params.put("appkey", "YOUR_APP_KEY");
		params.put("os", "android");
		params.put("ver", "7.6");
		params.put("pkg_name", splashActivity.getPackageName());
		params.put("device", "htc");
		return params;
	}
}
