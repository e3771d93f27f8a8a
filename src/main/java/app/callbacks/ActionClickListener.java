/*
 * Handles clicks for many screens with one listener class: each constructor pairs a fixed action
 * id with the screen or fragment it was given, and onClick switches on that id, casts the target
 * back and runs its action. Most cases only go back, open the song list with an edit type, or
 * request permissions; one shares a video and three build FFmpeg commands. The merge,
 * remove-section and volume branches each pick a timestamped output file under
 * Download/MusicEditor, write the command and output path into fields of the target, show its
 * progress dialog, register a statistics callback and start FFmpeg asynchronously with a
 * completion callback.
 */
package app.callbacks;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.PermissionActivity;
import com.music.editor.audioeditor.activity.ShareVideoActivity;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;
import com.music.editor.audioeditor.compress.CompressActivity;
import com.music.editor.audioeditor.convert.ConvertActivity;
import com.music.editor.audioeditor.merge.MergeAudioActivity;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import com.music.editor.audioeditor.music_gallery.VideoToMp3VideoListFragment;
import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;
import com.music.editor.audioeditor.split.ObneVelActivity;
import com.music.editor.audioeditor.tageditor.TagEditor;
import com.music.editor.audioeditor.volume.VolumeAudioActivity;
import com.nabinbhandari.android.permissions.Permissions;

