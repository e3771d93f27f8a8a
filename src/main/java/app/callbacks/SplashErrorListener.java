/*
 * Volley error listener for the splash request: any failure, whatever its cause, still moves on by
 * calling requestAdThenNavigate on the splash activity.
 */
package app.callbacks;

import com.music.editor.audioeditor.activity.SplashActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SplashErrorListener implements Response.ErrorListener
{
	public final SplashActivity activity;

	public SplashErrorListener(SplashActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		activity.requestAdThenNavigate();
	}
}
