/*
 * Sets up a screen for compressing the song picked in SongListActivity. It reads the song's
 * position from the launching intent, fills in a default output name, and keeps the picked
 * bitrate, sample rate and channel count in the fields bitrate, sampleRate and channels. A
 * progress dialog with a cancel button is built in onCreate, and OK and back clicks are handed to
 * handler objects that receive this activity. A native ad banner is shown on every resume, and it
 * shares one cached ad with other screens through the static AppConfig.nativeAd.
 */
package com.music.editor.audioeditor.compress;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.music.editor.audioeditor.music_gallery.SongListActivity;

import db.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import app.action.DateFormatter;
import app.action.WindowColor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.callbacks.ActionClickListener;
import app.callbacks.ClickActionHandler;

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

/**
 * Settings live in public fields that the listeners in onCreate update as the user picks values.
 * The OK and back handlers are built with this activity itself.
 */
public class CompressActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public Spinner bitrateSpinner;
    public String bitrate;
    public ImageView backButton;
    public Spinner sampleRateSpinner;
    public String sampleRate;
    public RadioGroup channelGroup;
    public RelativeLayout okButton;
    public RadioButton selectedChannelButton;
    public Dialog progressDialog;
    public RelativeLayout cancelButton;
    public TextView progressName;
    public TextView progressPercent;
    /**
     * Path of the file being written. The cancel button deletes whatever exists there, so this
     * must hold a path before the progress dialog is shown; new File(null) throws.
     */
    public String outputPath;
    public String timestamp;
    public String compressCommand;
    public String quotedOutputPath;
    public long duration;
    public int position;
    public File sourceFile;
    public TextView nameEdit;
    public int channels;
    public FrameLayout adLayout;

    @Override
    public void onBackPressed()
    {
        // The dispatcher handles the press first. Then the static AppConfig.backPressCount counter
        // is bumped.
        getOnBackPressedDispatcher().onBackPressed();
        AppConfig.backPressCount++;
    }

    // Shows the cached native ad, or loads a new one into the given layout.
    public final void loadBanner(final Activity activity, final FrameLayout frameLayout) {
        // The layout is cleared and the shimmer placeholder shown before either branch, so the old
        // banner is gone while a new one is loading.
        frameLayout.removeAllViews();
        final RelativeLayout shimmer = findViewById(R.id.nativeBannerShimmer);
        shimmer.setVisibility(View.VISIBLE);
        // With no cached ad, a request is built and sent, and its result arrives later in the
        // listeners below. With a cached ad, the else branch reuses it at once and makes no load
        // call.
        if (AppConfig.nativeAd == null) {
            String adUnitId = AppConfig.nativeBannerAdId;
            Preconditions.checkNotNull(activity, "context cannot be null");
            fl client = hl.f.b;
            sw adapterCreator = new sw();
            Objects.requireNonNull(client);
            // The builder is made for this activity and ad unit id. Both listeners are attached to
            // it before the loader is built from it.
            xl builder = (xl) new cl(client, activity, adUnitId, adapterCreator).d(activity, false);
            NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // The shimmer is hidden and the ad is cached in the static field. Later
                    // loadBanner calls on this or another screen then take the cached branch
                    // instead of loading again.
                    shimmer.setVisibility(View.GONE);
                    AppConfig.nativeAd = nativeAd;
                    View bannerView = CompressActivity.this.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                    NativeAdView adView = (NativeAdView) bannerView.findViewById(R.id.ad_view);
                    CompressActivity.this.populateAdView(AppConfig.nativeAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(bannerView);
                }
            };
            // A RemoteException while registering is ignored, so the request still goes out
            // without this listener.
            try {
                builder.b1(new bz(nativeAdListener));
            } catch (RemoteException e) {
            }
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Clearing the cache makes the next loadBanner call send a fresh request. The
                    // shimmer stays in place of an ad.
                    AppConfig.nativeAd = null;
                    shimmer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked() {
                    // A clicked ad is dropped from the cache and a new one is requested at once,
                    // so the clicked ad is not reused.
                    AppConfig.nativeAd = null;
                    CompressActivity.this.loadBanner(activity, frameLayout);
                    shimmer.setVisibility(View.VISIBLE);
                }
            };
            try {
                builder.Z3(new ik(adListener));
            } catch (RemoteException e2) {
            }
            AdLoader adLoader;
            try {
                // If building throws, a fallback AdLoader is made from new objects, so adLoader is
                // always assigned before the request is sent.
                adLoader = new AdLoader(activity, builder.b(), qk.a);
            } catch (RemoteException e3) {
                yn emptyLoader = new yn();
                adLoader = new AdLoader(activity, new xn(emptyLoader), qk.a);
            }
            pn requestBuilder = new pn();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            qn request = new qn(requestBuilder);
            try {
                // Sends the request. If this throws, no callback follows and the shimmer stays
                // visible with no ad.
                adLoader.c.a0(adLoader.a.a(adLoader.b, request));
            } catch (RemoteException e4) {
            }
        } else {
            // On the cached path the shimmer is hidden at once, and a fresh banner view is
            // inflated around the same NativeAd object.
            shimmer.setVisibility(View.GONE);
            View bannerView = getLayoutInflater().inflate(R.layout.google_native_banner, null);
            NativeAdView adView = (NativeAdView) bannerView.findViewById(R.id.ad_view);
            populateAdView(AppConfig.nativeAd, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(bannerView);
        }
    }

    /**
     * Binds one NativeAd to the views of an inflated banner. Each asset view is found, registered
     * on the NativeAdView and filled with the matching ad text. setNativeAd comes last, after
     * every asset view is registered, so the ad view knows which view shows which asset.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // Media content is given only when a media view was found and registered.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(headline);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress);
        bitrateSpinner = findViewById(R.id.compressaudio_bitrate_spinner);
        channelGroup = findViewById(R.id.channel_radiogroup);

        adLayout = findViewById(R.id.ad_layout);
        sampleRateSpinner = findViewById(R.id.compressaudio_samplerate_spinner);
        okButton = findViewById(R.id.ok_btn_compress);
        backButton = findViewById(R.id.back_compress);

        nameEdit = findViewById(R.id.compress_edittext);
        // The stamp is an 8-digit date, an underscore and a 6-digit time, so the default name is
        // "Audio Compress_" followed by that stamp.
        timestamp = DateFormatter.formatNow(new SimpleDateFormat("yyyyMMdd'_'HHmmss"));
        // Defaults to 0 when the intent has no "pos" extra. It must be a valid index into
        // SongListActivity.songs, which the next two lines read.
        position = getIntent().getIntExtra("pos", DEFAULT_INDEX);
        duration = SongListActivity.songs.get(this.position).getAudio_duration();
        // The source file is made from the string form of the song's audio URI.
        sourceFile = new File(String.valueOf(SongListActivity.songs.get(position).getAudioUri()));
        String text = "Audio Compress_" + timestamp;
        nameEdit.setText(text);

        // Reads whichever button the layout checks at start. The listener below fires only on
        // later changes, so channels starts from that button.
        selectedChannelButton = findViewById(channelGroup.getCheckedRadioButtonId());
        // For example, a checked mono_channel gives 1, and any other checked button, stereo
        // included, gives 2.
        channels = selectedChannelButton.getId() == R.id.mono_channel ? 1 : 2;

        // Six fixed rates from 8000 to 48000 Hz. The listener reads the display label back, not a
        // number.
        final List<String> sampleRateSet = new ArrayList();
        sampleRateSet.add("8000 Hz");
        sampleRateSet.add("11025 Hz");
        sampleRateSet.add("22050 Hz");
        sampleRateSet.add("32000 Hz");
        sampleRateSet.add("44100 Hz");
        sampleRateSet.add("48000 Hz");
        ArrayAdapter<String> sampleRateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, sampleRateSet);
        sampleRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sampleRateSpinner.setAdapter(sampleRateAdapter);
        // sampleRate is set only in this listener, so it stays null until the spinner reports a
        // selection.
        sampleRateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sampleRate = adapterView.getItemAtPosition(i).toString();
                // Dropping the last three characters removes the space and "Hz": "8000 Hz" has 7
                // characters and becomes substring(0, 4), which is "8000".
                sampleRate = sampleRate.substring(0, sampleRate.length() - 3);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Bitrate labels end in "bps", and the listener cuts those letters off.
        List<String> bitRateSet = new ArrayList();
        bitRateSet.add("96kbps");
        bitRateSet.add("128kbps");
        bitRateSet.add("160kbps");
        bitRateSet.add("192kbps");
        bitRateSet.add("256kbps");
        bitRateSet.add("320kbps");
        ArrayAdapter<String> bitRateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, bitRateSet);
        bitRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        bitrateSpinner.setAdapter(bitRateAdapter);
        bitrateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                bitrate = adapterView.getItemAtPosition(i).toString();
                // Cutting three characters keeps the k suffix: "128kbps" has 7 characters and
                // becomes substring(0, 4), which is "128k", and "96kbps" becomes "96k". Until a
                // selection is reported, bitrate stays null.
                bitrate = bitrate.substring(0, bitrate.length() - 3);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The progress dialog is built once here with a transparent window background. Its name
        // and percent views are kept in fields for the progress text.
        this.progressDialog = new Dialog(this);
        WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, this.progressDialog.getWindow());
        this.progressDialog.setContentView(R.layout.process_command);
        this.cancelButton = this.progressDialog.findViewById(R.id.cancel_ffmpeg_process);
        this.progressName = this.progressDialog.findViewById(R.id.progress_name);
        this.progressPercent = this.progressDialog.findViewById(R.id.progress_percent);

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Cancels the running FFmpeg job, then deletes any partly written output at
                // outputPath. The toast shows only when a file existed there.
                FFmpeg.cancel();
                File file = new File(outputPath);
                if (file.exists()) {
                    file.delete();
                    Toast.makeText(CompressActivity.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        channelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Ids other than mono_channel and stereo_channel leave channels unchanged.
                if (i == R.id.mono_channel) {
                    channels = 1;
                }
                if (i == R.id.stereo_channel) {
                    channels = 2;
                }

            }
        });
        // OK and back clicks are handed to handler objects built with this activity.
        okButton.setOnClickListener(new ClickActionHandler(this));
        backButton.setOnClickListener(new ActionClickListener(this));
    }




    public void onResume() {
        super.onResume();
        // The banner is reloaded on each resume, so returning to the screen shows the cached ad or
        // starts a new request.
        loadBanner(this, adLayout);
    }
}
