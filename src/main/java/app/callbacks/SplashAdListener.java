package app.callbacks;

import com.music.editor.audioeditor.activity.SplashActivity;

import db.AppConfig;
import v5.a_2;
import v5.i_2;

/**
 * Ad callbacks for the splash screen.
 */
public class SplashAdListener extends i_2
{
	public final SplashActivity splashActivity;

	public SplashAdListener(SplashActivity splashActivity)
	{
		this.splashActivity = splashActivity;
	}

	@Override
	public void a()
	{
		// Both a and b clear adShowing, then open the next screen; c does nothing.
		AppConfig.adShowing = false;
		splashActivity.openNextScreen();
	}

	@Override
	public void b(a_2 adError)
	{
		AppConfig.adShowing = false;
		splashActivity.openNextScreen();
	}

	@Override
	public void c() {}
}
