/*
 * Supplies the video-to-MP3 creation list with its layout, recycler view and button ids and the
 * VideoToMp3 folder, and gives its create button a ClickHandler bound to this fragment.
 */
package app.audio.fragments;

import android.view.View;

import app.bravevel.listener.ClickHandler;
import com.music.editor.audioeditor.R;

/**
 * Video to MP3 creations (Download/MusicEditor/VideoToMp3); the button opens the video list.
 */
public class VideoMp3CreationFragment extends CreationListFragment {

    public VideoMp3CreationFragment() {
        super(R.layout.fragment_video_mp3_creation_fragment,
                R.id.creation_video_mp3_recyclerview,
                R.id.video_mp3_createbtn, "VideoToMp3");
    }

    @Override
    public View.OnClickListener createListener() {
        return new ClickHandler(this);
    }
}
