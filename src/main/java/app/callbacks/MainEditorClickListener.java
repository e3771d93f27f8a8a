/*
 * Routes a tap on one main-menu entry to its editor's list screen, and puts an interstitial ad
 * first once the click counter passes the limit. The mode fixed at construction selects one of six
 * copies of one sequence: count the click, require a network, then navigate at once, show the
 * loaded ad and attach an edit-action callback that navigates later, or request a new ad and
 * navigate. The counter, limit, ad and adShowing flag are static AppConfig fields shared with
 * other screens, so taps elsewhere, such as the settings store entry, also move this count.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.music.editor.audioeditor.activity.MainActivity3;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import db.AppConfig;

/**
 * Main-menu click handler. The mode picks the editor: 0 split, 1 mix, 2 compress, 3 trim, 4
 * convert, and any other value motion. Each one opens a song list with that edit_type, sometimes
 * after an interstitial ad.
 */
public final class MainEditorClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 4 takes the motion branch, so 5 and -1 both open the motion list.
     */
    public final int mode;
    /**
     * Serves as the context for intents, toasts, the network check and the ad display, and its
     * bottomSheetLayout is hidden after some navigations.
     */
    public final MainActivity3 mainActivity;

    /**
     * Exactly one branch runs per tap, chosen by the chain of mode tests below.
     */
    @Override
    public final void onClick(View v) {
        // The loading overlay is only shown when the activity's compared state is at least
        // STARTED. The ad itself is requested either way.
        final Lifecycle.State requiredState = Lifecycle.State.STARTED;
        // All six branches follow the same steps and differ only in the callback class, the target
        // screen and the edit_type value. Change them together.
        if (mode != 0) {
            // Each nested test peels off one mode: the else of mode != 1 is mix, of mode != 2
            // compress, of mode != 3 trim, of mode != 4 convert, and only a mode that passes all
            // five tests reaches motion.
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        if (mode != 4) {
                            // The counter grows before the network check, so a tap made while
                            // offline still counts toward the ad limit.
                            AppConfig.clickCount += 1;
                            // When this returns false the tap has still been counted, but no
                            // screen opens and no ad is requested.
                            if (AppConfig.isNetworkAvailable(mainActivity)) {
                                // The comparison is strictly greater. With adClickLimit 3, clicks 1
                                // to 3 navigate directly and click 4 tries an ad. Only the
                                // callbacks' onAdDismissedFullScreenContent resets the count to 0.
                                if (AppConfig.clickCount > AppConfig.adClickLimit) {
                                    // Showing needs a loaded ad; when it is null the branch
                                    // requests one and navigates directly instead.
                                    if (AppConfig.interstitialAd != null) {
                                        // Lifecycle.State orders DESTROYED, INITIALIZED, CREATED,
                                        // STARTED, RESUMED, so this passes in STARTED and RESUMED.
                                        // In an earlier state the ad is not shown, yet the
                                        // callback is still attached and this tap opens nothing.
                                        if (mainActivity.getLifecycle().getCurrentState().compareTo(requiredState) >= 0) {
                                            // The flag is raised before show; in this branch only
                                            // the no-ad path lowers it again.
                                            AppConfig.adShowing = true;
                                            AppConfig.interstitialAd.show(mainActivity);
                                        }
                                        // This click does not navigate here. The MotionEditAction
                                        // callback opens the list once the ad finishes or fails.
                                        AppConfig.interstitialAd.setFullScreenContentCallback(new MotionEditAction(mainActivity));
                                    } else {
                                        // No ad is loaded, so one is requested for later and the
                                        // list opens at once. clickCount stays above the limit, so
                                        // the next click tries an ad again.
                                        AppConfig.loadInterstitialAd(mainActivity);
                                        // adShowing is cleared because no ad is shown on this tap.
                                        AppConfig.adShowing = false;
                                        // The list screen receives the editor choice as the string
                                        // extra edit_type; the other branches send split, mix,
                                        // compress, trim and convert.
                                        Intent intent = new Intent(mainActivity, SongListActivity.class);
                                        intent.putExtra("edit_type", "motion");
                                        // The list is started before the menu is hidden, so the
                                        // sheet is already gone when the user returns to this
                                        // screen.
                                        mainActivity.startActivity(intent);
                                        // The menu is only hidden when it is currently shown.
                                        if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
                                            mainActivity.bottomSheetLayout.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // At or below the limit, navigation happens without touching
                                    // any ad state, and clickCount is not reset.
                                    Intent intent = new Intent(mainActivity, SongListActivity.class);
                                    intent.putExtra("edit_type", "motion");
                                    mainActivity.startActivity(intent);
                                    if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
                                        mainActivity.bottomSheetLayout.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // When offline, nothing opens and only this message appears.
                                Toast.makeText(mainActivity,
                                        "Couldn't find Internet Connection.",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Convert path. Same steps as the motion branch, with
                            // ConvertEditAction and edit_type "convert".
                            AppConfig.clickCount += 1;
                            if (AppConfig.isNetworkAvailable(mainActivity)) {
                                if (AppConfig.clickCount > AppConfig.adClickLimit) {
                                    if (AppConfig.interstitialAd != null) {
                                        if (mainActivity.getLifecycle().getCurrentState().compareTo(requiredState) >= 0) {
                                            AppConfig.adShowing = true;
                                            AppConfig.interstitialAd.show(mainActivity);
                                        }
                                        // ConvertEditAction takes over navigation for this tap, as
                                        // MotionEditAction does in the motion branch.
                                        AppConfig.interstitialAd.setFullScreenContentCallback(new ConvertEditAction(mainActivity));
                                    } else {
                                        AppConfig.loadInterstitialAd(mainActivity);
                                        AppConfig.adShowing = false;
                                        Intent intent = new Intent(mainActivity, SongListActivity.class);
                                        intent.putExtra("edit_type", "convert");
                                        // Unlike the motion, compress, mix and split branches,
                                        // convert leaves the bottom sheet as it is after
                                        // navigating.
                                        mainActivity.startActivity(intent);
                                    }
                                } else {
                                    // With clickCount at or under the limit the convert list opens
                                    // directly, again without hiding the bottom sheet.
                                    Intent intent = new Intent(mainActivity, SongListActivity.class);
                                    intent.putExtra("edit_type", "convert");
                                    mainActivity.startActivity(intent);
                                }
                            } else {
                                Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Trim path. Same steps, with TrimEditAction and edit_type "trim".
                        AppConfig.clickCount += 1;
                        if (AppConfig.isNetworkAvailable(mainActivity)) {
                            if (AppConfig.clickCount > AppConfig.adClickLimit) {
                                if (AppConfig.interstitialAd != null) {
                                    if (mainActivity.getLifecycle().getCurrentState().compareTo(requiredState) >= 0) {
                                        AppConfig.adShowing = true;
                                        AppConfig.interstitialAd.show(mainActivity);
                                    }
                                    AppConfig.interstitialAd.setFullScreenContentCallback(new TrimEditAction(mainActivity));
                                } else {
                                    AppConfig.loadInterstitialAd(mainActivity);
                                    AppConfig.adShowing = false;
                                    Intent intent = new Intent(mainActivity, SongListActivity.class);
                                    intent.putExtra("edit_type", "trim");
                                    // Trim, like convert, does not hide the bottom sheet on either
                                    // direct path.
                                    mainActivity.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(mainActivity, SongListActivity.class);
                                intent.putExtra("edit_type", "trim");
                                mainActivity.startActivity(intent);
                            }
                        } else {
                            Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Compress path. Same steps, with CompressEditCallback and edit_type
                    // "compress". The menu is hidden after navigating.
                    AppConfig.clickCount += 1;
                    if (AppConfig.isNetworkAvailable(mainActivity)) {
                        if (AppConfig.clickCount > AppConfig.adClickLimit) {
                            if (AppConfig.interstitialAd != null) {
                                if (mainActivity.getLifecycle().getCurrentState().compareTo(requiredState) >= 0) {
                                    AppConfig.adShowing = true;
                                    AppConfig.interstitialAd.show(mainActivity);
                                }
                                // CompressEditCallback is the compress counterpart of the
                                // edit-action callbacks attached in the other branches.
                                AppConfig.interstitialAd.setFullScreenContentCallback(new CompressEditCallback(mainActivity));
                            } else {
                                // After an ad is requested, the compress list still opens on this
                                // same tap; the request only prepares a later tap.
                                AppConfig.loadInterstitialAd(mainActivity);
                                AppConfig.adShowing = false;
                                Intent intent = new Intent(mainActivity, SongListActivity.class);
                                intent.putExtra("edit_type", "compress");
                                mainActivity.startActivity(intent);
                                // Compress hides the sheet on both direct paths, as motion, mix
                                // and split do.
                                if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
                                    mainActivity.bottomSheetLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Intent intent = new Intent(mainActivity, SongListActivity.class);
                            intent.putExtra("edit_type", "compress");
                            mainActivity.startActivity(intent);
                            if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
                                mainActivity.bottomSheetLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Mix path. It targets MergeSongListFragment instead of SongListActivity, and the
                // intent carries edit_type "mix".
                AppConfig.clickCount += 1;
                if (AppConfig.isNetworkAvailable(mainActivity)) {
                    if (AppConfig.clickCount > AppConfig.adClickLimit) {
                        if (AppConfig.interstitialAd != null) {
                            if (mainActivity.getLifecycle().getCurrentState().compareTo(requiredState) >= 0) {
                                AppConfig.adShowing = true;
                                AppConfig.interstitialAd.show(mainActivity);
                            }
                            // MergeEditCallback is attached here; what it opens after the ad is
                            // decided in that class.
                            AppConfig.interstitialAd.setFullScreenContentCallback(new MergeEditCallback(mainActivity));
                        } else {
                            AppConfig.loadInterstitialAd(mainActivity);
                            AppConfig.adShowing = false;
                            // The intent names MergeSongListFragment as its target class, unlike
                            // the SongListActivity used by the other five branches.
                            Intent intent = new Intent(mainActivity, MergeSongListFragment.class);
                            intent.putExtra("edit_type", "mix");
                            mainActivity.startActivity(intent);
                            // The menu is hidden only on the paths that navigate right away; when
                            // an ad is shown, this method does not hide it.
                            if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
                                mainActivity.bottomSheetLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Intent intent = new Intent(mainActivity, MergeSongListFragment.class);
                        intent.putExtra("edit_type", "mix");
                        mainActivity.startActivity(intent);
                        if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
                            mainActivity.bottomSheetLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Offline, the mix tap has still raised clickCount above, so after
                    // reconnecting the next tap may show an ad.
                    Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Split path. Same steps, with SplitEditAction and edit_type "split".
            AppConfig.clickCount += 1;
            // Mode 0 reaches here from the first test, without passing any of the nested ones.
            if (AppConfig.isNetworkAvailable(mainActivity)) {
                if (AppConfig.clickCount > AppConfig.adClickLimit) {
                    if (AppConfig.interstitialAd != null) {
                        // Same lifecycle test as the motion branch: below STARTED the ad is not
                        // shown, and this tap ends with no screen opened.
                        if (mainActivity.getLifecycle().getCurrentState().compareTo(requiredState) >= 0) {
                            AppConfig.adShowing = true;
                            AppConfig.interstitialAd.show(mainActivity);
                        }
                        // The callback is attached even when the lifecycle check above blocks
                        // show, so attaching it never depends on the ad appearing.
                        AppConfig.interstitialAd.setFullScreenContentCallback(new SplitEditAction(mainActivity));
                    } else {
                        // The split list opens right after the request, so the ad being fetched
                        // can only appear on a later tap.
                        AppConfig.loadInterstitialAd(mainActivity);
                        AppConfig.adShowing = false;
                        Intent intent = new Intent(mainActivity, SongListActivity.class);
                        intent.putExtra("edit_type", "split");
                        mainActivity.startActivity(intent);
                        if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
                            mainActivity.bottomSheetLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Example: starting from clickCount 0 with adClickLimit 2, the first two
                    // counted taps come here and the third reaches the ad check above.
                    Intent intent = new Intent(mainActivity, SongListActivity.class);
                    intent.putExtra("edit_type", "split");
                    mainActivity.startActivity(intent);
                    if (mainActivity.bottomSheetLayout.getVisibility() == View.VISIBLE) {
                        mainActivity.bottomSheetLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                // The same message text appears in every branch, so changing it means editing all
                // six toasts.
                Toast.makeText(mainActivity, "Couldn't find Internet Connection.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The mode is fixed at construction. One listener instance serves one menu entry.
     */
    public MainEditorClickListener(MainActivity3 mainActivity, int mode) {
        // Nothing checks mode, so any int is accepted and values outside 0 to 4 select motion.
        this.mode = mode;
        this.mainActivity = mainActivity;
    }
}
