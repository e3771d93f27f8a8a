/*
 * Drives video-to-audio conversion the way a user reaches it: the video is picked from the video
 * list, and VideoToMp3Activity is built from the intent that the tap starts. Then a range and a
 * format are chosen and the job is started. The tests check the cut's length, container and codec,
 * that Cancel removes the partial file, and that a video with no sound opens no share screen. They
 * also check that the preview keeps playing when the screen is opened a second time. SongJob with
 * "Movies" makes the videos under Movies and collects outputs under
 * Download/MusicEditor/VideoToMp3.
 */
package com.music.editor.audioeditor.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.music_gallery.VideoToMp3VideoListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import testing.Fixtures;
import testing.SongJob;

@RunWith(RobolectricTestRunner.class)
public class VideoToMp3JobTest {
    @Rule
    public final SongJob job = new SongJob("Movies", "VideoToMp3");

    /** Opens the video list, taps the row of this video and opens the screen that the tap starts. */
    private ActivityController<VideoToMp3Activity> openFromList(File video) {
        VideoToMp3VideoListFragment list = Robolectric.buildActivity(VideoToMp3VideoListFragment.class).setup().get();
        ListView rows = list.findViewById(R.id.video_list);
        int row = -1;
        // videoList is the static list filled when the list screen is set up; a row matches when
        // its URI text equals the file path, and with duplicates the last match wins.
        for (int i = 0; i < VideoToMp3VideoListFragment.videoList.size(); i++) {
            if (String.valueOf(VideoToMp3VideoListFragment.videoList.get(i).getVideoUri()).equals(video.getPath())) {
                row = i;
            }
        }
        assertTrue("the video is listed", row >= 0);
        // performItemClick needs a row view, so one is built from the adapter for that position.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoToMp3Activity.class.getName(), next.getComponent().getClassName());
        // The "pos" extra carries the row index, so the editor reads the same entry from the
        // shared list.
        assertEquals(row, next.getIntExtra("pos", -1));
        return Robolectric.buildActivity(VideoToMp3Activity.class, next).setup();
    }

    @Test
    public void rangeOfVideoBecomesAudioInChosenFormatAndOpensShare() throws Exception {
        File video = Fixtures.video(new File(job.dir, "clip.mp4"), 10);
        // Each case is the extension chosen, the container name ffprobe reports and the audio
        // codec; a wav holds pcm_s16le samples.
        String[][] cases = {{"mp3", "mp3", "mp3"}, {"wav", "wav", "pcm_s16le"}};
        for (String[] c : cases) {
            VideoToMp3Activity screen = openFromList(video).get();
            // The range runs from 2000 to 7000 ms, so the output should be 7 − 2 = 5 s long,
            // checked within 0.3 s.
            screen.rangeSeekbar.slideTo(2000, 7000);
            // The mp3 case taps nothing, so it relies on mp3 being the format the screen starts
            // with.
            if (c[0].equals("wav")) {
                screen.wavLayout.performClick();
            }
            File out = job.output(SongJob.start(screen, screen.startButton, screen.progressDialog));
            assertTrue(out.getName().endsWith("." + c[0]));
            assertEquals(5.0, Fixtures.seconds(out), 0.3);
            assertEquals(c[1], Fixtures.probe(out, "format=format_name"));
            assertEquals(c[2], Fixtures.probe(out, "stream=codec_name", "a:0"));
            // The dialog must have closed by the time the share screen is started.
            assertFalse(screen.progressDialog.isShowing());
        }
    }

    @Test
    public void cancelDeletesPartialFileAndSilentVideoOpensNoShare() throws Exception {
        // A long video (made fast: a still picture and plain pcm sound), so the job is still writing when Cancel is tapped.
        File video = new File(job.dir, "long.mkv");
        // The job folder is not made by SongJob, and ffmpeg is run directly here, so the folder is
        // created first.
        job.dir.mkdirs();
        Fixtures.run("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i", "color=size=32x32:rate=1:duration=300",
                "-f", "lavfi", "-i", "sine=duration=300", "-c:a", "pcm_s16le", "-shortest", video.getPath());
        VideoToMp3Activity screen = openFromList(video).get();
        screen.startButton.performClick();
        // outputPath is read only after the tap, once the screen has set it for this job.
        File out = new File(screen.outputPath);
        // Waiting until bytes exist makes Cancel land while ffmpeg is still writing; waitFor also
        // runs the main looper so the job's callbacks can arrive.
        Fixtures.waitFor(() -> out.length() > 0, 20000);
        screen.cancelLayout.performClick();
        Fixtures.waitFor(() -> !screen.progressDialog.isShowing(), 20000);
        assertFalse(out.exists());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A video without sound: ffmpeg fails, nothing is left and no share screen opens.
        File silent = new File(job.dir, "silent.mp4");
        // Only a picture input is given, so the file has no audio stream for the conversion to
        // take.
        Fixtures.run("ffmpeg", "-v", "error", "-nostdin", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=3", silent.getPath());
        VideoToMp3Activity silentScreen = openFromList(silent).get();
        // start returns null here because the dialog closes without starting any activity.
        assertNull(SongJob.start(silentScreen, silentScreen.startButton, silentScreen.progressDialog));
        assertFalse(new File(silentScreen.outputPath).exists());
    }

    @Test
    public void screenOpenedAgainAfterLeavingPlaysPreviewPastFirstTick() throws Exception {
        File video = Fixtures.video(new File(job.dir, "clip.mp4"), 10);
        ActivityController<VideoToMp3Activity> first = openFromList(video);
        // The first screen is left by its back button and then taken through pause, stop and
        // destroy before the list is used again.
        first.get().backImage.performClick();
        first.pause().stop().destroy();

        VideoToMp3Activity screen = openFromList(video).get();
        // A real player prepared on the file is handed to the screen's own prepared listener,
        // standing for the moment the video finishes loading.
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getPath());
        player.prepare();
        shadowOf(screen.videoView).getOnPreparedListener().onPrepared(player);
        // Play is tapped only if the listener did not already start playback, so the screen ends
        // up playing either way.
        if (!screen.videoView.isPlaying()) {
            screen.playPauseImage.performClick();
        }
        screen.videoView.seekTo(3000);
        // Running the main looper for 1.6 s lets the screen's timed updates run at least once past
        // the first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue("still playing at 3 s of 10 s", screen.videoView.isPlaying());
        // The screen's own playState must also still read 1 while the video plays.
        assertEquals(1, screen.playState);
    }
}
