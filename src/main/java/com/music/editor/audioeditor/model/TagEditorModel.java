/*
 * Holds the six tag strings the tag editor reads and writes, as public fields with plain getters
 * and setters. No method checks or converts a value, so disc and track numbers stay text.
 */
package com.music.editor.audioeditor.model;

/**
 * The six tags the tag editor shows: title, artist, album, composer, disc and track number. A tag
 * the file lacks is "".
 */
public class TagEditorModel {
    /**
     * Because of these starting values, a fresh model never hands out null from a getter. Each
     * setter stores its argument unchanged, so a setter passed null would.
     */
    public String title = "";
    public String artist = "";
    public String album = "";
    public String composer = "";
    public String discNo = "";
    public String trackNo = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getDiscNo() {
        return discNo;
    }

    public void setDiscNo(String discNo) {
        this.discNo = discNo;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }
}
