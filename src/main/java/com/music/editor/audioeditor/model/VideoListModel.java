package com.music.editor.audioeditor.model;

import android.net.Uri;

/**
 * One video file of the video list: its title, length in milliseconds and the Uri made from the
 * file path.
 */
public class VideoListModel {
    public String videoTitle;
    public long videoDuration;
    public Uri videoUri;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
    }
}
