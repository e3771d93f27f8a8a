/*
 * Screen for editing one song's tags. It takes the song at its list position in
 * SongListActivity.songs and reads its title, artist, album, composer, disc and track tags with
 * jaudiotagger into a TagEditorModel. Each tag is shown in its own edit field, with an "N/A" hint
 * where the tag is blank. It also prefills an output name from the clock and picks an extension
 * from the path. The OK and back clicks go to ClickActionHandler and ActionClickListener, which
 * receive this activity. A process dialog can cancel FFmpeg, and each resume shows a native ad,
 * reusing the one cached in AppConfig.nativeAd.
 */
package com.music.editor.audioeditor.tageditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.model.TagEditorModel;
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import app.callbacks.ActionClickListener;
import app.callbacks.ClickActionHandler;

import db.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import v6.bz;
import v6.cl;
import v6.fl;
import v6.hl;
import v6.ik;
import v6.pn;
import v6.qk;
import v6.qn;
import v6.sw;
import v6.xl;
import v6.xn;
import v6.yn;

public class TagEditor extends AppCompatActivity {
    public ImageView backButton;
    public RelativeLayout cancelButton, okButton;
    public File sourceFile;
    public EditText albumEdit, artistEdit, composerEdit, diskEdit, filenameEdit, titleEdit, trackEdit;
    public TagEditorModel tagModel;
    public Dialog processDialog;
    public TextView progressName, progressPercent;
    public long durationMs;
    /**
     * Index into SongListActivity.songs taken from the "pos" extra; DEFAULT_INDEX (0) when the
     * extra is absent.
     */
    public int position;
    public String inputName;
    public String quotedOutputPath;
    public String newPath;
    public String basePath;
    public String tempPath;
    public String commandText;
    public String resultPath;
    public String mediaPath;
    /**
     * Path the process dialog's cancel button deletes after stopping FFmpeg.
     */
    public String outputPath;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Text from the yyyyMMdd_HHmmss pattern, 15 characters, used after "TagEditor_" in the
     * suggested file name.
     */
    public String timestamp;
    /**
     * One of .mp3, .aac, .m4a or .wav, chosen from the source path in onCreate.
     */
    public String fileExtension;
    public String filePath;
    public String title, artist, album, composer, disc, track;

