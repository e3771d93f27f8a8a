package com.music.editor.audioeditor.music_gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.music.editor.audioeditor.audio_motion.BririVoActivity;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;
import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;
import com.music.editor.audioeditor.split.ObneVelActivity;
import com.music.editor.audioeditor.trim.SongTrimActivity;
import com.music.editor.audioeditor.utils.StartPointSeekBar;
import com.music.editor.audioeditor.volume.VolumeAudioActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.Function;

import bririvo.ExportCallback;
import db.AppConfig;
import testing.LoadedAd;
import testing.SongJob;

/**
 * Trim, split, mute and motion, each opened through the song list: they play the song, take
 * their input, and their start runs the command as written (its hidden words blank), which ffmpeg refuses, so the
 * code's failure branch runs: the dialog closes, nothing is left in the output folder and no screen opens.
 * Each song list editor, these and volume and remove section too, releases its player when left with back.
 */
@RunWith(RobolectricTestRunner.class)
public class SongListEditorsTest {
    private static final String OUT = "/storage/emulated/0/Download/MusicEditor/";
    @Rule
    public final SongJob job = new SongJob(null);
    private File song;
    private long songLength;

    @Before
    public void setUp() throws Exception {
        song = job.song("song.mp3", 6);
        songLength = song.length();
    }

