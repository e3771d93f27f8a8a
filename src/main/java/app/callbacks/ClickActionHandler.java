/*
 * Routes clicks from many editor screens through one listener. Each constructor stores its screen
 * as target and fixes an action code. onClick switches on that code, casts target back and runs
 * that screen's action: share a video to WhatsApp, go back, toggle audio playback, open the song
 * picker with an edit_type, or run an FFmpeg job. Before each FFmpeg job (compress, convert, tag
 * edit), the output path and command text are stored on the activity. Then its progress dialog is
 * shown, a statistics callback is registered in Config and FFmpeg.executeAsync starts with a
 * DispatchCallback.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.activity.ShareVideoActivity;
import com.music.editor.audioeditor.audio_motion.BririVoActivity;
import com.music.editor.audioeditor.audio_mute.MuteAudioActivity;
import com.music.editor.audioeditor.compress.CompressActivity;
import com.music.editor.audioeditor.convert.ConvertActivity;
import com.music.editor.audioeditor.merge.MergeAudioActivity;
import com.music.editor.audioeditor.mixaudio.MixAudio;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;
import com.music.editor.audioeditor.music_gallery.SongListActivity;
import com.music.editor.audioeditor.my_creation.MyCreationActivity;
import com.music.editor.audioeditor.remove_section.RemoveSectionFragment;
import com.music.editor.audioeditor.split.ObneVelActivity;
import com.music.editor.audioeditor.tageditor.TagEditor;
import com.music.editor.audioeditor.volume.VolumeAudioActivity;

import java.io.File;

import app.action.DispatchCallback;
import app.audio.fragments.AudioCompressFragment;
import app.audio.fragments.BririVoFragment;
import app.audio.fragments.TagEditorFragment;
import app.audio.fragments.VolumeBoosterCreationFragment;
import app.compress.CompressStatisticsCallback;
import app.convert.ConvertStatisticsCallback;
import app.tageditor.TagEditorStatisticsCallback;

/**
 * Instances never change after construction. The constructor overload the caller picks fixes both
 * target and action, so the cast in onClick matches the stored screen.
 */
