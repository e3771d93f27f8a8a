package com.music.editor.audioeditor.model;

/**
 * The six tags the tag editor shows: title, artist, album, composer, disc and track number. A tag
 * the file lacks is "".
 */
public class TagEditorModel {
    public String titel = "";
    public String artist = "";
    public String album = "";
    public String composer = "";
    public String diskno = "";
    public String trakno = "";

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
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

    public String getDiskno() {
        return diskno;
    }

    public void setDiskno(String diskno) {
        this.diskno = diskno;
    }

    public String getTrakno() {
        return trakno;
    }

    public void setTrakno(String trakno) {
        this.trakno = trakno;
    }
}
