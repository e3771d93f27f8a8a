/*
 * Gathers many unrelated callbacks behind one object. Each constructor fixes an integer kind and a
 * target, and the methods that serve several kinds switch on kind and cast target to the type that
 * constructor took. One path posts a gzipped JSON body over HTTP and turns the reply into a
 * status, a redirect or a next-request delay; another groups cursor rows by id. The audio editing
 * screens send their mobile-ffmpeg completion here, where success rescans the output file, bumps a
 * shared click counter in AppConfig and opens the share screen, possibly after an interstitial.
 * Other paths route song list taps and seek bar ranges, and forward provider values and task
 * outcomes.
 */
package app.action;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.ShareActivity;
import com.music.editor.audioeditor.audio_motion.BririVoActivity;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;
import com.music.editor.audioeditor.compress.CompressActivity;
import com.music.editor.audioeditor.convert.ConvertActivity;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;
import com.music.editor.audioeditor.split.ObneVelActivity;
import com.music.editor.audioeditor.tageditor.TagEditor;
import com.music.editor.audioeditor.trim.SongTrimActivity;
import com.music.editor.audioeditor.volume.VolumeAudioActivity;

import compressads.CompressShareListener;
import convertads.ConvertShareListener;
import app.handler.ResultCallback;
import db.AppConfig;
import dispatch.Dispatcher;
import app.bravevel.listener.ShareRedirectListener;
import naming.FileNames;
import app.audiolist.ItemActionListener;
import songdialog.ReverseCancelListener;
import tagads.TagShareListener;