    /** The song plays from the start; after a while the seek bar follows the player and the position label too. */
    private static void playsWithSeekBar(boolean playing, SeekBar bar, TextView position, long lengthMs) {
        assertTrue(playing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(lengthMs, bar.getMax(), 100);
        assertTrue(bar.getProgress() >= 1900);
        assertEquals("00:02", position.getText().toString());
    }

    /** Taps start and waits for the job's end: the dialog closes, the outputs are gone and no screen opens. */
    private void refused(Activity editor, View start, Dialog dialog, String... outputs) throws InterruptedException {
        assertNull(SongJob.start(editor, start, dialog));
        for (String output : outputs) {
            assertFalse(output, new File(output).exists());
        }
        assertEquals("the song is left as it was", songLength, song.length());
    }

    @Test
    public void trimTakesRangeAndEndsInFailureBranch() throws Exception {
        SongTrimActivity trim = job.open("trim", song, SongTrimActivity.class);
        assertEquals("song", trim.titleText.getText().toString());
        assertEquals("00:06", trim.totalText.getText().toString());
        playsWithSeekBar(SongTrimActivity.mediaPlayer.isPlaying(), trim.trimSeekBar, trim.currentPositionText, 6000);

        // No range chosen: the end of 0 means the whole song.
        refused(trim, trim.startTrimButton, trim.processDialog, OUT + "AudioTrim/AudioTrim_");
        assertEquals(OUT + "AudioTrim/AudioTrim_", trim.outputPath);
        assertEquals(6000, trim.trimEndMs, 100);
        assertEquals("'" + song.getPath() + "'" + "0" + "6" + trim.outputPath, trim.trimCommand);

        // The range's final value sets start and end, their labels, and playback stops at the end.
        trim.rangeSeekbar.slideTo(1000, 3000);
        assertEquals(1000, trim.startMs);
        assertEquals(3000, trim.endMs);
        assertEquals("00:01", trim.startText.getText().toString());
        assertEquals("00:03", trim.endText.getText().toString());
        trim.playPauseButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(SongTrimActivity.mediaPlayer.isPlaying());
        refused(trim, trim.startTrimButton, trim.processDialog, OUT + "AudioTrim/AudioTrim_");
        assertEquals("'" + song.getPath() + "'" + "1" + "3" + trim.outputPath, trim.trimCommand);
        assertEquals(3000, trim.trimEndMs);
    }

    @Test
    public void splitRefusesAtZeroThenSplitsAtPlayerPositionIntoFailureBranch() throws Exception {
        // Start tapped as the screen opens, while the song is still at 0: refused.
        ObneVelActivity first = Robolectric.buildActivity(ObneVelActivity.class,
                SongJob.pick("split", song, ObneVelActivity.class)).create().start().resume().get();
        first.startLayout.performClick();
        assertEquals("Can't split audio at 0 postion.", ShadowToast.getTextOfLatestToast());
        assertFalse(first.processDialog.isShowing());

        ObneVelActivity split = job.open("split", song, ObneVelActivity.class);
        assertEquals("00:06", split.endTimeText.getText().toString());
        playsWithSeekBar(ObneVelActivity.mediaPlayer.isPlaying(), split.progressSeekbar, split.positionText, 6000);
        split.rangeSeekbar.slideTo(4000);
        assertEquals("00:04", split.splitText.getText().toString());
        refused(split, split.startLayout, split.processDialog, OUT + "AudioSplit/ObneVel1_", OUT + "AudioSplit/ObneVel2_");
        // As written, the split point is the player's position; the bar's value is only shown.
        assertEquals(2, split.splitSeconds);
        assertEquals("'" + song.getPath() + "'" + "2" + split.splitOutputPath, split.splitCommand);
    }

    @Test
    public void muteTakesRangeAndEndsInFailureBranch() throws Exception {
        MuteAudioActivity mute = job.open("mute", song, MuteAudioActivity.class);
        assertEquals("00:06", mute.totalTimeText.getText().toString());
        playsWithSeekBar(mute.mediaPlayer.isPlaying(), mute.muteSeekBar, mute.currentPosText, 6000);

        mute.rangeSeekBar.slideTo(2000, 5000);
        assertEquals(2000, mute.startMs);
        assertEquals(5000, mute.endMs);
        assertEquals("00:02", mute.startTimeText.getText().toString());
        assertEquals("00:05", mute.endTimeText.getText().toString());
        refused(mute, mute.startButton, mute.progressDialog, OUT + "AudioMute/AudioMute_");
    }

    /** Presses the speed bar at a fraction of its width and lets go there. */
    private static void touch(StartPointSeekBar bar, float fraction) {
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() * fraction;
        float y = bar.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void motionMapsSpeedBarAndRangeAndEndsInFailureBranch() throws Exception {
        BririVoActivity motion = job.open("motion", song, BririVoActivity.class);
        playsWithSeekBar(BririVoActivity.mediaPlayer.isPlaying(), motion.musicSeekBar, motion.positionText, 6000);

        // The speed bar runs from 0.5x at its left end through 1x in the middle to 1.5x at its right end,
        // also where the decimal separator is a comma.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        double[] speeds = new double[3];
        float[] at = {0f, 0.5f, 1f};
        for (int i = 0; i < at.length; i++) {
            touch(motion.speedSeekBar, at[i]);
            speeds[i] = motion.speedValue;
            assertEquals(String.valueOf(motion.speedValue), motion.speedText.getText().toString());
        }
        Locale.setDefault(locale);
        assertEquals(Arrays.toString(new double[]{0.5, 1.0, 1.5}), Arrays.toString(speeds));

        // No range chosen: the end of 0 means the whole song.
        refused(motion, motion.startButton, motion.progressDialog, OUT + "AudioMotion/BririVo_");
        assertEquals(6000, motion.endPointMs, 100);

        motion.rangeSeekBar.slideTo(1000, 4000);
        assertEquals(1000, motion.startPointMs);
        assertEquals(4000, motion.endPointMs);
        assertEquals("00:01", motion.startTimeText.getText().toString());
        assertEquals("00:04", motion.endTimeText.getText().toString());
        refused(motion, motion.startButton, motion.progressDialog, OUT + "AudioMotion/BririVo_");
    }

    @Test
    public void motionDoneOfflineOrInBackgroundWithAnAdDueOpensShareScreen() throws Exception {
        ActivityController<BririVoActivity> screen = Robolectric.buildActivity(BririVoActivity.class,
                SongJob.pick("motion", song, BririVoActivity.class)).setup();
        BririVoActivity motion = screen.get();
        // The command as written never succeeds here (its hidden words are blank), so its end is called as on success.
        motion.outputPath = song.getPath();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new ExportCallback(motion).apply(0, 0);
        assertEquals(song.getPath(), shadowOf(motion).getNextStartedActivity().getStringExtra("path"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        LoadedAd ad = new LoadedAd();
        AppConfig.interstitialAd = ad;
        AppConfig.clickCount = AppConfig.adClickLimit;
        try {
            screen.pause().stop();
            new ExportCallback(motion).apply(0, 0);
            assertEquals(song.getPath(), shadowOf(motion).getNextStartedActivity().getStringExtra("path"));
            assertEquals(0, ad.shown);
        } finally {
            AppConfig.interstitialAd = null;
            AppConfig.clickCount = 0;
        }
    }

    /** Opens the editor, pauses with its play button, then presses back: the player is released. */
    private <T extends Activity> void releasedOnBackWhilePaused(String editType, Class<T> editor,
            Function<T, View> playPause, Function<T, MediaPlayer> player) {
        T screen = job.open(editType, song, editor);
        playPause.apply(screen).performClick();
        MediaPlayer paused = player.apply(screen);
        assertFalse(paused.isPlaying());
        screen.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
    }

    @Test
    public void backWhilePausedReleasesThePlayer() {
        releasedOnBackWhilePaused("trim", SongTrimActivity.class, e -> e.playPauseButton, e -> SongTrimActivity.mediaPlayer);
        releasedOnBackWhilePaused("split", ObneVelActivity.class, e -> e.playPauseButton, e -> ObneVelActivity.mediaPlayer);
        releasedOnBackWhilePaused("mute", MuteAudioActivity.class, e -> e.playPauseButton, e -> e.mediaPlayer);
        releasedOnBackWhilePaused("motion", BririVoActivity.class, e -> e.playPauseButton, e -> BririVoActivity.mediaPlayer);
        releasedOnBackWhilePaused("volume", VolumeAudioActivity.class, e -> e.playPauseButton, e -> VolumeAudioActivity.mediaPlayer);
        releasedOnBackWhilePaused("remove", RemoveSectionFragment.class, e -> e.playPauseButton, e -> RemoveSectionFragment.mediaPlayer);
    }
}