public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Typed as Object so one field serves every screen. It is only read through the cast that
     * action selects.
     */
    public final Object target;
    /**
     * Seventeen codes, 0 to 16, one per constructor, set out of numeric order. Code 16 has no case
     * label and is handled by default.
     */
    public final int action;

    public ClickActionHandler(ShareVideoActivity target) {
        action = 0;
        this.target = target;
    }

    public ClickActionHandler(BririVoActivity target) {
        action = 1;
        this.target = target;
    }

    public ClickActionHandler(MuteAudioActivity target) {
        action = 2;
        this.target = target;
    }

    public ClickActionHandler(CompressActivity target) {
        action = 3;
        this.target = target;
    }

    public ClickActionHandler(ConvertActivity target) {
        action = 4;
        this.target = target;
    }

    public ClickActionHandler(MergeAudioActivity target) {
        action = 5;
        this.target = target;
    }

    public ClickActionHandler(MixAudio target) {
        action = 6;
        this.target = target;
    }



    public ClickActionHandler(MergeSongListFragment target) {
        action = 7;
        this.target = target;
    }

    /**
     * Code 10 follows 7 here. Codes 8, 9, 11 and 12 belong to the fragment constructors at the
     * end.
     */
    public ClickActionHandler(MyCreationActivity target) {
        action = 10;
        this.target = target;
    }

    public ClickActionHandler(RemoveSectionFragment target) {
        action = 13;
        this.target = target;
    }

    public ClickActionHandler(ObneVelActivity target) {
        action = 14;
        this.target = target;
    }

    public ClickActionHandler(TagEditor target) {
        action = 15;
        this.target = target;
    }

    public ClickActionHandler(VolumeAudioActivity target) {
        action = 16;
        this.target = target;
    }

    public ClickActionHandler(BririVoFragment target) {
        action = 8;
        this.target = target;
    }

    public ClickActionHandler(AudioCompressFragment target) {
        action = 9;
        this.target = target;
    }

    public ClickActionHandler(TagEditorFragment target) {
        action = 11;
        this.target = target;
    }

    public ClickActionHandler(VolumeBoosterCreationFragment target) {
        action = 12;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so no case falls through into the next.
        switch (this.action) {
            case 0:
                ShareVideoActivity shareVideoActivity = (ShareVideoActivity) this.target;
                // A playing video is paused before sharing to WhatsApp. The fixed package has no
                // handler when the app is absent, and then only a toast appears.
                if (shareVideoActivity.videoView.isPlaying()) {
                    shareVideoActivity.videoView.pause();
                    shareVideoActivity.playPauseImage.setImageResource(R.drawable.play_btn);
                }
                // videoUri is sent as the stream extra, and the read-grant flag lets the receiving
                // app open it.
                Uri uri = shareVideoActivity.videoUri;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.setPackage("com.whatsapp");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                try {
                    shareVideoActivity.startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(shareVideoActivity, "Install Whatsapp!", Toast.LENGTH_SHORT).show();
                }
                return;


            // Cases 1, 5, 6, 7, 10 and 13 only forward the click to the target's onBackPressed.
            case 1:
                BririVoActivity bririVoActivity = (BririVoActivity) this.target;
                bririVoActivity.onBackPressed();
                return;


            case 2:
                MuteAudioActivity muteAudioActivity = (MuteAudioActivity) this.target;
                // Pausing switches the icon to play and returns early, so the resume branches
                // below run only when nothing was playing.
                if (muteAudioActivity.mediaPlayer.isPlaying()) {
                    muteAudioActivity.mediaPlayer.pause();
                    muteAudioActivity.playPauseButton.setImageResource(R.drawable.play_btn);
                    return;
                }
                // When playerState is 2, playback restarts from startMs. The player seeks there,
                // playerPosition goes back to 0, progressRunnable is posted after 1 ms to restart
                // progress updates, and playerState becomes 1. In any other state, start() resumes
                // from where the player paused.
                if (muteAudioActivity.playerState == 2) {
                    muteAudioActivity.mediaPlayer.seekTo((int) muteAudioActivity.startMs);
                    muteAudioActivity.mediaPlayer.start();
                    muteAudioActivity.playerPosition = 0.0d;
                    muteAudioActivity.handler.postDelayed(muteAudioActivity.progressRunnable, 1);
                    muteAudioActivity.playerState = 1;
                } else {
                    muteAudioActivity.mediaPlayer.start();
                }
                // Both resume branches end by showing the pause icon.
                muteAudioActivity.playPauseButton.setImageResource(R.drawable.pause_btn);
                return;



            case 3:
                CompressActivity compressActivity = (CompressActivity) this.target;
                String audioChannelRaw = compressActivity.selectedChannelButton.getText().toString();
                // Quoted copy of the source path, used only in the command text
                // compressCommand. FFmpeg runs compressArgs, which need no quoting, so paths with
                // spaces work.
                String quotedCompressSource = "'" + compressActivity.sourceFile + "'";
                // The output folder is a fixed absolute path; mkdirs also creates MusicEditor and
                // any other missing parent folder.
                File compressDir = new File("/storage/emulated/0/Download/MusicEditor/AudioCompress");
                if (!compressDir.exists()) {
                    compressDir.mkdirs();
                }
                String compressFileName = compressActivity.nameEdit.getText().toString();
                if (compressFileName.equals("")) {
                    // Returning here leaves outputPath and the dialog untouched.
                    Toast.makeText(compressActivity, "Output name can not be empty.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // File folds the child's leading slash into the parent path, so the name "clip"
                // gives .../AudioCompress/clip.mp3. The output is mp3 whatever the source format
                // is.
                File compressOutput = new File(compressDir, "/" + compressFileName + ".mp3");
                compressActivity.outputPath = String.valueOf(compressOutput);
                compressActivity.quotedOutputPath = "'" + compressActivity.outputPath;
                // This string mirrors compressArgs with quoted paths: the same codec, plus channel
                // count (-ac), bitrate (-ab) and sample rate (-ar) taken from the activity.
                compressActivity.compressCommand = "-y -i " + quotedCompressSource + " -acodec libmp3lame -ac " + String.valueOf(compressActivity.channels) + " -ab " + compressActivity.bitrate + " -ar " + compressActivity.sampleRate + " -vn " + compressActivity.quotedOutputPath;
                // -y overwrites an existing file of the same name without asking. -vn drops any
                // video stream, so only audio re-encoded by libmp3lame is written.
                String[] compressArgs = new String[]{"-y", "-i", String.valueOf(compressActivity.sourceFile), "-acodec", "libmp3lame", "-ac", String.valueOf(compressActivity.channels), "-ab", String.valueOf(compressActivity.bitrate), "-ar", String.valueOf(compressActivity.sampleRate), "-vn", compressActivity.outputPath};
                // A dialog that can't be cancelled keeps back presses from closing it while the
                // job runs.
                compressActivity.progressDialog.setCancelable(false);
                compressActivity.progressDialog.show();
                // Config holds a single global statistics callback. Registering it just before
                // executeAsync points this job's progress at this activity and replaces any
                // earlier registration.
                Config.enableStatisticsCallback(new CompressStatisticsCallback(compressActivity));
                // executeAsync returns at once. The DispatchCallback bound to this activity
                // receives the result when FFmpeg finishes.
                FFmpeg.executeAsync(compressArgs, new DispatchCallback(compressActivity));
                return;


            case 4:
                ConvertActivity convertActivity = (ConvertActivity) this.target;
                // As in compress, the quoted source path appears only in the convertCommand text.
                String quotedConvertSource = "'" + convertActivity.sourceFile + "'";
                File outputDir = new File("/storage/emulated/0/Download/MusicEditor/AudioConvert");
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                String convertFileName = convertActivity.nameEdit.getText().toString();
                // Only a non-empty name is converted. An empty one skips the block and reaches the
                // toast below without touching outputPath.
                if (!convertFileName.isEmpty() && convertFileName.length() != 0) {
                    // The extension comes from format, for example "song" with "ogg" gives
                    // .../AudioConvert/song.ogg.
                    convertActivity.outputPath = String.valueOf(new File(outputDir, "/" + convertFileName + "." + convertActivity.format));
                    convertActivity.quotedOutputPath = "'" + convertActivity.outputPath;
                    String convertSource = String.valueOf(convertActivity.sourceFile);
                    String convertBitrate = String.valueOf(convertActivity.bitrate);
                    // Stays null when format matches none of the five branches below.
                    String[] convertArgs = null;
                    // Encoders per format: libmp3lame for mp3, libvorbis for ogg, and the built-in
                    // aac encoder for both aac and m4a. The wav branch names none, so FFmpeg uses
                    // its default codec for a .wav file. Each branch sets convertCommand and
                    // convertArgs to the same tokens.
                    if (convertActivity.format.equals("mp3")) {
                        convertActivity.convertCommand = "-y -i " + quotedConvertSource + " -acodec libmp3lame -ab " + convertActivity.bitrate + " -vn " + convertActivity.quotedOutputPath + "";
                        convertArgs = new String[]{"-y", "-i", convertSource, "-acodec", "libmp3lame", "-ab", convertBitrate, "-vn", convertActivity.outputPath};
                    } else if (convertActivity.format.equals("ogg")) {
                        convertActivity.convertCommand = "-y -i " + quotedConvertSource + " -acodec libvorbis -ab " + convertActivity.bitrate + " -vn " + convertActivity.quotedOutputPath + "";
                        convertArgs = new String[]{"-y", "-i", convertSource, "-acodec", "libvorbis", "-ab", convertBitrate, "-vn", convertActivity.outputPath};
                    } else if (convertActivity.format.equals("aac")) {
                        convertActivity.convertCommand = "-y -i " + quotedConvertSource + " -acodec aac -ab " + convertActivity.bitrate + " -vn " + convertActivity.quotedOutputPath + "";
                        convertArgs = new String[]{"-y", "-i", convertSource, "-acodec", "aac", "-ab", convertBitrate, "-vn", convertActivity.outputPath};
                    } else if (convertActivity.format.equals("wav")) {
                        convertActivity.convertCommand = "-y -i " + quotedConvertSource + " -ab " + convertActivity.bitrate + " -vn " + convertActivity.quotedOutputPath + "";
                        convertArgs = new String[]{"-y", "-i", convertSource, "-ab", convertBitrate, "-vn", convertActivity.outputPath};
                    } else if (convertActivity.format.equals("m4a")) {
                        convertActivity.convertCommand = "-y -i " + quotedConvertSource + " -acodec aac -ab " + convertActivity.bitrate + " -vn " + convertActivity.quotedOutputPath + "";
                        convertArgs = new String[]{"-y", "-i", convertSource, "-acodec", "aac", "-ab", convertBitrate, "-vn", convertActivity.outputPath};
                    }
                    // The dialog and statistics callback are set up the same way whether the array
                    // or the stored string is run.
                    convertActivity.progressDialog.setCancelable(false);
                    convertActivity.progressDialog.show();
                    Config.enableStatisticsCallback(new ConvertStatisticsCallback(convertActivity));
                    // Any format not listed builds no array. The convertCommand string already stored on
                    // the activity is run instead.
                    if (convertArgs != null) {
                        FFmpeg.executeAsync(convertArgs, new DispatchCallback(convertActivity));
                    } else {
                        FFmpeg.executeAsync(convertActivity.convertCommand, new DispatchCallback(convertActivity));
                    }
                    return;
                }
                Toast.makeText(convertActivity, "Filename can not be blank.", Toast.LENGTH_SHORT).show();
                return;


            case 5:

                MergeAudioActivity mergeAudioActivity = (MergeAudioActivity) this.target;
                mergeAudioActivity.onBackPressed();
                return;

            case 6:
                MixAudio mixAudio = (MixAudio) this.target;
                mixAudio.onBackPressed();
                return;


            case 7:

                MergeSongListFragment mergeSongListFragment = (MergeSongListFragment) this.target;
                mergeSongListFragment.onBackPressed();
                return;


            // Cases 8, 9, 11 and 12 open SongListActivity with an edit_type of motion, compress,
            // tag or volume. Each then finishes the fragment's host activity, so back does not
            // return to it.
            case 8:
                BririVoFragment bririVoFragment = (BririVoFragment) this.target;
                Intent motionIntent = new Intent(bririVoFragment.getContext(), SongListActivity.class);
                motionIntent.putExtra("edit_type", "motion");
                bririVoFragment.startActivity(motionIntent);
                bririVoFragment.getActivity().finish();
                return;



            case 9:

                AudioCompressFragment audioCompressFragment = (AudioCompressFragment) this.target;
                Intent compressIntent = new Intent(audioCompressFragment.getContext(), SongListActivity.class);
                compressIntent.putExtra("edit_type", "compress");
                audioCompressFragment.startActivity(compressIntent);
                audioCompressFragment.getActivity().finish();
                return;


            case 10:
                MyCreationActivity myCreationActivity = (MyCreationActivity) this.target;
                myCreationActivity.onBackPressed();
                return;


            case 11:
                TagEditorFragment tagEditorFragment = (TagEditorFragment) this.target;
                Intent tagIntent = new Intent(tagEditorFragment.getContext(), SongListActivity.class);
                tagIntent.putExtra("edit_type", "tag");
                tagEditorFragment.startActivity(tagIntent);
                tagEditorFragment.getActivity().finish();
                return;


            case 12:
                VolumeBoosterCreationFragment volumeBoosterCreationFragment = (VolumeBoosterCreationFragment) this.target;
                Intent volumeIntent = new Intent(volumeBoosterCreationFragment.getContext(), SongListActivity.class);
                volumeIntent.putExtra("edit_type", "volume");
                volumeBoosterCreationFragment.startActivity(volumeIntent);
                volumeBoosterCreationFragment.getActivity().finish();
                return;



            case 13:
                RemoveSectionFragment removeSectionFragment = (RemoveSectionFragment) this.target;
                removeSectionFragment.onBackPressed();
                return;


            case 14:
                ObneVelActivity obneVelActivity = (ObneVelActivity) this.target;
                // mediaPlayer is static on ObneVelActivity, so every instance toggles the same
                // player.
                if (ObneVelActivity.mediaPlayer.isPlaying()) {
                    ObneVelActivity.mediaPlayer.pause();
                    obneVelActivity.playPauseButton.setImageResource(R.drawable.play_btn);
                    return;
                }
                // start() resumes from the player's current position; no seek happens in this
                // case.
                ObneVelActivity.mediaPlayer.start();
                obneVelActivity.playPauseButton.setImageResource(R.drawable.pause_btn);
                return;


            case 15:
                TagEditor tagEditor = (TagEditor) this.target;
                // The quoted source path appears only in commandText; tagArgs below passes the raw
                // path.
                String quotedTagSource = "'" + tagEditor.sourceFile + "'";
                File tagDir = new File("/storage/emulated/0/Download/MusicEditor/TagEditor");
                if (!tagDir.exists()) {
                    tagDir.mkdirs();
                }
                String tagFileName = tagEditor.filenameEdit.getText().toString();
                // An empty name shows a toast and stops before any tag field or output path is
                // written.
                if (tagFileName.equals("")) {
                    Toast.makeText(tagEditor, "Output name can not be empty.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // fileExtension is appended as is, so it must carry its own dot. For example "mix"
                // with ".mp3" gives .../TagEditor/mix.mp3.
                File tagOutput = new File(tagDir, "/" + tagFileName + tagEditor.fileExtension);
                tagEditor.outputPath = String.valueOf(tagOutput);
                tagEditor.quotedOutputPath = "'" + tagEditor.outputPath;
                // Tag values are copied from the edit boxes at click time, so the job uses
                // whatever is shown when the button is pressed.
                tagEditor.title = tagEditor.titleEdit.getText().toString();
                tagEditor.artist = tagEditor.artistEdit.getText().toString();
                tagEditor.album = tagEditor.albumEdit.getText().toString();
                tagEditor.composer = tagEditor.composerEdit.getText().toString();
                tagEditor.disc = tagEditor.diskEdit.getText().toString();
                tagEditor.track = tagEditor.trackEdit.getText().toString();
                // progress_name is looked up in processDialog's own view tree, not in the activity
                // layout.
                tagEditor.progressName = tagEditor.processDialog.findViewById(R.id.progress_name);
                // commandText wraps each tag value in single quotes. tagArgs passes each key=value
                // as one argument, so spaces need no quoting and an empty box gives an empty tag,
                // such as title=.
                tagEditor.commandText = "-y -i " + quotedTagSource + " -metadata title='" + tagEditor.title + "' -metadata artist='" + tagEditor.artist + "' -metadata album='" + tagEditor.album + "' -metadata composer='" + tagEditor.composer + "' -metadata disc='" + tagEditor.disc + "' -metadata track='" + tagEditor.track + "' -c:a copy -c:s copy -vn " + tagEditor.quotedOutputPath;
                // -c:a copy and -c:s copy pass the audio and subtitle streams through without
                // re-encoding, so only the metadata changes. -vn leaves video streams out.
                String[] tagArgs = new String[]{"-y", "-i", String.valueOf(tagEditor.sourceFile),
                        "-metadata", "title=" + tagEditor.title,
                        "-metadata", "artist=" + tagEditor.artist,
                        "-metadata", "album=" + tagEditor.album,
                        "-metadata", "composer=" + tagEditor.composer,
                        "-metadata", "disc=" + tagEditor.disc,
                        "-metadata", "track=" + tagEditor.track,
                        "-c:a", "copy", "-c:s", "copy", "-vn", tagEditor.outputPath};
                tagEditor.processDialog.setCancelable(false);
                tagEditor.processDialog.show();
                Config.enableStatisticsCallback(new TagEditorStatisticsCallback(tagEditor));
                FFmpeg.executeAsync(tagArgs, new DispatchCallback(tagEditor));
                return;


            // Only code 16 reaches here, since every other code a constructor can set has its own
            // case.
            default:
                VolumeAudioActivity volumeAudioActivity = (VolumeAudioActivity) this.target;
                // This is the same toggle as case 14, on VolumeAudioActivity's static player. A
                // playing player is paused, shows the play icon and returns; otherwise it starts
                // and the pause icon shows.
                if (VolumeAudioActivity.mediaPlayer.isPlaying()) {
                    VolumeAudioActivity.mediaPlayer.pause();
                    volumeAudioActivity.playPauseButton.setImageResource(R.drawable.play_btn);
                    return;
                }
                VolumeAudioActivity.mediaPlayer.start();
                volumeAudioActivity.playPauseButton.setImageResource(R.drawable.pause_btn);
                return;

        }
    }
}