import e9.m0_2;
import k5.h_2;
import k5.j_2;
import k5.n_2;
import q5.p_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class DispatchCallback implements Dispatcher.Handler, p_2.b_2, providers.Deferred.Listener, Continuation, ExecuteCallback, db.ItemClickListener, OnRangeSeekbarFinalValueListener {
    // Selects which of the callbacks this instance carries out
    public final int kind;
    /**
     * The object a callback acts on. Each method casts it to the type its constructor accepted, so
     * calling a method that doesn't match the constructor used fails with ClassCastException.
     */
    public final Object target;

    /**
     * Runs the kind 0 upload, and for any other kind the cursor grouping. Although a declares no
     * checked exceptions, any throwable from either path leaves through rethrow unwrapped, so
     * callers see the original IOException or other type.
     */
    @Override
    public Object a(Object input) {
        try {
            switch (this.kind) {
                case 0: {
                    // Posts the gzipped request body and maps the HTTP reply to a response
                    CctTransportBackend backend = (CctTransportBackend) this.target;
                    CctTransportBackend.a_2 request = (CctTransportBackend.a_2) input;
                    b0.a_2.a("CctTransportBackend", "Making request to: %s", request.a);
                    // openConnection and getResponseCode sit outside the inner try, so their
                    // failures are not turned into a status code and reach the outer catch
                    // instead.
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, which is 30 seconds, while the
                    // read timeout comes from backend.g.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 comes back to the code
                    // below, which returns the Location header as a URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is sent only when the request carries a key; a null key
                    // leaves the header out.
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream at the end of this block writes the gzip trailer, so
                    // the compressed body is complete before the reply is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        s9.a_2 encoder = backend.a;
                        j_2 body = request.b;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((u9.d_2) encoder).a(body, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        b0.a_2.b("CctTransportBackend");
                        return new CctTransportBackend.b_2(500, null, 0L);
                    } catch (s9.c_2 | IOException e) {
                        b0.a_2.b("CctTransportBackend");
                        return new CctTransportBackend.b_2(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    b0.a_2.b("CctTransportBackend");
                    connection.getHeaderField("Content-Type");
                    b0.a_2.b("CctTransportBackend");
                    connection.getHeaderField("Content-Encoding");
                    b0.a_2.b("CctTransportBackend");
                    // Example: a 302 skips to the Location branch, and a 404 returns 404 with no
                    // URL and a zero delay. Only a 200 reads the body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.b_2(responseCode, null, 0L);
                        }
                        // The body is unzipped only when the reply is labelled gzip; otherwise the
                        // raw stream is parsed. Field a of the parsed object becomes the
                        // response's third value.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream)
                                     : inputStream) {
                            long nextRequestMillis = ((h_2) n_2.a(new BufferedReader(new InputStreamReader(stream)))).a;
                            return new CctTransportBackend.b_2(responseCode, null, nextRequestMillis);
                        }
                    }
                    String location = connection.getHeaderField("Location");
                    return new CctTransportBackend.b_2(responseCode, new URL(location), 0L);
                }
                default: {
                    // Groups the second and third column of each row by the id in the first column
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) input;
                    i5.a_2 encoding = p_2.r;
                    // moveToNext starts from the cursor's current position, so a fresh cursor is
                    // read from its first row and an empty one leaves the map as it was. Example:
                    // rows (7, x, y) and (7, u, v) give one key 7 whose set holds entries built
                    // from both rows.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new p_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    // The return value is always null; the useful output is the map, filled in
                    // place for the caller who supplied it.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // The throw in front lets the compiler see that this path never completes normally,
            // although rethrow itself always throws.
            throw rethrow(thrown);
        }
    }

    /**
     * This is the mobile-ffmpeg completion callback. Return code 0 means success and 255 is the
     * library's cancel code. On any other failure code the output file is deleted and the error
     * is shown in a toast, and on cancel it is kept. The progress dialog is dismissed on every
     * path: on failure here, and on success inside dismissAndCreateIntent.
     */
    @Override
    public void apply(long executionId, int returnCode) {
        switch (this.kind) {
            case 8: {
                MuteAudioActivity activity = (MuteAudioActivity) this.target;
                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    // dismissAndCreateIntent closes the progress dialog first and returns a media
                    // scanner intent. Pointing it at the output file asks the platform to index
                    // the new audio.
                    Intent intent = ShareIntents.dismissAndCreateIntent(activity.progressDialog, "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(new File(activity.outputPath)));
                    activity.sendBroadcast(intent);
                    // The counter rises before the comparison. With adClickLimit 3, the fourth
                    // completed action is the first to exceed it. It also rises when there is no
                    // network.
                    AppConfig.clickCount++;
                    // Without a connection no ad is tried and the share screen opens at once.
                    if (AppConfig.isNetworkAvailable(activity)) {
                        Intent shareIntent;
                        if (AppConfig.clickCount > AppConfig.adClickLimit) {
                            // With an ad loaded and the lifecycle state at least STARTED, the ad
                            // is shown and opening the share screen is left to the listener; the
                            // return keeps ShareActivity from starting here as well. Below STARTED
                            // the share screen opens at once, as with no ad ready.
                            if (AppConfig.interstitialAd != null && activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                AppConfig.adShowing = true;
                                AppConfig.interstitialAd.show(activity);
                                AppConfig.interstitialAd.setFullScreenContentCallback(new ShareRedirectListener(activity));
                                return;
                            }
                            AppConfig.loadInterstitialAd(activity);
                            AppConfig.adShowing = false;
                            shareIntent = new Intent(activity, ShareActivity.class);
                        } else {
                            shareIntent = new Intent(activity, ShareActivity.class);
                        }
                        shareIntent.putExtra("path", activity.outputPath);
                        activity.startActivity(shareIntent);
                    } else {
                        ResultCallback.openShare(activity, activity.outputPath);
                    }
                } else {
                    if (returnCode != Config.RETURN_CODE_CANCEL) {
                        Toast.makeText(activity, String.format("Command execution error=%d.", returnCode), Toast.LENGTH_SHORT).show();
                        File file = new File(activity.outputPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    activity.progressDialog.dismiss();
                }
                return;
            }
            case 9: {
                // Same sequence as the mute completion. Only the activity type and the listener
                // attached to the ad differ.
                CompressActivity activity = (CompressActivity) this.target;
                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    Intent intent = ShareIntents.dismissAndCreateIntent(activity.progressDialog, "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(new File(activity.outputPath)));
                    activity.sendBroadcast(intent);
                    AppConfig.clickCount++;
                    if (AppConfig.isNetworkAvailable(activity)) {
                        Intent shareIntent;
                        if (AppConfig.clickCount > AppConfig.adClickLimit) {
                            if (AppConfig.interstitialAd != null && activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                AppConfig.adShowing = true;
                                AppConfig.interstitialAd.show(activity);
                                AppConfig.interstitialAd.setFullScreenContentCallback(new CompressShareListener(activity));
                                return;
                            }
                            AppConfig.loadInterstitialAd(activity);
                            AppConfig.adShowing = false;
                            shareIntent = new Intent(activity, ShareActivity.class);
                        } else {
                            shareIntent = new Intent(activity, ShareActivity.class);
                        }
                        shareIntent.putExtra("path", activity.outputPath);
                        activity.startActivity(shareIntent);
                    } else {
                        ResultCallback.openShare(activity, activity.outputPath);
                    }
                } else {
                    if (returnCode != Config.RETURN_CODE_CANCEL) {
                        Toast.makeText(activity, String.format("Command execution error=%d.", returnCode), Toast.LENGTH_SHORT).show();
                        File file = new File(activity.outputPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    activity.progressDialog.dismiss();
                }
                return;
            }
            case 10: {
                // Converted output follows the same rules. The counter and ad checks are repeated
                // in each of the four branches, so a change to that logic has to be made in all of
                // them.
                ConvertActivity activity = (ConvertActivity) this.target;
                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    Intent intent = ShareIntents.dismissAndCreateIntent(activity.progressDialog, "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(new File(activity.outputPath)));
                    activity.sendBroadcast(intent);
                    AppConfig.clickCount++;
                    if (AppConfig.isNetworkAvailable(activity)) {
                        Intent shareIntent;
                        if (AppConfig.clickCount > AppConfig.adClickLimit) {
                            if (AppConfig.interstitialAd != null && activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                AppConfig.adShowing = true;
                                AppConfig.interstitialAd.show(activity);
                                AppConfig.interstitialAd.setFullScreenContentCallback(new ConvertShareListener(activity));
                                return;
                            }
                            AppConfig.loadInterstitialAd(activity);
                            AppConfig.adShowing = false;
                            shareIntent = new Intent(activity, ShareActivity.class);
                        } else {
                            shareIntent = new Intent(activity, ShareActivity.class);
                        }
                        shareIntent.putExtra("path", activity.outputPath);
                        activity.startActivity(shareIntent);
                    } else {
                        ResultCallback.openShare(activity, activity.outputPath);
                    }
                } else {
                    if (returnCode != Config.RETURN_CODE_CANCEL) {
                        Toast.makeText(activity, String.format("Command execution error=%d.", returnCode), Toast.LENGTH_SHORT).show();
                        File file = new File(activity.outputPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    activity.progressDialog.dismiss();
                }
                return;
            }
            default: {
                // Reached for kind 13 from the TagEditor constructor and for any other kind not
                // listed. This screen's dialog field is processDialog rather than progressDialog.
                TagEditor activity = (TagEditor) this.target;
                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    Intent intent = ShareIntents.dismissAndCreateIntent(activity.processDialog, "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(new File(activity.outputPath)));
                    activity.sendBroadcast(intent);
                    AppConfig.clickCount++;
                    if (AppConfig.isNetworkAvailable(activity)) {
                        Intent shareIntent;
                        if (AppConfig.clickCount > AppConfig.adClickLimit) {
                            if (AppConfig.interstitialAd != null && activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                AppConfig.adShowing = true;
                                AppConfig.interstitialAd.show(activity);
                                AppConfig.interstitialAd.setFullScreenContentCallback(new TagShareListener(activity));
                                return;
                            }
                            AppConfig.loadInterstitialAd(activity);
                            AppConfig.adShowing = false;
                            shareIntent = new Intent(activity, ShareActivity.class);
                        } else {
                            shareIntent = new Intent(activity, ShareActivity.class);
                        }
                        shareIntent.putExtra("path", activity.outputPath);
                        activity.startActivity(shareIntent);
                    } else {
                        ResultCallback.openShare(activity, activity.outputPath);
                    }
                } else {
                    if (returnCode != Config.RETURN_CODE_CANCEL) {
                        Toast.makeText(activity, String.format("Command execution error=%d.", returnCode), Toast.LENGTH_SHORT).show();
                        File file = new File(activity.outputPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    activity.processDialog.dismiss();
                }
                return;
            }
        }
    }

    /**
     * Maps the list's editType to the screen that edits the tapped song and passes the row
     * position as the pos extra. Reverse opens a naming dialog here instead, and an unknown type
     * does nothing. editType must not be null, because equals is called on it.
     */
    @Override
    public void onItemClick(int position, View view) {
        Intent intent;
        SongListActivity songListActivity = (SongListActivity) this.target;
        if (songListActivity.editType.equals("trim")) {
            intent = new Intent(songListActivity, SongTrimActivity.class);
        } else if (songListActivity.editType.equals("split")) {
            intent = new Intent(songListActivity, ObneVelActivity.class);
        } else if (songListActivity.editType.equals("convert")) {
            intent = new Intent(songListActivity, ConvertActivity.class);
        } else if (songListActivity.editType.equals("mute")) {
            intent = new Intent(songListActivity, MuteAudioActivity.class);
        } else if (songListActivity.editType.equals("remove")) {
            intent = new Intent(songListActivity, RemoveSectionFragment.class);
        } else if (songListActivity.editType.equals("tag")) {
            intent = new Intent(songListActivity, TagEditor.class);
        } else if (songListActivity.editType.equals("motion")) {
            intent = new Intent(songListActivity, BririVoActivity.class);
        } else {
            if (songListActivity.editType.equals("reverse")) {
                Dialog dialog = new Dialog(songListActivity);
                songListActivity.dialog = dialog;
                // A transparent window background leaves only the layout's own drawing visible
                // around the dialog content.
                WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
                songListActivity.dialog.setContentView(R.layout.activity_reverse);
                songListActivity.cancelBtn = songListActivity.dialog.findViewById(R.id.cancel_btn_reverse);
                songListActivity.okBtn = songListActivity.dialog.findViewById(R.id.ok_btn_reverse);
                songListActivity.reverseNameEdit = songListActivity.dialog.findViewById(R.id.reverse_edittext);
                // The suggested name joins the fixed prefix with the current time as a four-digit
                // year, month and day, an underscore, then 24-hour hours, minutes and seconds.
                // Names made in different seconds therefore differ.
                String name = FileNames.join("Audio Reverse", DateFormatter.formatNow(new SimpleDateFormat("yyyyMMdd'_'HHmmss")));
                songListActivity.reverseNameEdit.setText(name);
                songListActivity.cancelBtn.setOnClickListener(new ReverseCancelListener(songListActivity));
                // The ok listener is given the tapped position, since this path puts it in no
                // intent. setCancelable(false) below means back presses and outside taps don't
                // close the dialog, so only these two buttons do.
                songListActivity.okBtn.setOnClickListener(new ItemActionListener(songListActivity, position));
                songListActivity.dialog.setCancelable(false);
                songListActivity.dialog.show();
                // Returning here skips the intent start at the end, because reverse stays on this
                // screen.
                return;
            }
            if (songListActivity.editType.equals("volume")) {
                intent = new Intent(songListActivity, VolumeAudioActivity.class);
            } else if (songListActivity.editType.equals("compress")) {
                intent = new Intent(songListActivity, CompressActivity.class);
            } else {
                // Any other editType ends here, and no screen is started.
                return;
            }
        }
        intent.putExtra("pos", position);
        songListActivity.startActivity(intent);
    }

    /**
     * Receives the new range bounds in milliseconds, which is the unit MediaPlayer.seekTo takes.
     * Fractions are truncated by intValue. For example, 1500 and 4000 give a selection length of 2500.
     */
    @Override
    public void finalValue(Number minValue, Number maxValue) {
        RemoveSectionFragment removeSectionFragment = (RemoveSectionFragment) this.target;
        removeSectionFragment.selectionStart = minValue.intValue();
        removeSectionFragment.selectionEnd = maxValue.intValue();
        removeSectionFragment.selectionLength = removeSectionFragment.selectionEnd - removeSectionFragment.selectionStart;
        // The remaining length is the song's full duration minus the cut. Example: a 10000 ms song
        // with the 1500 to 4000 range leaves 7500 ms. songPosition must be a valid index into
        // SongListActivity.songs.
        removeSectionFragment.remainingDuration = SongListActivity.songs.get(removeSectionFragment.songPosition).getAudio_duration() - removeSectionFragment.selectionLength;
        removeSectionFragment.startTimeText.setText(removeSectionFragment.formatDuration(removeSectionFragment.selectionStart));
        removeSectionFragment.endTimeText.setText(removeSectionFragment.formatDuration(removeSectionFragment.selectionEnd));
        removeSectionFragment.removeSectionText.setText(removeSectionFragment.formatDuration(removeSectionFragment.selectionLength));
        RemoveSectionFragment.mediaPlayer.seekTo((int) removeSectionFragment.selectionStart);
        removeSectionFragment.endPositionMs = removeSectionFragment.selectionEnd;
        // The icon changes to pause only while the player is playing; a paused player keeps its
        // current icon.
        if (RemoveSectionFragment.mediaPlayer.isPlaying()) {
            removeSectionFragment.playPauseButton.setImageResource(R.drawable.pause_btn);
        }
        // Posting with a 1 ms delay instead of calling the runnable directly makes it run on a
        // later pass of the handler's queue, after these updates.
        removeSectionFragment.handler.postDelayed(removeSectionFragment.progressRunnable, 1L);
    }

    /**
     * Runs when a deferred provider becomes available. Kind 4 wires new objects into the reporter,
     * kind 5 hands the stored message to the provided object, and any other kind, such as 7,
     * stores the provided value.
     */
    @Override
    public void onAvailable(providers.Provider provider) {
        switch (this.kind) {
            case 4: {
                a9.a_2 reporter = (a9.a_2) this.target;
                v8.a_2 analytics = (v8.a_2) provider.get();
                da.d_2 bridge = new da.d_2(analytics);
                a9.b_2 config = new a9.b_2();
                // The crash name is asked for only when the clx lookup returns null. If both
                // return null, nothing below runs and the reporter keeps its current fields.
                v8.a_2.a_3 registration = analytics.a("clx", config);
                if ((registration == null ? analytics.a("crash", config) : registration) != null) {
                    m2.e_2 aggregator = new m2.e_2(5);
                    c9.c_2 eventLogger = new c9.c_2(bridge, 500, TimeUnit.MILLISECONDS);
                    // The reporter's fields and the config's fields are all set while the
                    // reporter's lock is held, so code that also locks on the reporter sees them
                    // change together.
                    synchronized (reporter) {
                        Iterator<d9.a_2> iterator = reporter.d.iterator();
                        while (iterator.hasNext()) {
                            aggregator.n = iterator.next();
                        }
                        config.b = aggregator;
                        config.a = eventLogger;
                        reporter.c = aggregator;
                        reporter.b = eventLogger;
                    }
                }
                return;
            }
            case 5: {
                String message = (String) this.target;
                ((b9.a_2) provider.get()).a(message);
                return;
            }
            default:
                ((app.subscription.ResultSubscriber) this.target).latestValue.set((app.result.ResultValue) provider.get());
                return;
        }
    }

    /**
     * Copies a finished task's outcome into the completion source: its result on success, or its
     * exception otherwise. The try variants leave a source that was already completed elsewhere
     * unchanged instead of throwing.
     */
    @Override
    public Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = m0_2.a;
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // An unsuccessful task that reports no exception makes requireNonNull throw
        // NullPointerException here, and the source is not completed.
        Objects.requireNonNull(exception);
        completionSource.trySetException(exception);
        return null;
    }

    /**
     * Kind numbers must match the switch cases: a uses 0, onAvailable uses 4 and 5, apply uses 8, 9 and 10.
     * Any other kind falls into the default branch of whichever method is called.
     */
    public DispatchCallback(a9.a_2 reporter) {
        this.kind = 4;
        this.target = reporter;
    }

    public DispatchCallback(MuteAudioActivity muteAudioActivity) {
        this.kind = 8;
        this.target = muteAudioActivity;
    }

    public DispatchCallback(CompressActivity compressActivity) {
        this.kind = 9;
        this.target = compressActivity;
    }

    public DispatchCallback(ConvertActivity convertActivity) {
        this.kind = 10;
        this.target = convertActivity;
    }

    /**
     * Kind 11 appears in no switch. onItemClick ignores kind and only needs target to be a
     * SongListActivity.
     */
    public DispatchCallback(SongListActivity songListActivity) {
        this.kind = 11;
        this.target = songListActivity;
    }

    /**
     * Kind 12 is also unused by any switch; the range listener reads target as the fragment.
     */
    public DispatchCallback(RemoveSectionFragment removeSectionFragment) {
        this.kind = 12;
        this.target = removeSectionFragment;
    }

    /**
     * Kind 13 reaches the default branch of apply, which handles the TagEditor completion.
     */
    public DispatchCallback(TagEditor tagEditor) {
        this.kind = 13;
        this.target = tagEditor;
    }

    /**
     * Used by then, which doesn't read kind.
     */
    public DispatchCallback(TaskCompletionSource completionSource) {
        this.kind = 6;
        this.target = completionSource;
    }

    /**
     * Kind 0 selects the HTTP upload path of a.
     */
    public DispatchCallback(CctTransportBackend cctTransportBackend) {
        this.kind = 0;
        this.target = cctTransportBackend;
    }

    public DispatchCallback(String message) {
        this.kind = 5;
        this.target = message;
    }

    /**
     * Kind 3 reaches the default branch of a, which fills this map from a cursor.
     */
    public DispatchCallback(Map map) {
        this.kind = 3;
        this.target = map;
    }

    /**
     * Used by e, which forwards to this source without reading kind.
     */
    public DispatchCallback(q5.c_2 source) {
        this.kind = 1;
        this.target = source;
    }

    /**
     * Kind 7 takes the default branch of onAvailable, which stores the provided value in this
     * holder.
     */
    public DispatchCallback(app.subscription.ResultSubscriber holder) {
        this.kind = 7;
        this.target = holder;
    }

    @Override
    public Object e() {
        return ((q5.c_2) this.target).e();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as it is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
