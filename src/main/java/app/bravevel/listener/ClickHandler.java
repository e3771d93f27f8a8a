/*
 * Handles clicks for twelve editing screens through one listener class. Each constructor stores
 * its screen in target and fixes id, and onClick switches on id, casting target back to that
 * screen's type. The split and mute cases pause playback and prepare an output folder and path.
 * They then show a non-cancelable progress dialog, register an FFmpeg statistics callback and
 * start an asynchronous FFmpeg run whose completion callback gets the screen. Menu cases open a
 * list screen with an edit_type extra and finish the hosting activity. The selection cases count
 * MergeSongListFragment.selectedPaths before opening merge or mix, and the mix case reads both
 * files' durations before mixing.
 */
package app.bravevel.listener;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;
import com.music.editor.audioeditor.merge.MergeAudioActivity;
import com.music.editor.audioeditor.mixaudio.MixAudio;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import com.music.editor.audioeditor.music_gallery.VideoToMp3VideoListFragment;
import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;
import com.music.editor.audioeditor.split.ObneVelActivity;
import com.music.editor.audioeditor.trim.SongTrimActivity;
import com.music.editor.audioeditor.volume.VolumeAudioActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.action.DispatchCallback;
import obnevel.SplitCommandCallback;
import obnevel.SplitProgressCallback;
import app.audio.fragments.AudioMixFragment;
import app.audio.fragments.AudioReverseFragment;
import app.audio.fragments.MergeFragment;
import app.audio.fragments.SplitFragment;
import app.audio.fragments.VideoMp3CreationFragment;
import mute.MuteStatisticsCallback;

public final class ClickHandler implements View.OnClickListener {
    // Selects which screen's action onClick performs; set by the constructor used.
    public final int id;
    /**
     * The screen passed to the constructor. onClick reads and writes its fields, and its runtime
     * type must match id or the cast in onClick throws ClassCastException.
     */
    public final Object target;


    public ClickHandler(RemoveSectionFragment removeSectionFragment) {
        this.id = 8;
        this.target = removeSectionFragment;
    }
    public ClickHandler(ObneVelActivity splitActivity) {
        this.id = 9;
        this.target = splitActivity;
    }
    public ClickHandler(SongTrimActivity songTrimActivity) {
        this.id = 10;
        this.target = songTrimActivity;
    }
    public ClickHandler(VolumeAudioActivity volumeAudioActivity) {
        this.id = 11;
        this.target = volumeAudioActivity;
    }
    public ClickHandler(MuteAudioActivity muteAudioActivity) {
        this.id = 0;
        this.target = muteAudioActivity;
    }
    public ClickHandler(MixAudio mixAudio) {
        this.id = 1;
        this.target = mixAudio;
    }
    public ClickHandler(MergeSongListFragment mergeSongListFragment) {
        this.id = 2;
        this.target = mergeSongListFragment;
    }



