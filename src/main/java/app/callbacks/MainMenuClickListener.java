package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.activity.SettingsActivity;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import db.AppConfig;

/**
 * One listener per main-menu button. The index picks the action: 0 mute, 1 remove, 2 show overlay,
 * 3 merge, anything else settings.
 */
public final class MainMenuClickListener implements View.OnClickListener
{
	public final int index;
	public final MainActivity3 mainActivity;

	public MainMenuClickListener(MainActivity3 mainActivity, int index)
	{
		this.index = index;
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v)
	{
		// An ad is shown only while the activity is at least STARTED, so a click arriving after
		// onStop never displays one.
		Lifecycle.State currentState = Lifecycle.State.STARTED;
		Intent intent;
		switch (index)
		{
			case 0:
				MainActivity3 activity = this.mainActivity;
				// The counter is counted before the online check, so offline clicks also move it
				// toward adClickLimit. It is shared with every other listener that updates
				// AppConfig.clickCount.
				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(activity))
				{
					if(AppConfig.clickCount > AppConfig.adClickLimit)
					{
						// With an ad manager present, opening the list is handed to the callback
						// passed to b, and the method returns before the overlay check.
						if(AppConfig.interstitialAd != null)
						{
							if (activity.getLifecycle().getCurrentState().isAtLeast(currentState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.d(activity);
							}
							AppConfig.interstitialAd.b(new MuteEditCallback(activity));
							return;
						}
						else
						{
							// With no ad manager, loadInterstitialAd is called, adShowing is cleared and
							// the list opens at once.
							AppConfig.loadInterstitialAd(activity);
							AppConfig.adShowing = false;
							intent = new Intent(activity, SongListActivity.class);
							intent.putExtra("edit_type", "mute");
							activity.startActivity(intent);
						}
					} else {
						intent = new Intent(activity, SongListActivity.class);
						intent.putExtra("edit_type", "mute");
						activity.startActivity(intent);
					}
					// The overlay is hidden only after a list screen has been launched in this
					// branch.
					if (activity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
						activity.bottomSheetLayout.setVisibility(View.GONE);
					}
				} else {
					// Offline clicks open nothing and stay counted.
					Toast.makeText(activity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			case 1:
				MainActivity3 activity2 = this.mainActivity;
				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(activity2))
				{
					if(AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if(AppConfig.interstitialAd != null)
						{
							if (activity2.getLifecycle().getCurrentState().isAtLeast(currentState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.d(activity2);
							}
							AppConfig.interstitialAd.b(new RemoveEditCallback(activity2));
							return;
						}
						else
						{
							AppConfig.loadInterstitialAd(activity2);
							AppConfig.adShowing = false;
							intent = new Intent(activity2, SongListActivity.class);
							intent.putExtra("edit_type", "remove");
							activity2.startActivity(intent);
						}
					} else {
						intent = new Intent(activity2, SongListActivity.class);
						intent.putExtra("edit_type", "remove");
						activity2.startActivity(intent);
					}
					if (activity2.bottomSheetLayout.getVisibility() == View.VISIBLE) {
						activity2.bottomSheetLayout.setVisibility(View.GONE);
					}
				} else {
					Toast.makeText(activity2, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			case 2:
				MainActivity3 activity3 = this.mainActivity;
				if (activity3.bottomSheetLayout.getVisibility() == View.GONE) {
					activity3.bottomSheetLayout.setVisibility(View.VISIBLE);
				}
				return;
			case 3:
				MainActivity3 activity4 = this.mainActivity;
				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(activity4))
				{
					if(AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if(AppConfig.interstitialAd != null)
						{
							if (activity4.getLifecycle().getCurrentState().isAtLeast(currentState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.d(activity4);
							}
							// Merge has no early return and never touches the overlay on any path.
							AppConfig.interstitialAd.b(new MergeNavigationCallback(activity4));
						}
						else
						{
							AppConfig.loadInterstitialAd(activity4);
							AppConfig.adShowing = false;
							intent = new Intent(activity4, MergeSongListFragment.class);
							intent.putExtra("edit_type", "merge");
							activity4.startActivity(intent);
						}
					} else {
						intent = new Intent(activity4, MergeSongListFragment.class);
						intent.putExtra("edit_type", "merge");
						activity4.startActivity(intent);
					}
				} else {
					Toast.makeText(activity4, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			default:
				// Settings opens without an online check or ad, but the click still counts.
				Activity activity5 = this.mainActivity;
				AppConfig.clickCount++;
				activity5.startActivity(new Intent(activity5, SettingsActivity.class));
		}
	}
}
