/*
 * Handles two settings actions picked by the index given at construction. Index 0 shares a
 * text/plain message naming the app and linking its store page, and any other value offers an
 * update. The update dialog's positive button gets a MarketRateClickListener holding both the
 * activity and the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.SettingsActivity;

public final class SettingsActionClickListener implements View.OnClickListener
{
	public final int index;
	public final SettingsActivity settingsActivity;

	public SettingsActionClickListener(SettingsActivity settingsActivity, int index)
	{
		this.index = index;
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final void onClick(View v)
	{
		switch (index)
		{
			case 0: // Share
				// The store link is built from the running package name, so it follows the package
				// the app is installed under.
				String appPkgName = settingsActivity.getPackageName();
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				// The app name comes from the application label resolved through the package
				// manager, not from a fixed string.
				intent.putExtra(Intent.EXTRA_TEXT, "Hey, Please Check Out Our " +
						settingsActivity.getApplicationInfo().loadLabel(settingsActivity.getPackageManager()).toString()
						+ ": https://play.google.com/store/apps/details?id=" +
						appPkgName);
				intent.setType("text/plain");
				settingsActivity.startActivity(intent);
				break;
			default: // Update dialog or up-to-date notice
				// The update dialog appears only when the activity's updateAvailable flag is true;
				// otherwise a toast says the app is current.
				if (settingsActivity.updateAvailable)
				{
					// Full-screen dialog built from the updatedialog layout; being cancelable, the
					// back key dismisses it without acting.
					Dialog dialog = new Dialog(settingsActivity, R.style.full_screen_dialog);
					dialog.setContentView(R.layout.updatedialog);
					dialog.setCancelable(true);
					((TextView) dialog.findViewById(R.id.textTitle)).setText("Update Available");
					((TextView) dialog.findViewById(R.id.textDesc)).setText("A new version available of this app.\nPlease update the app now\nand enjoy all new features.");
					dialog.findViewById(R.id.btnPositive).setOnClickListener(new MarketRateClickListener(settingsActivity, dialog));
					dialog.show();
				} else {
					Toast.makeText(settingsActivity, "Your App Is UpToDate.", Toast.LENGTH_SHORT).show();
				}
		}
	}
}
