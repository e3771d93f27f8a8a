/*
 * Sets up a screen for converting the song picked in SongListActivity to another audio format. It
 * reads the song's position from the launching intent, fills in a default output name, and keeps
 * the chosen format and bitrate in the fields format and bitrate. A progress dialog with a cancel
 * button is built in onCreate, and OK and back clicks go to handler objects given this activity.
 * Its banner code reads and writes the same static AppConfig.nativeAd as the compress screen, so
 * an ad loaded on one screen is shown again on the other.
 */
package com.music.editor.audioeditor.convert;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Settings are public fields set by the spinner listeners in onCreate. The dialog views and the
 * output path are also kept as fields.
 */
public class ConvertActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public EditText nameEdit;
    public RelativeLayout okButton;
    public ImageView backButton;
    public Spinner formatSpinner;
    public String bitrate;
    public String format;
    public Spinner bitrateSpinner;
    public int position;
    public File sourceFile;
    public long duration;
    /**
     * The cancel button builds a File from this path, so it must be set before the progress dialog
     * is shown.
     */
    public String outputPath;
    public String convertCommand;
    public RelativeLayout cancelButton;
    public TextView progressName;
    public TextView progressPercent;
    public String timestamp;
    public Dialog progressDialog;
    public String quotedOutputPath;
    public FrameLayout adLayout;


    @Override
    public void onBackPressed()
    {
        // The dispatcher handles the back press before AppConfig.backPressCount is incremented.
        getOnBackPressedDispatcher().onBackPressed();
        AppConfig.backPressCount++;
    }

    // Shows the cached native ad, or loads a new one into the given layout.
    public final void loadBanner(final Activity activity, final FrameLayout frameLayout) {
        // The container is emptied and the shimmer is shown up front. Only a loaded or cached ad
        // hides the shimmer again.
        frameLayout.removeAllViews();
        final RelativeLayout shimmer = findViewById(R.id.nativeBannerShimmer);
        shimmer.setVisibility(View.VISIBLE);
        // A null cache means a new request. Otherwise the cached ad is shown with no load call.
        if (AppConfig.nativeAd == null) {
            String adUnitId = AppConfig.nativeBannerAdId;
            Preconditions.checkNotNull(activity, "context cannot be null");
            fl client = hl.f.b;
            sw adapterCreator = new sw();
            Objects.requireNonNull(client);
            xl builder = (xl) new cl(client, activity, adUnitId, adapterCreator).d(activity, false);
            NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // Caching the ad here lets every later loadBanner call, on either screen, skip
                    // the request.
                    shimmer.setVisibility(View.GONE);
                    AppConfig.nativeAd = nativeAd;
                    View bannerView = ConvertActivity.this.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                    NativeAdView adView = (NativeAdView) bannerView.findViewById(R.id.ad_view);
                    ConvertActivity.this.populateAdView(AppConfig.nativeAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(bannerView);
                }
            };
            // A RemoteException from registering the listener is ignored, and the load proceeds
            // without it.
            try {
                builder.b1(new bz(nativeAdListener));
            } catch (RemoteException e) {
            }
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load leaves the cache empty and the placeholder showing, so the
                    // next resume retries.
                    AppConfig.nativeAd = null;
                    shimmer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked() {
                    // After a click the ad is discarded and a replacement request starts straight
                    // away.
                    AppConfig.nativeAd = null;
                    ConvertActivity.this.loadBanner(activity, frameLayout);
                    shimmer.setVisibility(View.VISIBLE);
                }
            };
            try {
                builder.Z3(new ik(adListener));
            } catch (RemoteException e2) {
            }
            AdLoader adLoader;
            try {
                // The fallback branch keeps adLoader definitely assigned when builder.b() throws.
                adLoader = new AdLoader(activity, builder.b(), qk.a);
            } catch (RemoteException e3) {
                yn emptyLoader = new yn();
                adLoader = new AdLoader(activity, new xn(emptyLoader), qk.a);
            }
            pn requestBuilder = new pn();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            qn request = new qn(requestBuilder);
            try {
                // Any RemoteException while sending is ignored, which leaves only the shimmer on
                // screen.
                adLoader.c.a0(adLoader.a.a(adLoader.b, request));
            } catch (RemoteException e4) {
            }
        } else {
            // Reuses the cached NativeAd object in a newly inflated banner view.
            shimmer.setVisibility(View.GONE);
            View bannerView = getLayoutInflater().inflate(R.layout.google_native_banner, null);
            NativeAdView adView = (NativeAdView) bannerView.findViewById(R.id.ad_view);
            populateAdView(AppConfig.nativeAd, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(bannerView);
        }
    }

    /**
     * Finds the media, headline, body and call-to-action views in the banner, registers each on
     * the ad view and fills in the ad's text.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // Media content is set only when a media view was registered.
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
        // Attaching the ad after the asset views are registered lets the ad view track those
        // views.
        adView.setNativeAd(nativeAd);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert);


        nameEdit = findViewById(R.id.convert_edittext);
        adLayout = findViewById(R.id.ad_layout);

        okButton = findViewById(R.id.ok_btn_convert);
        backButton = findViewById(R.id.back_convert);
        formatSpinner = findViewById(R.id.convertaudio_format_spinner);
        bitrateSpinner = findViewById(R.id.convertaudio_bitrate_spinner);
        // Falls back to index 0 without a "pos" extra. The value must index into
        // SongListActivity.songs.
        position = getIntent().getIntExtra("pos", DEFAULT_INDEX);
        // The source is a File built from the string form of the song's audio URI.
        sourceFile = new File(String.valueOf(SongListActivity.songs.get(this.position).getAudioUri()));
        duration = SongListActivity.songs.get(this.position).getAudio_duration();
        // The name takes the form "Audio Convert_", then an 8-digit date, an underscore and a
        // 6-digit time.
        timestamp = DateFormatter.formatNow(new SimpleDateFormat("yyyyMMdd'_'HHmmss"));
        String text = "Audio Convert_" + timestamp;
        nameEdit.setText(text);

        // Format labels are stored as they are, for example "mp3". The format field is null until
        // the spinner reports a selection.
        List<String> formatSet = new ArrayList();
        formatSet.add("mp3");
        formatSet.add("aac");
        formatSet.add("ogg");
        formatSet.add("wav");
        formatSet.add("m4a");
        ArrayAdapter<String> formatAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, formatSet);
        formatAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        formatSpinner.setAdapter(formatAdapter);
        formatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                format = adapterView.getItemAtPosition(i).toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Listed from highest to lowest, these labels already end in "k" and are stored untrimmed,
        // so picking "192k" sets bitrate to "192k".
        List<String> bitratesSet = new ArrayList();
        bitratesSet.add("320k");
        bitratesSet.add("256k");
        bitratesSet.add("192k");
        bitratesSet.add("160k");
        bitratesSet.add("128k");
        bitratesSet.add("96k");
        ArrayAdapter<String> bitrateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, bitratesSet);
        bitrateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        bitrateSpinner.setAdapter(bitrateAdapter);
        bitrateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                bitrate = adapterView.getItemAtPosition(i).toString();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // One dialog is created per activity with a transparent background, and its views are kept
        // for progress updates.
        this.progressDialog = new Dialog(this);
        WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, this.progressDialog.getWindow());
        this.progressDialog.setContentView(R.layout.process_command);
        this.cancelButton = this.progressDialog.findViewById(R.id.cancel_ffmpeg_process);
        this.progressName = this.progressDialog.findViewById(R.id.progress_name);
        this.progressPercent = this.progressDialog.findViewById(R.id.progress_percent);
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Stops FFmpeg, then removes any partial output. The toast appears only if a file
                // was found at outputPath.
                FFmpeg.cancel();
                File file = new File(ConvertActivity.this.outputPath);
                if (file.exists()) {
                    file.delete();
                    Toast.makeText(ConvertActivity.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Both clicks are delegated to handler objects that receive this activity.
        okButton.setOnClickListener(new ClickActionHandler(this));
        backButton.setOnClickListener(new ActionClickListener(this));
    }


    public void onResume() {
        super.onResume();
        // Runs on every resume, showing the shared cached ad or requesting a new one.
        loadBanner(this, adLayout);
    }
}