import app.audio.fragments.AudioRemoverFragment;
import app.audio.fragments.ConvertFragment;
import app.audio.fragments.RemoveSectionCreationFragment;
import app.audio.fragments.TrimCreationFragment;
import audio.listeners.RemoveSectionCompleteCallback;
import audio.listeners.RemoveSectionProgressCallback;
import audio.merge.MergeCompleteCallback;
import audio.merge.MergeProgressCallback;
import audio.volume.VolumeProgressCallback;
import audio.volumetask.VolumeCompleteCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chosen by the constructor from the target's type, 0 to 15, and read only by the switch in
     * onClick.
     */
    public final int actionId;
    /**
     * Kept as Object and cast back in onClick; both fields are final and set together, so each id
     * meets the target type its case expects.
     */
    public final Object target;

    public ActionClickListener(PermissionActivity activity) {
        this.actionId = 0;
        this.target = activity;
    }

    public ActionClickListener(ShareVideoActivity activity) {
        this.actionId = 1;
        this.target = activity;
    }

    public ActionClickListener(MuteAudioActivity activity) {
        this.actionId = 2;
        this.target = activity;
    }
    public ActionClickListener(CompressActivity activity) {
        this.actionId = 3;
        this.target = activity;
    }
    public ActionClickListener(ConvertActivity activity) {
        this.actionId = 4;
        this.target = activity;
    }
    public ActionClickListener(MergeAudioActivity activity) {
        this.actionId = 5;
        this.target = activity;
    }
    public ActionClickListener(SongListActivity activity) {
        this.actionId = 6;
        this.target = activity;
    }
    public ActionClickListener(VideoToMp3VideoListFragment fragment) {
        this.actionId = 7;
        this.target = fragment;
    }
    public ActionClickListener(RemoveSectionFragment fragment) {
        this.actionId = 12;
        this.target = fragment;
    }
    public ActionClickListener(ObneVelActivity activity) {
        this.actionId = 13;
        this.target = activity;
    }
    public ActionClickListener(TagEditor activity) {
        this.actionId = 14;
        this.target = activity;
    }
    public ActionClickListener(VolumeAudioActivity activity) {
        this.actionId = 15;
        this.target = activity;
    }
    /**
     * Ids 8 to 11 belong to the fragment constructors from here on; a new target type needs an
     * unused id and its own case, since unmatched ids fall to the default branch.
     */
    public ActionClickListener(AudioRemoverFragment fragment) {
        this.actionId = 8;
        this.target = fragment;
    }
    public ActionClickListener(ConvertFragment fragment) {
        this.actionId = 9;
        this.target = fragment;
    }
    public ActionClickListener(RemoveSectionCreationFragment fragment) {
        this.actionId = 10;
        this.target = fragment;
    }
    public ActionClickListener(TrimCreationFragment fragment) {
        this.actionId = 11;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return. Id 15 has no case of its own and is handled by default, which
        // casts the target to VolumeAudioActivity.
        switch (this.actionId) {
            case 0:
                PermissionActivity permissionActivity = (PermissionActivity) this.target;
                // Asks for audio recording and external storage read and write in one request;
                // only the granted outcome is handled, by PermissionGrantedCallback opening the
                // next screen.
                Permissions.check(permissionActivity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, null, null, new PermissionGrantedCallback(permissionActivity));
                return;
            case 1:
                ShareVideoActivity shareVideoActivity = (ShareVideoActivity) this.target;
                // Playback is paused and the play icon shown before sharing, so the button matches
                // the stopped player when the user comes back.
                if (shareVideoActivity.videoView.isPlaying()) {
                    shareVideoActivity.videoView.pause();
                    shareVideoActivity.playPauseImage.setImageResource(R.drawable.play_btn);
                }

                Uri videoUri = shareVideoActivity.videoUri;
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    // Only this one package can receive the intent. If that package is absent,
                    // startActivity throws ActivityNotFoundException and only a toast appears.
                    shareIntent.setPackage("com.instagram.android");
                    // Lets the receiving app read the content URI passed as EXTRA_STREAM without
                    // holding storage permission itself.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                    try {
                        shareVideoActivity.startActivity(shareIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(shareVideoActivity, "Install Instagram!", Toast.LENGTH_SHORT).show();
                    }
                return;
            // Cases 2, 3, 4, 6, 7, 13 and 14 do nothing but forward to the target's onBackPressed.
            case 2:
                MuteAudioActivity muteAudioActivity = (MuteAudioActivity) this.target;
                muteAudioActivity.onBackPressed();
                return;
            case 3:
                CompressActivity compressActivity = (CompressActivity) this.target;
                compressActivity.onBackPressed();
                return;
            case 4:
                ConvertActivity convertActivity = (ConvertActivity) this.target;
                convertActivity.onBackPressed();
                return;
            case 5:
                MergeAudioActivity mergeActivity = (MergeAudioActivity) this.target;
                // A fixed path on primary shared storage; mkdirs also creates the MusicEditor
                // parent when it is missing.
                File mergeDir = new File("/storage/emulated/0/Download/MusicEditor/AudioMerge");
                if (!mergeDir.exists()) {
                    mergeDir.mkdirs();
                }
                // File(parent, child) resolves the leading slash inside mergeDir. The timestamp
                // has one-second resolution, so two merges in the same second get the same name,
                // and -y below lets FFmpeg overwrite it.
                mergeActivity.outputPath = String.valueOf(new File(mergeDir, "/AudioMerge_" + new SimpleDateFormat("yyyyMMdd'_'HHmmss").format(new Date()) + ".mp3"));
                StringBuilder inputsText = new StringBuilder();
                // Two forms of the command are built together. mergeArguments is the list FFmpeg
                // actually runs, while inputsText only feeds the text stored in mergeCommand.
                ArrayList<String> mergeArguments = new ArrayList<>();
                // Songs are added in the order of the static selectedPaths list, which becomes
                // their order in the merged file; FFmpeg input indexes follow that order.
                int songIndex = 0;
                while (true) {
                    if (songIndex >= MergeSongListFragment.selectedPaths.size()) {
                        break;
                    }
                    String songPath = MergeSongListFragment.selectedPaths.get(songIndex);

                    inputsText.append("-i ");
                    inputsText.append("'" + songPath + "'");
                    inputsText.append(" ");
                    mergeArguments.add("-i");
                    mergeArguments.add(songPath);

                    songIndex++;
                }
                mergeArguments.add("-filter_complex");
                // Builds one [i:0] label per input, taking stream 0 of each file. For three songs
                // this gives [0:0][1:0][2:0]concat=n=3:v=0:a=1[out], joining them into one
                // audio-only stream named out.
                mergeArguments.add(java.util.stream.IntStream.range(0, songIndex).mapToObj(i -> "[" + i + ":0]").collect(java.util.stream.Collectors.joining()) + "concat=n=" + songIndex + ":v=0:a=1[out]");
                mergeArguments.add("-map");
                mergeArguments.add("[out]");
                mergeArguments.add("-strict");
                mergeArguments.add("-2");
                mergeArguments.add("-y");
                // -vn keeps video streams out of the mp3; the output path must stay the last
                // argument.
                mergeArguments.add("-vn");
                mergeArguments.add(mergeActivity.outputPath);
                String commandWithoutOutput = inputsText.toString() + "-filter_complex [0:0][1:0]concat=n=" + songIndex + ":v=0:a=1[out] -map [out] -strict -2 -y -vn ";
                mergeActivity.mergeCommand = commandWithoutOutput + mergeActivity.outputPath;
                String.valueOf(mergeActivity.getTotalDuration());
                // mergeDuration ends up as the total duration divided by 1000. For example, 95000 gives
                // 95.
                mergeActivity.mergeDuration = mergeActivity.getTotalDuration();
                mergeActivity.mergeDuration /= 1000;
                // Not cancelable, so Back cannot close the dialog while FFmpeg runs.
                mergeActivity.progressDialog.setCancelable(false);
                mergeActivity.progressDialog.show();
                // The statistics callback is registered before the run starts so progress from its
                // first frames reaches MergeProgressCallback.
                Config.enableStatisticsCallback(new MergeProgressCallback(mergeActivity));
                // The array form hands each path to FFmpeg as one argument, so paths with spaces
                // need no quoting, unlike the single-string commands of the other branches.
                FFmpeg.executeAsync(mergeArguments.toArray(new String[0]), new MergeCompleteCallback(mergeActivity));
                return;
            case 6:
                SongListActivity songListActivity = (SongListActivity) this.target;
                songListActivity.onBackPressed();
                return;
            case 7:
                VideoToMp3VideoListFragment videoListFragment = (VideoToMp3VideoListFragment) this.target;
                videoListFragment.onBackPressed();
                return;
            // Cases 8 to 11 differ only in the edit_type extra passed to SongListActivity, mute,
            // convert, remove or trim; the host activity is finished right after the launch.
            case 8:
                AudioRemoverFragment audioRemoverFragment = (AudioRemoverFragment) this.target;
                Intent muteIntent = new Intent(audioRemoverFragment.getContext(), SongListActivity.class);
                muteIntent.putExtra("edit_type", "mute");
                audioRemoverFragment.startActivity(muteIntent);
                audioRemoverFragment.getActivity().finish();
                return;
            case 9:
                ConvertFragment convertFragment = (ConvertFragment) this.target;
                Intent convertIntent = new Intent(convertFragment.getContext(), SongListActivity.class);
                convertIntent.putExtra("edit_type", "convert");
                convertFragment.startActivity(convertIntent);
                convertFragment.getActivity().finish();
                return;
            case 10:
                RemoveSectionCreationFragment removeSectionCreationFragment = (RemoveSectionCreationFragment) this.target;
                Intent removeIntent = new Intent(removeSectionCreationFragment.getContext(), SongListActivity.class);
                removeIntent.putExtra("edit_type", "remove");
                removeSectionCreationFragment.startActivity(removeIntent);
                removeSectionCreationFragment.getActivity().finish();
                return;
            case 11:
                TrimCreationFragment creationFragment = (TrimCreationFragment) this.target;
                Intent trimIntent = new Intent(creationFragment.getContext(), SongListActivity.class);
                trimIntent.putExtra("edit_type", "trim");
                creationFragment.startActivity(trimIntent);
                creationFragment.getActivity().finish();
                return;
            case 12:
                RemoveSectionFragment removeSectionFragment = (RemoveSectionFragment) this.target;
                // Same pause-and-icon step as the share branch, here on the static media player.
                if (RemoveSectionFragment.mediaPlayer.isPlaying()) {
                    RemoveSectionFragment.mediaPlayer.pause();
                    removeSectionFragment.playPauseButton.setImageResource(R.drawable.play_btn);
                }

                File removeSectionDir = new File("/storage/emulated/0/Download/MusicEditor/RemoveSection");
                if (!removeSectionDir.exists()) {
                    removeSectionDir.mkdirs();
                }

                // Same naming rule as the merge output: one-second timestamp, leading slash
                // resolved inside removeSectionDir.
                removeSectionFragment.outputPath = String.valueOf(new File(removeSectionDir, "/RemoveSection_" + new SimpleDateFormat("yyyyMMdd'_'HHmmss").format(new Date()) + ".mp3"));

                // Selection bounds are milliseconds and are truncated to whole seconds, so 12500
                // and 30900 become 12 and 30.
                long trimStart = TimeUnit.MILLISECONDS.toSeconds(removeSectionFragment.selectionStart);
                long trimEnd = TimeUnit.MILLISECONDS.toSeconds(removeSectionFragment.selectionEnd);
                SongListActivity.songs.get(removeSectionFragment.songPosition).getAudio_duration();
                // An end under one second counts as no selection: the end becomes the song's whole
                // length and the start 0, so the check below then always matches and only the
                // toast appears.
                if (trimEnd == 0) {
                    trimEnd = TimeUnit.MILLISECONDS.toSeconds(SongListActivity.songs.get(removeSectionFragment.songPosition).getAudio_duration());
                    SongListActivity.songs.get(removeSectionFragment.songPosition).getAudio_duration();
                    trimStart = 0;
                }
                // Compared in whole seconds: a start below 1000 ms and an end whose seconds equal
                // the song's length count as the whole song.
                if (trimEnd == TimeUnit.MILLISECONDS.toSeconds(SongListActivity.songs.get(removeSectionFragment.songPosition).getAudio_duration()) && trimStart == 0) {
                    Toast.makeText(removeSectionFragment, "Can't remove whole audio.", Toast.LENGTH_SHORT).show();
                } else {
                    // Keeps audio before trimStart and from trimEnd on, then joins the two parts.
                    // With 12 and 30 the result is the song minus seconds 12 to 30, encoded at
                    // 320k without video.
                    removeSectionFragment.removeCommand = "-i " + removeSectionFragment.quotedUri + " -filter_complex [0]atrim=end=" + trimStart + "[a];[0]atrim=start=" + trimEnd + "[b];[a][b]concat=n=2:v=0:a=1 -b:a 320k -vn " + removeSectionFragment.outputPath;
                    removeSectionFragment.processDialog.setCancelable(false);
                    removeSectionFragment.processDialog.show();
                    Config.enableStatisticsCallback(new RemoveSectionProgressCallback(removeSectionFragment));
                    // The string form is split into arguments by mobile-ffmpeg; the input goes in
                    // exactly as quotedUri holds it.
                    FFmpeg.executeAsync(removeSectionFragment.removeCommand, new RemoveSectionCompleteCallback(removeSectionFragment));
                }
                return;
            case 13:
                ObneVelActivity obneVelActivity = (ObneVelActivity) this.target;
                obneVelActivity.onBackPressed();
                return;
            case 14:
                TagEditor tagEditor = (TagEditor) this.target;
                tagEditor.onBackPressed();
                return;
            default:
                VolumeAudioActivity volumeActivity = (VolumeAudioActivity) this.target;
                if (VolumeAudioActivity.mediaPlayer.isPlaying()) {
                    VolumeAudioActivity.mediaPlayer.pause();
                    volumeActivity.playPauseButton.setImageResource(R.drawable.play_btn);
                }

                File volumeDir = new File("/storage/emulated/0/Download/MusicEditor/VolumeBooster");
                if (!volumeDir.exists()) {
                    volumeDir.mkdirs();
                }

                volumeActivity.outputPath = String.valueOf(new File(volumeDir, "/AudioVolume_" + new SimpleDateFormat("yyyyMMdd'_'HHmmss").format(new Date()) + ".mp3"));
                volumeActivity.quotedOutputPath = "'" + volumeActivity.outputPath;
                // volumeFactor and selectedBitrate go into the command as they are; with 1.5 and
                // 192k the filter scales the amplitude by 1.5 and libmp3lame encodes at 192
                // kbit/s.
                volumeActivity.volumeCommand = "-i " + volumeActivity.quotedUri + " -filter:a volume=" + volumeActivity.volumeFactor + " -acodec libmp3lame -b:a " + volumeActivity.selectedBitrate + " -vn " + volumeActivity.quotedOutputPath;

                volumeActivity.processDialog.setCancelable(false);
                volumeActivity.processDialog.show();
                // As in the merge branch, the statistics callback is set before the run starts.
                Config.enableStatisticsCallback(new VolumeProgressCallback(volumeActivity));
                FFmpeg.executeAsync(volumeActivity.volumeCommand, new VolumeCompleteCallback(volumeActivity));
                return;
        }
    }
}
