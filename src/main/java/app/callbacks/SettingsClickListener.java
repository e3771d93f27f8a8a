/*
 * Settings listener whose index picks between rating the app on its store page (0) and opening the
 * feedback screen (any other value).
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.music.editor.audioeditor.activity.FeedBackActivity;
import com.music.editor.audioeditor.activity.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener
{
	public final int index;
	public final SettingsActivity settingsActivity;

	public SettingsClickListener(SettingsActivity settingsActivity, int index)
	{
		this.index = index;
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final void onClick(View v) {
		switch (index)
		{
			case 0: // Open the app's store page
				Uri uri = Uri.parse("market://details?id=" + settingsActivity.getPackageName());
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				// NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
				// MULTIPLE_TASK launches it as a separate task instead of inside this app's task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				try {
					settingsActivity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					settingsActivity.startActivity(
							new Intent("android.intent.action.VIEW",
							Uri.parse("http://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName())));
				}
				break;
			default: // Open the feedback screen
				settingsActivity.startActivity(new Intent(settingsActivity, FeedBackActivity.class));
		}
	}
}
