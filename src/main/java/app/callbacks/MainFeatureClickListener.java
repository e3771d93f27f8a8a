/*
 * Routes taps on the main screen's feature entries to their screens, with an interstitial ad gate
 * in front. Each instance keeps the activity and an index fixed at construction, and onClick
 * switches on that index. Every branch bumps the shared AppConfig.clickCount and shows a toast
 * when offline. Until the count passes AppConfig.adClickLimit it opens the target directly. Past
 * that it either shows AppConfig.interstitialAd with a case-specific content callback or, when no
 * ad is held, asks for one and opens the screen at once.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import com.music.editor.audioeditor.music_gallery.VideoToMp3VideoListFragment;
import com.music.editor.audioeditor.my_creation.MyCreationActivity;
import db.AppConfig;

public final class MainFeatureClickListener implements View.OnClickListener
{
	/**
	 * Selects the branch in onClick: 0 tag edit, 1 reverse, 2 my creations, 3 video to MP3, and
	 * any other value volume edit.
	 */
	public final int index;
	public final MainActivity3 mainActivity;

	public MainFeatureClickListener(MainActivity3 mainActivity, int index)
	{
		this.index = index;
		this.mainActivity = mainActivity;
	}

	@Override public final void onClick(View v)
	{
		// isAtLeast(STARTED) holds for STARTED and RESUMED, so an activity that is only CREATED
		// skips show but still gets the callback attached and the method returns without starting
		// a screen.
		Lifecycle.State requiredState = Lifecycle.State.STARTED;
		Intent intent;
		switch (index)
		{
			case 0:
				// The counter is counted before the online check, so an offline click still counts
				// toward adClickLimit.
				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity))
				{
					// At or below adClickLimit the screen opens directly. For example, with
					// adClickLimit 2, the third counted click is the first to take the ad path.
					if(AppConfig.clickCount > AppConfig.adClickLimit)
					{
						// Ad path: no screen is started here. adShowing is set only when show is
						// actually called, and TagEditCallback is attached as the ad's full-screen
						// content callback.
						if(AppConfig.interstitialAd != null)
						{
							if (mainActivity.getLifecycle().getCurrentState().isAtLeast(requiredState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.show(mainActivity);
							}
							AppConfig.interstitialAd.setFullScreenContentCallback(new TagEditCallback(mainActivity));
							return;
						}
						else
						{
							// With no ad manager, loadInterstitialAd is called, adShowing is cleared and
							// the list opens immediately.
							AppConfig.loadInterstitialAd(mainActivity);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity, SongListActivity.class);
							// The edit_type extra is the only thing telling cases 0, 1 and the
							// default apart, since all three start SongListActivity, with tag,
							// reverse and volume.
							intent.putExtra("edit_type", "tag");
							mainActivity.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity, SongListActivity.class);
						intent.putExtra("edit_type", "tag");
						mainActivity.startActivity(intent);
					}
					// After a direct start the bottom sheet is hidden if visible; cases 2 and 3
					// leave it unchanged.
					if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
						mainActivity.bottomSheetLayout.setVisibility(View.GONE);
					}
				} else {
					// Offline: nothing opens and no ad is touched; only the toast appears.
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
							AppConfig.interstitialAd.setFullScreenContentCallback(new ReverseEditCallback(mainActivity));
							return;
						}
						else
						{
							AppConfig.loadInterstitialAd(mainActivity);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity, SongListActivity.class);
							intent.putExtra("edit_type", "reverse");
							mainActivity.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity, SongListActivity.class);
						intent.putExtra("edit_type", "reverse");
						mainActivity.startActivity(intent);
					}
					if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
						mainActivity.bottomSheetLayout.setVisibility(View.GONE);
					}
				} else {
					Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			// Unlike cases 0, 1 and the default, cases 2 and 3 have no return inside the ad
			// branch, so control reaches the case's own return; MyCreationActivity is started with
			// no extra.
			case 2:
				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity))
				{
					if (AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if (AppConfig.interstitialAd != null)
						{
							if (mainActivity.getLifecycle().getCurrentState().isAtLeast(requiredState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.show(mainActivity);
							}
							AppConfig.interstitialAd.setFullScreenContentCallback(new MyCreationAction(mainActivity));
						}
						else
						{
							AppConfig.loadInterstitialAd(mainActivity);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity, MyCreationActivity.class);
							mainActivity.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity, MyCreationActivity.class);
						mainActivity.startActivity(intent);
					}
				} else {
					Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			// Same flow as case 2, with VideoToMp3VideoListFragment as the intent target and
			// VideoToMp3Callback on the ad.
			case 3:
				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity))
				{
					if (AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if (AppConfig.interstitialAd != null)
						{
							if (mainActivity.getLifecycle().getCurrentState().isAtLeast(requiredState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.show(mainActivity);
							}
							AppConfig.interstitialAd.setFullScreenContentCallback(new VideoToMp3Callback(mainActivity));
						}
						else
						{
							AppConfig.loadInterstitialAd(mainActivity);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity, VideoToMp3VideoListFragment.class);
							mainActivity.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity, VideoToMp3VideoListFragment.class);
						mainActivity.startActivity(intent);
					}
				} else {
					Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			// Any index other than 0 to 3 lands here, so an out-of-range index opens the volume
			// edit list rather than failing.
			default:
				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity))
				{
					// Example: with adClickLimit 3 and clickCount 3 before the tap, the increment
					// makes it 4, and 4 > 3 takes the ad path; nothing in this class resets
					// clickCount, so later taps stay on that path.
					if (AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if (AppConfig.interstitialAd != null)
						{
							if (mainActivity.getLifecycle().getCurrentState().isAtLeast(requiredState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.show(mainActivity);
							}
							AppConfig.interstitialAd.setFullScreenContentCallback(new VolumeEditAction(mainActivity));
							return;
						}
						else
						{
							AppConfig.loadInterstitialAd(mainActivity);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity, SongListActivity.class);
							intent.putExtra("edit_type", "volume");
							mainActivity.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity, SongListActivity.class);
						intent.putExtra("edit_type", "volume");
						mainActivity.startActivity(intent);
					}
					if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
						mainActivity.bottomSheetLayout.setVisibility(View.GONE);
					}
				} else {
					Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
		}
	}
}
