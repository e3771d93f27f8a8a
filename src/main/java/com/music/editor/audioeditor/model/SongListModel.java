package com.music.editor.audioeditor.model;

import android.net.Uri;

/**
 * One audio file of the song lists: its title, artist, length in milliseconds and the Uri made
 * from the file path. selected is the merge list's check mark.
 */
public class SongListModel {
    public String audio_title;
    public String audio_artist;
    public long audio_duration;
    public Uri audioUri;
    public boolean selected;

    public String getAudio_title() {
        return audio_title;
    }

    public void setAudio_title(String audio_title) {
        this.audio_title = audio_title;
    }

    public void setAudio_artist(String audio_artist) {
        this.audio_artist = audio_artist;
    }

    public long getAudio_duration() {
        return audio_duration;
    }

    public void setAudio_duration(long audio_duration) {
        this.audio_duration = audio_duration;
    }

    public Uri getAudioUri() {
        return audioUri;
    }

    public void setAudioUri(Uri audioUri) {
        this.audioUri = audioUri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
