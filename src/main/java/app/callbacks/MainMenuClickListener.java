/*
 * Routes taps on the main screen's menu entries, sharing the ad gate and click counter used for
 * feature taps. The index fixed at construction picks the branch: 0 and 1 open the song list for
 * mute and remove, 2 shows the bottom sheet, 3 opens the merge list, and any other value opens
 * settings. Gated branches count the click and show a toast when offline. They open directly while
 * AppConfig.clickCount is at or below AppConfig.adClickLimit. Past it they show the stored
 * interstitial with a branch-specific callback, or request one and open at once.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.activity.SettingsActivity;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import db.AppConfig;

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
		// Ads are shown only while the activity's lifecycle is STARTED or RESUMED.
		Lifecycle.State requiredState = Lifecycle.State.STARTED;
		Intent intent;
		switch (index)
		{
			case 0:
				// The counter is counted before the online check, so offline clicks also move it
				// toward adClickLimit. It is shared with every other listener that updates
				// AppConfig.clickCount.
				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity))
				{
					if(AppConfig.clickCount > AppConfig.adClickLimit)
					{
						// With an ad manager present, opening the list is handed to the callback
						// passed to setFullScreenContentCallback, and the method returns before
						// the overlay check.
						if(AppConfig.interstitialAd != null)
						{
							if (mainActivity.getLifecycle().getCurrentState().isAtLeast(requiredState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.show(mainActivity);
							}
							AppConfig.interstitialAd.setFullScreenContentCallback(new MuteEditCallback(mainActivity));
							return;
						}
						else
						{
							// With no ad manager, loadInterstitialAd is called, adShowing is cleared and
							// the list opens at once.
							AppConfig.loadInterstitialAd(mainActivity);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity, SongListActivity.class);
							intent.putExtra("edit_type", "mute");
							mainActivity.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity, SongListActivity.class);
						intent.putExtra("edit_type", "mute");
						mainActivity.startActivity(intent);
					}
					// Hides the bottom sheet after mute or remove opens directly; case 2 is the
					// branch that shows it again.
					if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
						mainActivity.bottomSheetLayout.setVisibility(View.GONE);
					}
				} else {
					Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			case 1:
				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity))
				{
					if(AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if(AppConfig.interstitialAd != null)
						{
							if (mainActivity.getLifecycle().getCurrentState().isAtLeast(requiredState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.show(mainActivity);
							}
							AppConfig.interstitialAd.setFullScreenContentCallback(new RemoveEditCallback(mainActivity));
							return;
						}
						else
						{
							AppConfig.loadInterstitialAd(mainActivity);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity, SongListActivity.class);
							intent.putExtra("edit_type", "remove");
							mainActivity.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity, SongListActivity.class);
						intent.putExtra("edit_type", "remove");
						mainActivity.startActivity(intent);
					}
					if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
						mainActivity.bottomSheetLayout.setVisibility(View.GONE);
					}
				} else {
					Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			// Case 2 does not touch clickCount or check the network. It only reveals the bottom
			// sheet, which the feature listener's branches hide after opening a screen.
			case 2:
				if (mainActivity.bottomSheetLayout.getVisibility() == View.GONE) {
					mainActivity.bottomSheetLayout.setVisibility(View.VISIBLE);
				}
				return;
			// Merge follows the same gate. Like feature cases 2 and 3, it has no return in the ad
			// branch and never hides the bottom sheet; its extra is edit_type merge.
			case 3:
				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity))
				{
					if(AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if(AppConfig.interstitialAd != null)
						{
							if (mainActivity.getLifecycle().getCurrentState().isAtLeast(requiredState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.show(mainActivity);
							}
							AppConfig.interstitialAd.setFullScreenContentCallback(new MergeNavigationCallback(mainActivity));
						}
						else
						{
							AppConfig.loadInterstitialAd(mainActivity);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity, MergeSongListFragment.class);
							intent.putExtra("edit_type", "merge");
							mainActivity.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity, MergeSongListFragment.class);
						intent.putExtra("edit_type", "merge");
						mainActivity.startActivity(intent);
					}
				} else {
					Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			// Settings opens regardless of network or ad state, but the tap is still counted, so
			// it brings the next gated tap closer to the ad path.
			default:
				AppConfig.clickCount++;
				mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
		}
	}
}
