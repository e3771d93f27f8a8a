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

/**
 * Listener for the main feature buttons: 0 tag, 1 reverse, 2 my creations, 3 video to MP3,
 * anything else volume.
 */
public final class MainFeatureClickListener implements View.OnClickListener
{
	public final int index;
	public final MainActivity3 mainActivity;

	public MainFeatureClickListener(MainActivity3 mainActivity, int index)
	{
		this.index = index;
		this.mainActivity = mainActivity;
	}

	@Override public final void onClick(View v)
	{
		// STARTED is the lowest lifecycle state in which a click may show an ad.
		Lifecycle.State currentState = Lifecycle.State.STARTED;
		Intent intent;
		switch (index)
		{
			case 0:
				MainActivity3 mainActivity3 = this.mainActivity;

				// The counter is counted before the online check, so an offline click still counts
				// toward adClickLimit.
				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity3))
				{
					// At or below adClickLimit the screen opens directly. For example, with
					// adClickLimit 2, the third counted click is the first to take the ad path.
					if(AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if(AppConfig.interstitialAd != null)
						{
							if (mainActivity3.getLifecycle().getCurrentState().isAtLeast(currentState))
							{
								// adShowing is set only when the ad is actually shown; the
								// callback below is registered either way.
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.d(mainActivity3);
							}
							AppConfig.interstitialAd.b(new TagEditCallback(mainActivity3));
							// Returning here skips the overlay check; opening the list is left to
							// the callback.
							return;
						}
						else
						{
							// With no ad manager, loadInterstitialAd is called, adShowing is cleared and
							// the list opens immediately.
							AppConfig.loadInterstitialAd(mainActivity3);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity3, SongListActivity.class);
							// The same list activity serves tag, reverse and volume; only the
							// edit_type value tells them apart.
							intent.putExtra("edit_type", "tag");
							mainActivity3.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity3, SongListActivity.class);
						intent.putExtra("edit_type", "tag");
						mainActivity3.startActivity(intent);
					}
					// The overlay is hidden only after a list screen has been launched in this
					// branch.
					if (mainActivity3.bottomSheetLayout.getVisibility() == View.VISIBLE) {
						mainActivity3.bottomSheetLayout.setVisibility(View.GONE);
					}
				} else {
					// Offline: nothing opens, and the click stays counted.
					Toast.makeText(mainActivity3, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			case 1:
				MainActivity3 mainActivity4 = this.mainActivity;

				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity4))
				{
					if(AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if(AppConfig.interstitialAd != null)
						{
							if (mainActivity4.getLifecycle().getCurrentState().isAtLeast(currentState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.d(mainActivity4);
							}
							AppConfig.interstitialAd.b(new ReverseEditCallback(mainActivity4));
							return;
						}
						else
						{
							AppConfig.loadInterstitialAd(mainActivity4);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity4, SongListActivity.class);
							intent.putExtra("edit_type", "reverse");
							mainActivity4.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity4, SongListActivity.class);
						intent.putExtra("edit_type", "reverse");
						mainActivity4.startActivity(intent);
					}
					if (mainActivity4.bottomSheetLayout.getVisibility() == View.VISIBLE) {
						mainActivity4.bottomSheetLayout.setVisibility(View.GONE);
					}
				} else {
					Toast.makeText(mainActivity4, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			case 2:
				MainActivity3 mainActivity5 = this.mainActivity;

				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity5))
				{
					if (AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if (AppConfig.interstitialAd != null)
						{
							if (mainActivity5.getLifecycle().getCurrentState().isAtLeast(currentState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.d(mainActivity5);
							}
							// Cases 2 and 3 have no early return and no overlay handling; the arm
							// ends at its return either way.
							AppConfig.interstitialAd.b(new MyCreationAction(mainActivity5));
						}
						else
						{
							AppConfig.loadInterstitialAd(mainActivity5);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity5, MyCreationActivity.class);
							mainActivity5.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity5, MyCreationActivity.class);
						mainActivity5.startActivity(intent);
					}
				} else {
					Toast.makeText(mainActivity5, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			case 3:
				MainActivity3 mainActivity6 = this.mainActivity;

				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity6))
				{
					if (AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if (AppConfig.interstitialAd != null)
						{
							if (mainActivity6.getLifecycle().getCurrentState().isAtLeast(currentState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.d(mainActivity6);
							}
							AppConfig.interstitialAd.b(new VideoToMp3Callback(mainActivity6));
						}
						else
						{
							AppConfig.loadInterstitialAd(mainActivity6);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity6, VideoToMp3VideoListFragment.class);
							mainActivity6.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity6, VideoToMp3VideoListFragment.class);
						mainActivity6.startActivity(intent);
					}
				} else {
					Toast.makeText(mainActivity6, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
				return;
			default:
				MainActivity3 mainActivity7 = this.mainActivity;

				AppConfig.clickCount++;
				if (AppConfig.isNetworkAvailable(mainActivity7))
				{
					if (AppConfig.clickCount > AppConfig.adClickLimit)
					{
						if (AppConfig.interstitialAd != null)
						{
							if (mainActivity7.getLifecycle().getCurrentState().isAtLeast(currentState))
							{
								AppConfig.adShowing = true;
								AppConfig.interstitialAd.d(mainActivity7);
							}
							AppConfig.interstitialAd.b(new VolumeEditAction(mainActivity7));
							return;
						}
						else
						{
							AppConfig.loadInterstitialAd(mainActivity7);
							AppConfig.adShowing = false;
							intent = new Intent(mainActivity7, SongListActivity.class);
							intent.putExtra("edit_type", "volume");
							mainActivity7.startActivity(intent);
						}
					} else {
						intent = new Intent(mainActivity7, SongListActivity.class);
						intent.putExtra("edit_type", "volume");
						mainActivity7.startActivity(intent);
					}
					if (mainActivity7.bottomSheetLayout.getVisibility() == View.VISIBLE) {
						mainActivity7.bottomSheetLayout.setVisibility(View.GONE);
					}
				} else {
					Toast.makeText(mainActivity7, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
				}
		}
	}
}
