package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.music.editor.audioeditor.activity.SplashActivity;

import db.AppConfig;

/**
 * Ad callbacks for the splash screen.
 */
public class SplashAdListener extends FullScreenContentCallback
{
	public final SplashActivity splashActivity;

	public SplashAdListener(SplashActivity splashActivity)
	{
		this.splashActivity = splashActivity;
	}

	@Override
	public void onAdDismissedFullScreenContent()
	{
		// Both dismissed and failed to show clear adShowing, then open the next screen; showed does
		// nothing.
		AppConfig.adShowing = false;
		splashActivity.openNextScreen();
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError)
	{
		AppConfig.adShowing = false;
		splashActivity.openNextScreen();
	}

	@Override
	public void onAdShowedFullScreenContent() {}
}
