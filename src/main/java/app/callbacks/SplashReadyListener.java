package app.callbacks;

import com.music.editor.audioeditor.activity.SplashActivity;

import s2.p_2;
import s2.t_2;

public class SplashReadyListener implements p_2.a_2
{
	public final SplashActivity activity;

	public SplashReadyListener(SplashActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The error argument is ignored; every call continues to the ad request and navigation.
	 */
	@Override
	public void a(t_2 error)
	{
		activity.requestAdThenNavigate();
	}
}