    public ClickHandler(AudioMixFragment audioMixFragment) {
        this.id = 3;
        this.target = audioMixFragment;
    }
    public ClickHandler(AudioReverseFragment audioReverseFragment) {
        this.id = 4;
        this.target = audioReverseFragment;
    }
    public ClickHandler(MergeFragment mergeFragment) {
        this.id = 5;
        this.target = mergeFragment;
    }
    public ClickHandler(SplitFragment splitFragment) {
        this.id = 6;
        this.target = splitFragment;
    }
    public ClickHandler(VideoMp3CreationFragment videoMp3CreationFragment) {
        this.id = 7;
        this.target = videoMp3CreationFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in break or return, so no case falls into the next and the order of
        // the cases has no effect.
        switch (this.id) {
            case 9:
                ObneVelActivity splitActivity = (ObneVelActivity) this.target;
                // Playback is paused and the icon reset to play before the split starts, so the
                // screen shows a stopped player while processing.
                if (ObneVelActivity.mediaPlayer.isPlaying()) {
                    ObneVelActivity.mediaPlayer.pause();
                    splitActivity.playPauseButton.setImageResource(R.drawable.play_btn);
                }
                // The output folder is created on demand, and mkdirs also creates any missing
                // parent folders.
                File file = new File("/storage/emulated/0/Download/MusicEditor/AudioSplit");
                if (!file.exists()) {
                    file.mkdirs();
                }
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat("");
                String splitTimestamp = simpleDateFormat.format(new Date());
                // A zero playback position is refused with a toast and nothing is started. Any
                // other position becomes the split point.
                if (splitActivity.playbackPosition == 0) {
                    Toast.makeText(splitActivity, "Can't split audio at 0 postion.", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // Both part paths use one timestamp string, so the two outputs of a single
                    // split are named as a pair.
                    splitActivity.splitOutputPath = new File(file, "/ObneVel1_" + splitTimestamp + "").toString();
                    splitActivity.segmentOutputPath = new File(file, "/ObneVel2_" + splitTimestamp + "").toString();
                    SongListActivity.songs.get(splitActivity.songPosition).getAudio_duration();
                    // Converts milliseconds to whole seconds by truncation: 65,400 ms gives 65. A
                    // position from 1 to 999 ms passes the zero check but still yields 0 seconds.
                    splitActivity.splitSeconds =
                            TimeUnit.MILLISECONDS.toSeconds(splitActivity.playbackPosition);
                    splitActivity.processDialog.setCancelable(false);
                    splitActivity.processDialog.show();

                    // The callback is registered before the command starts, so statistics reported
                    // during this run reach the split screen.
                    Config.enableStatisticsCallback(
                            new SplitProgressCallback(splitActivity));

                    // The command is kept on the activity as well as passed to FFmpeg. It combines
                    // the quoted source, the split second and the first output path.
                    splitActivity.splitCommand = "" + splitActivity.quotedUri + "" + splitActivity.splitSeconds + "" + splitActivity.splitOutputPath;

                    FFmpeg.executeAsync("" + splitActivity.splitCommand + "",
                            new SplitCommandCallback(splitActivity));
                }
                break;
            case 8:
                RemoveSectionFragment removeSectionFragment = (RemoveSectionFragment) this.target;
                // Toggles playback: a playing player is paused and shows the play icon. Otherwise
                // it starts and the icon switches to pause.
                if (RemoveSectionFragment.mediaPlayer.isPlaying()) {
                    RemoveSectionFragment.mediaPlayer.pause();
                    removeSectionFragment.playPauseButton.setImageResource(R.drawable.play_btn);
                } else {
                    // With playState 2, playback restarts from selectionStart, cast to int
                    // milliseconds. The position counter is reset and the progress runnable is
                    // posted after 1 ms. playState then becomes 1, so later resumes skip the seek.
                    if (removeSectionFragment.playState == 2) {
                        RemoveSectionFragment.mediaPlayer.seekTo((int) removeSectionFragment.selectionStart);
                        RemoveSectionFragment.mediaPlayer.start();
                        removeSectionFragment.currentPositionMs = 0.0;
                        removeSectionFragment.handler.postDelayed(removeSectionFragment.progressRunnable , 1L);
                        removeSectionFragment.playState = 1;
                    } else {
                        RemoveSectionFragment.mediaPlayer.start();
                    }
                    removeSectionFragment.playPauseButton.setImageResource(R.drawable.pause_btn);
                }
                break;
            case 10:
                SongTrimActivity songTrimActivity = (SongTrimActivity) this.target;
                // The trim screen's button acts as Back, and the default branch does the same for
                // the volume screen.
                songTrimActivity.onBackPressed();
        break;
            // Id 11, set only by the VolumeAudioActivity constructor, has no case of its own and
            // lands here.
            default:
                VolumeAudioActivity volumeAudioActivity = (VolumeAudioActivity) this.target;
                volumeAudioActivity.onBackPressed();
        break;
            case 3:
                AudioMixFragment audioMixFragment = (AudioMixFragment) this.target;
                // Cases 3 to 7 open a list screen as an activity, then finish the hosting activity
                // so Back does not return to it. The edit_type extra tells the list which
                // operation follows, and case 7 sends none.
                Intent intent = new Intent(audioMixFragment.getContext(), MergeSongListFragment.class);
                intent.putExtra("edit_type", "mix");
                audioMixFragment.startActivity(intent);
                audioMixFragment.getActivity().finish();
            break;
            case 4:
                AudioReverseFragment audioReverseFragment = (AudioReverseFragment)
                        this.target;
                Intent reverseIntent = new Intent(audioReverseFragment.getContext(), SongListActivity.class);
                reverseIntent.putExtra("edit_type", "reverse");
                audioReverseFragment.startActivity(reverseIntent);
                audioReverseFragment.getActivity().finish();
        break;

            case 5:
                MergeFragment mergeFragment = (MergeFragment)
                        this.target;
                Intent mergeIntent = new Intent(mergeFragment.getContext(), MergeSongListFragment.class);
                mergeIntent.putExtra("edit_type", "merge");
                mergeFragment.startActivity(mergeIntent);
                mergeFragment.getActivity().finish();
            break;

            case 6:
                SplitFragment splitFragment = (SplitFragment)
                        this.target;
                Intent splitIntent = new Intent(splitFragment.getContext(), SongListActivity.class);
        splitIntent.putExtra("edit_type", "split");
        splitFragment.startActivity(splitIntent);
        splitFragment.getActivity().finish();
            break;

            case 7:
                VideoMp3CreationFragment videoMp3CreationFragment = (VideoMp3CreationFragment)
                        this.target;
                videoMp3CreationFragment.startActivity(new Intent(videoMp3CreationFragment.getContext(), VideoToMp3VideoListFragment.class));
                videoMp3CreationFragment.getActivity().finish();
            break;

            case 2:
                MergeSongListFragment mergeSongListFragment = (MergeSongListFragment) this.target;
                // editType picks the rule: merge needs at least two selected paths, mix exactly
                // two, and any other type returns without doing anything. With three songs
                // selected, merge proceeds but mix shows the toast.
                if (!mergeSongListFragment.editType.equals("merge")) {
                    if (!mergeSongListFragment.editType.equals("mix")) {
                        return;
                    }
                    if (MergeSongListFragment.selectedPaths.size() == 2) {
                        Intent mixAudioIntent = new Intent(mergeSongListFragment, MixAudio.class);
                        mergeSongListFragment.startActivity(mixAudioIntent);
                    } else {
                        Toast.makeText(mergeSongListFragment, "Choose only two songs.", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if (MergeSongListFragment.selectedPaths.size() >= 2) {
                    Intent mergeAudioIntent = new Intent(mergeSongListFragment, MergeAudioActivity.class);
                    mergeSongListFragment.startActivity(mergeAudioIntent);
                } else {
                    Toast.makeText(mergeSongListFragment, "Choose atleast two songs.", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case 1:
                MixAudio mixAudio = (MixAudio) this.target;
                try {
                    // The paths are taken in reverse. Index 1 becomes firstPath and file1, and
                    // index 0 becomes secondPath and file2, so duration1 belongs to the second
                    // selected song.
                    String firstPath = String.valueOf(MergeSongListFragment.selectedPaths.get(1));

                    String secondPath = String.valueOf(MergeSongListFragment.selectedPaths.get(0));


                    File file1 = new File(MergeSongListFragment.selectedPaths.get(1));

                    // Each retriever is released in finally, even when reading fails. A missing
                    // duration makes Long.parseLong throw NumberFormatException, which the outer
                    // catch takes.
                    MediaMetadataRetriever metaRetriever1 = new MediaMetadataRetriever();
                    try {
                        metaRetriever1.setDataSource(file1.getAbsolutePath());
                        mixAudio.duration1 = Long.parseLong(metaRetriever1.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    } finally {
                        metaRetriever1.release();
                    }
                    File file2 = new File(MergeSongListFragment.selectedPaths.get(0));

                    MediaMetadataRetriever metaRetriever2 = new MediaMetadataRetriever();
                    try {
                        metaRetriever2.setDataSource(file2.getAbsolutePath());
                        mixAudio.duration2 = Long.parseLong(metaRetriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    } finally {
                        metaRetriever2.release();
                    }
                    // "longest" keeps the larger duration and any other mode the smaller. With
                    // 180,000 and 120,000 ms, longest gives 180,000 and any other mode 120,000,
                    // and equal durations give that value either way.
                    if (mixAudio.durationMode.equals("longest")) {
                        if (mixAudio.duration1 <= mixAudio.duration2)
                            mixAudio.totalDuration = mixAudio.duration2;
                        else
                            mixAudio.totalDuration = mixAudio.duration1;
                    } else {
                        if (mixAudio.duration1 >= mixAudio.duration2)
                            mixAudio.totalDuration = mixAudio.duration2;
                        else
                            mixAudio.totalDuration = mixAudio.duration1;
                    }
                    mixAudio.mixAudio(firstPath, secondPath);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 0:
                MuteAudioActivity muteAudioActivity = (MuteAudioActivity) this.target;
                if (muteAudioActivity.mediaPlayer.isPlaying()) {
                    muteAudioActivity.mediaPlayer.pause();
                    muteAudioActivity.playPauseButton.setImageResource(R.drawable.play_btn);
                }

                // Mute output goes to its own folder, created on demand in the same way as the
                // split folder.
                File muteDir = new File("/storage/emulated/0/Download/MusicEditor/AudioMute");

                if (!muteDir.exists()) {
                    muteDir.mkdirs();
                }

                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("");
                String muteTimestamp = simpleDateFormat1.format(new Date());

                muteAudioActivity.outputPath = new File(muteDir, "/AudioMute_" + muteTimestamp + "").toString();
                muteAudioActivity.progressDialog.setCancelable(false);
                muteAudioActivity.progressDialog.show();

                // Both bounds are truncated to whole seconds, so a startMs of 5,500 gives 5.
                long startTimeSec = TimeUnit.MILLISECONDS.toSeconds(
                        muteAudioActivity.startMs);
                long endTimeSec = TimeUnit.MILLISECONDS.toSeconds(
                        muteAudioActivity.endMs);
                SongListActivity.songs.get(muteAudioActivity.songPosition).getAudio_duration();

                // No end selected: mute up to the end of the song.
                if (endTimeSec == 0) {
                    // For a song of 200,000 ms, the end becomes 200 seconds.
                    endTimeSec = TimeUnit.MILLISECONDS.toSeconds(
                            SongListActivity.songs.get(muteAudioActivity.songPosition).getAudio_duration());
                    SongListActivity.songs.get(muteAudioActivity.songPosition).getAudio_duration();
                }

                // The argument array carries the source URI, then the range as one "start,end"
                // string such as 5,200, with the output path last.
                String[] command = new String[]{
                        "",
                        "",
                        muteAudioActivity.audioUri,
                        "",
                        "" + startTimeSec + "," + endTimeSec + "",
                        "",
                        "",
                        "",
                        "48000",
                        "",
                        muteAudioActivity.outputPath
                };

                // As in the split case, statistics are routed to this screen before the
                // asynchronous run starts, and completion is reported to DispatchCallback with the
                // same activity.
                Config.enableStatisticsCallback(
                        new MuteStatisticsCallback(muteAudioActivity));


                FFmpeg.executeAsync(command, new DispatchCallback(muteAudioActivity));

                break;
        }
    }
}