    public FrameLayout adContainer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The counter lives in static AppConfig, so presses on every screen that increments it add
        // to one shared total.
        AppConfig.backPressCount++;
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_tag_editor);

        adContainer = findViewById(R.id.ad_layout);

        titleEdit = findViewById(R.id.title_edittext);
        filenameEdit = findViewById(R.id.filename_edittext);
        artistEdit = findViewById(R.id.artist_edittext);
        albumEdit = findViewById(R.id.album_edittext);
        composerEdit = findViewById(R.id.composer_edittext);
        diskEdit = findViewById(R.id.diskedittext);
        trackEdit = findViewById(R.id.track_edittext);
        backButton = findViewById(R.id.back_tageditor);
        okButton = findViewById(R.id.ok_btn_tageditor);
        // Both position and the song data come from the static list, so the list must already hold
        // an entry at this index when the screen opens.
        position = getIntent().getIntExtra("pos", DEFAULT_INDEX);
        sourceFile = new File(String.valueOf(SongListActivity.songs.get(position).getAudioUri()));
        durationMs = SongListActivity.songs.get(position).getAudio_duration();
        filePath = String.valueOf(sourceFile);

        // This empty model is replaced at the tag-reading step by either a filled model or null.
        this.tagModel = new TagEditorModel();

        Intent intent = getIntent();

        if (intent != null) {
            // Default kept when no listed extension appears in the path, so a ".flac" path still
            // gets ".mp3"; checks run in order and the first substring match wins, e.g. "/a/b.m4a"
            // gives ".m4a".
            this.fileExtension = ".mp3";
            if (filePath.contains(".mp3") || filePath.contains(".MP3")) {
                this.fileExtension = ".mp3";
            } else if (filePath.contains(".aac") || filePath.contains(".AAC")) {
                this.fileExtension = ".aac";
            } else if (filePath.contains(".m4a") || filePath.contains(".M4A")) {
                this.fileExtension = ".m4a";
            } else if (filePath.contains(".wav") || filePath.contains(".WAV")) {
                this.fileExtension = ".wav";
            }
            TagEditorModel tagEditorModel = new TagEditorModel();

            try {
                AudioFile audioFile = AudioFileIO.read(new File(filePath));
                Tag tag = audioFile.getTag();
                if (tag == null) {
                    // A file without a tag gets a default one attached in memory only, so every
                    // getFirst below reads from a non-null tag.
                    tag = audioFile.createDefaultTag();
                    audioFile.setTag(tag);
                }
                tagEditorModel.setTitle(tag.getFirst(FieldKey.TITLE));
                tagEditorModel.setComposer(tag.getFirst(FieldKey.COMPOSER));
                tagEditorModel.setArtist(tag.getFirst(FieldKey.ARTIST));
                tagEditorModel.setAlbum(tag.getFirst(FieldKey.ALBUM));
                tagEditorModel.setDiscNo(tag.getFirst(FieldKey.DISC_NO));
                tagEditorModel.setTrackNo(tag.getFirst(FieldKey.TRACK));
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
                // Any read failure, such as an unreadable or unsupported file, leaves the model
                // null, so all six fields keep their layout defaults.
                tagEditorModel = null;
            }

            this.tagModel = tagEditorModel;


            if (this.tagModel != null) {
                // An empty tag value becomes a hint rather than text, so the field stays empty for
                // input while still showing "N/A".
                if (tagModel.getTitle().equals("")) {
                    this.titleEdit.setHint("N/A");
                } else {
                    this.titleEdit.setText(this.tagModel.getTitle());
                }
                if (tagModel.getArtist().equals("")) {
                    artistEdit.setHint("N/A");
                } else {
                    this.artistEdit.setText(this.tagModel.getArtist());
                }
                if (tagModel.getAlbum().equals("")) {
                    this.albumEdit.setHint("N/A");
                } else {
                    this.albumEdit.setText(this.tagModel.getAlbum());
                }
                if (tagModel.getComposer().equals("")) {
                    this.composerEdit.setHint("N/A");
                } else {
                    this.composerEdit.setText(this.tagModel.getComposer());
                }
                if (tagModel.getDiscNo().equals("")) {
                    this.diskEdit.setHint("N/A");
                } else {
                    this.diskEdit.setText(this.tagModel.getDiscNo());
                }
                if (this.tagModel.getTrackNo().equals("")) {
                    this.trackEdit.setHint("N/A");
                } else {
                    this.trackEdit.setText(this.tagModel.getTrackNo());
                }

            }
            this.timestamp = new SimpleDateFormat("yyyyMMdd'_'HHmmss").format(new Date());
            // The user sees a name like TagEditor_ followed by the 15-character timestamp as the
            // editable default.
            this.filenameEdit.setText("TagEditor_" + timestamp);


            // Both handlers get the activity itself and work from its public fields.
            okButton.setOnClickListener(new ClickActionHandler(this));
            backButton.setOnClickListener(new ActionClickListener(this));
        }


        this.processDialog = new Dialog(this);
        // A transparent window background lets the process_command layout draw its own shape
        // without the default dialog frame.
        this.processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.processDialog.setContentView(R.layout.process_command);
        cancelButton = this.processDialog.findViewById(R.id.cancel_ffmpeg_process);
        progressName = this.processDialog.findViewById(R.id.progress_name);
        progressPercent = this.processDialog.findViewById(R.id.progress_percent);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FFmpeg is stopped before the partial output is removed; the toast only appears
                // when a file actually existed at outputPath.
                FFmpeg.cancel();
                File file = new File(TagEditor.this.outputPath);
                if (file.exists()) {
                    file.delete();
                    Toast.makeText(TagEditor.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Clears the container, then shows the shimmer placeholder while an ad is obtained. With no
     * cached ad it builds a loader whose loaded callback caches, inflates and shows the ad. With a
     * cached ad it inflates google_native_banner and fills it at once.
     */
    public final void loadNativeAd(Activity activity, FrameLayout containerBanner){

        containerBanner.removeAllViews();

        RelativeLayout nativeBannerShimmer = findViewById(R.id.nativeBannerShimmer);
        nativeBannerShimmer.setVisibility(View.VISIBLE);
        if (AppConfig.nativeAd == null) {
            // Builds the native ad loader, registers the listeners and requests an ad
            String unitId = AppConfig.nativeBannerAdId;
            Preconditions.checkNotNull(activity, "context cannot be null");
            fl adService = hl.f.b;
            sw adLoaderOptions = new sw();
            Objects.requireNonNull(adService);
            xl build = (xl) new cl(adService, activity, unitId, adLoaderOptions).d(activity, false);
            NativeAd.OnNativeAdLoadedListener onLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    nativeBannerShimmer.setVisibility(View.GONE);
                    // Caching in static AppConfig lets later screens and resumes reuse this ad
                    // instead of requesting a new one.
                    AppConfig.nativeAd = nativeAd;
                    LayoutInflater inflater = getLayoutInflater();
                    View bannerView = inflater.inflate(R.layout.google_native_banner, null);
                    NativeAdView adView = bannerView.findViewById(R.id.ad_view);

                    TagEditor.this.populateAdView(AppConfig.nativeAd, adView);
                    // Removing views again covers views added to the container between the request
                    // and this callback.
                    containerBanner.removeAllViews();
                    containerBanner.addView(bannerView);
                }
            };
            try {
                build.b1(new bz(onLoadedListener));
            } catch (RemoteException unused) {
            }
            AdListener eventListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adEvent) {
                    // After a failure the cache is cleared and the shimmer stays shown; the next
                    // onResume starts a new request.
                    AppConfig.nativeAd = null;
                    nativeBannerShimmer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked() {
                    // A clicked ad is dropped from the cache and a fresh one is requested right
                    // away, so the same ad is not shown again.
                    AppConfig.nativeAd = null;
                    loadNativeAd(activity, containerBanner);
                    nativeBannerShimmer.setVisibility(View.VISIBLE);
                }
            };
            try {
                build.Z3(new ik(eventListener));
            } catch (RemoteException unused2) {
            }
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(activity, build.b(), qk.a);
            } catch (RemoteException unused3) {
                // If building the loader throws, a loader built on yn and xn is used instead, so
                // the request step below still has an object to call.
                yn adCoreFallback = new yn();
                adLoader = new AdLoader(activity, new xn(adCoreFallback), qk.a);
            }
            // A fixed string is added to the builder's d list before the request parameters are
            // built from it.
            pn adRequestParamsBuilder = new pn();
            adRequestParamsBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            qn adRequestParams = new qn(adRequestParamsBuilder);
            try {
                // The request is sent through the loader's fields; a RemoteException is ignored,
                // which leaves the shimmer showing.
                adLoader.c.a0(adLoader.a.a(adLoader.b, adRequestParams));
            } catch (RemoteException unused4) {
            }
        } else {
            nativeBannerShimmer.setVisibility(View.GONE);
            View bannerView = getLayoutInflater().inflate(R.layout.google_native_banner, null);

            NativeAdView adView = bannerView.findViewById(R.id.ad_view);
            populateAdView(AppConfig.nativeAd, adView);
            containerBanner.removeAllViews();
            containerBanner.addView(bannerView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen either reuses the cached ad or
        // requests a new one.
        loadNativeAd(this,adContainer);

    }

    public void populateAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        // Media content is set only when the layout has an ad_media view; the scale type call
        // below still uses the looked-up view.
        if (nativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView headlineView = nativeAdView.findViewById(R.id.ad_headline);
        TextView bodyView = nativeAdView.findViewById(R.id.ad_body);
        Button callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Called after all asset views are registered, so the ad is attached to a view that
        // already knows its headline, body, media and action views.
        nativeAdView.setNativeAd(nativeAd);
    }
}
