/*
 * Plays the audio file whose path arrives in the intent extra "path", shows its name, a seek bar
 * with elapsed time and a visualizer bound to the player's session, and routes each button to a
 * shared listener class picked by an integer index. onCreate also starts an in-app review request.
 * Each onResume picks one ad placement from the AppConfig counters and IDs: a native banner, a big
 * native ad or a medium rectangle, and loaded ads are kept in static AppConfig fields for reuse.
 * onBackPressed releases the player and sets leavingScreen, which onPause reads so it does not
 * touch the released player.
 */
package com.music.editor.audioeditor.activity;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.music.editor.audioeditor.R;

import db.AppConfig;

import androidx.appcompat.app.AppCompatActivity;
import f.r_2;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.callbacks.DetailsClickListener;
import app.callbacks.ShareActionListener;
import app.callbacks.ShareAdCallback;
import app.callbacks.ShareClickListener;
import app.callbacks.ShareCompletionListener;
import app.callbacks.SharePreparedListener;

import o8.d_2;
import o8.f_2;
import o8.h_2;

import r8.k_2;

import review.ReviewFlowListener;

import v6.az;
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
 * Holds the player, the views and the ad containers as public fields, so the listener classes
 * built with this activity can reach them.
 */
public class ShareActivity extends AppCompatActivity {
    public static boolean fileDeleted;
    public TextView sharePathText;
    public ImageView playPauseButton;
    public TextView currentPositionText;
    public SeekBar audioSeekBar;
    public MediaPlayer mediaPlayer;
    public String filePath;
    /**
     * Last value reported by the seek bar. It is the same number handed to seekTo and formatTime,
     * so it is in milliseconds.
     */
    public int seekProgress;
    public ImageView whatsappButton;
    public ImageView detailsButton;
    public ImageView deleteButton;
    public ImageView moreAppButton;
    /**
     * Set only by onBackPressed. Once true, onPause leaves mediaPlayer alone, because by then it
     * has been released.
     */
    public boolean leavingScreen = false;
    public ImageView backButton;
    public ImageView homeButton;
    public int duration;
    public int currentPosition;
    public d_2 reviewManager;
    public Date lastModifiedDate;
    public String sizeText;
    public String fileName;
    public long lastModifiedMillis;
    public FrameLayout nativeAdLayout;
    public RelativeLayout nativeSmallContainer;
    public RelativeLayout nativeBigContainer;
    public FrameLayout nativeBannerLayout;
    public RelativeLayout nativeBigLayout;
    public RelativeLayout mediumRectangleLayout;

    /**
     * Bound to the player's audio session in onCreate, and only when playback set up without an
     * IOException.
     */
    public CircleLineVisualizer audioVisualizer;
    @Override
    public void onBackPressed() {
        // Playback is paused and stopped only when it is playing at this moment; the player is
        // released either way.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        // Set before the back press is dispatched, so the onPause that follows when the screen
        // closes sees it and skips the released player.
        leavingScreen = true;
        getOnBackPressedDispatcher().onBackPressed();
        // A static counter, so it keeps counting across screens and activity instances.
        AppConfig.backPressCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself if no application context is returned.
        Context context = applicationContext == null ? this : applicationContext;

        reviewManager = new d_2(new h_2(context));
        h_2 manager = reviewManager.a;

        // Request the in-app review flow
        r_2 logger = h_2.c;
        logger.t("requestInAppReview (%s)", manager.b);
        k_2 request;
        // With no manager.a, the request is built at once and handed the error object instead of
        // going through manager.a. Either way a request exists, so the listener below is attached
        // in both cases.
        if (manager.a == null) {
            logger.r("Play Store app is either not installed or not the official version");
            j8.a_2 reviewError = new j8.a_2(-1, 1);
            request = new k_2<>();
            request.d(reviewError);
        } else {
            r8.h_2 taskSource = new r8.h_2<>();
            manager.a.b(new f_2(manager, taskSource, taskSource), taskSource);
            request = taskSource.a;
        }
        // ReviewFlowListener gets this activity and runs when whichever request was built
        // completes.
        request.addOnCompleteListener(new ReviewFlowListener(this));

        sharePathText = findViewById(R.id.sharepath_textview);
        playPauseButton = findViewById(R.id.play_pause_imageview_share);
        currentPositionText = findViewById(R.id.current_share_pos);
        audioSeekBar = findViewById(R.id.audio_seekbar_share);
        whatsappButton = findViewById(R.id.whatsapp_share);
        detailsButton = findViewById(R.id.details_share);
        deleteButton = findViewById(R.id.delete_share);
        moreAppButton = findViewById(R.id.moreapp_share);
        backButton = findViewById(R.id.back_image);
        homeButton = findViewById(R.id.home_img);
        nativeBigLayout = findViewById(R.id.nativeBig);
        mediumRectangleLayout = findViewById(R.id.mediumRectangle);
        nativeBannerLayout = findViewById(R.id.ad_layout);
        nativeAdLayout = findViewById(R.id.adlayout1);
        nativeBigContainer = findViewById(R.id.nativeBigLayout);
        nativeSmallContainer = findViewById(R.id.nativeSmallLayout);
        audioVisualizer = findViewById(R.id.share_blast);
        mediaPlayer = new MediaPlayer();

        // Must not be null: new File(null) throws NullPointerException before any playback is set
        // up.
        filePath = getIntent().getStringExtra("path");


        String name = new File(filePath).getName();

        sharePathText.setText(name);
        try {
            // prepare() is synchronous, so playback starts as soon as the screen opens. On an
            // IOException the player stays unprepared, the icon is not switched to pause and no
            // visualizer session is set.
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.pause_btn);
            int audioSessionId = mediaPlayer.getAudioSessionId();
            // -1 is AudioManager.ERROR, so the visualizer is bound only to a real session id.
            if (audioSessionId != -1) {
                audioVisualizer.setAudioSessionId(audioSessionId);
            }

        } catch (IOException e) {
            e.printStackTrace();
            e.getMessage();
        }

        mediaPlayer.setOnPreparedListener(new SharePreparedListener(this));
        // Registered here, after start(). ShareCompletionListener receives this activity and is
        // called when playback reaches the end.
        mediaPlayer.setOnCompletionListener(new ShareCompletionListener(this));
        audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Runs for both user drags and programmatic changes. It only stores the value and
            // updates the time label; it does not seek.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekProgress = progress;
                currentPositionText.setText(formatTime(progress));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only once the finger is lifted, so a drag does not cause a seek for every
            // progress step.
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaPlayer.seekTo(seekProgress);
            }
        });
        // The second argument selects the action. One listener class serves several buttons, e.g.
        // ShareActionListener with 0, 1 and 2 for play/pause, delete and home.
        playPauseButton.setOnClickListener(new ShareActionListener(this, 0));
        whatsappButton.setOnClickListener(new ShareClickListener(this, 0));
        detailsButton.setOnClickListener(new DetailsClickListener(this, 0));
        deleteButton.setOnClickListener(new ShareActionListener(this, 1));
        moreAppButton.setOnClickListener(new ShareClickListener(this, 1));
        backButton.setOnClickListener(new DetailsClickListener(this, 1));
        homeButton.setOnClickListener(new ShareActionListener(this, 2));

    }
    @Override
    public void onResume() {
        super.onResume();

        // The test is strict: with adClickLimit 3, a clickCount of 3 still takes the else branch
        // and only 4 switches to the native banner.
        if (AppConfig.clickCount > AppConfig.adClickLimit) {

            nativeBigContainer.setVisibility(View.GONE);
            loadNativeBanner(ShareActivity.this, nativeBannerLayout);

        } else {
            // An empty medium rectangle ID means no medium rectangle is shown, and the big native
            // ad fills that area instead.
            if (AppConfig.mediumRectangleAdId.equals("")) {
                nativeSmallContainer.setVisibility(View.GONE);
                loadNativeAd(ShareActivity.this, nativeAdLayout);

                nativeBigLayout.setVisibility(View.VISIBLE);
                mediumRectangleLayout.setVisibility(View.GONE);
            } else {
                nativeBigLayout.setVisibility(View.GONE);
                mediumRectangleLayout.setVisibility(View.VISIBLE);
                RelativeLayout mediumRectangleContainer = findViewById(R.id.mediumRectangleContainer);
                // Until AppConfig.mediumRectangleLoaded is true, every onResume builds a new
                // AdView, replaces the container's contents with it and starts a new request. The
                // view is stored statically so a later screen can reuse it.
                if (!AppConfig.mediumRectangleLoaded) {

                    AppConfig.mediumRectangleAdView = new AdView(this);
                    AppConfig.mediumRectangleAdView.setAdUnitId(AppConfig.mediumRectangleAdId);
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = requestBuilder.build();
                    AppConfig.mediumRectangleAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    mediumRectangleContainer.removeAllViews();
                    mediumRectangleContainer.addView(AppConfig.mediumRectangleAdView);
                    AppConfig.mediumRectangleAdView.loadAd(adRequest);
                    AppConfig.mediumRectangleAdView.setAdListener(new ShareAdCallback(this));
                }
                else
                {
                    if (AppConfig.mediumRectangleAdView != null) {
                        // A View can have only one parent, and addView throws
                        // IllegalStateException if the cached view is still attached elsewhere,
                        // e.g. to a container from an earlier instance of this screen. So it is
                        // detached first.
                        if (AppConfig.mediumRectangleAdView.getParent() != null) {
                            ((ViewGroup) AppConfig.mediumRectangleAdView.getParent()).removeView(AppConfig.mediumRectangleAdView);
                        }

                        mediumRectangleContainer.addView(AppConfig.mediumRectangleAdView);
                    }
                }
            }
        }
    }
    /**
     * Loads once and caches the result in AppConfig.nativeBannerAd. Later calls inflate the cached ad
     * without a new request.
     */
    public final void loadNativeBanner(Activity activity, FrameLayout container) {

        // Clears the previous ad first, and the shimmer stays visible until an ad is shown.
        container.removeAllViews();
        RelativeLayout shimmerLayout = findViewById(R.id.nativeBannerShimmer);
        shimmerLayout.setVisibility(View.VISIBLE);

        if (AppConfig.nativeBannerAd == null) {
            String adUnitId = AppConfig.nativeBannerAdId;
            // Build the native ad loader for the banner unit
            Preconditions.checkNotNull(activity, "context cannot be null");
            fl clientFactory = hl.f.b;
            sw adapterCreator = new sw();
            Objects.requireNonNull(clientFactory);
            xl loaderBuilder = (xl) new cl(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
            NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // The first successful load hides the shimmer and stores the ad in the static
                    // cache. From then on calls take the cached branch below.
                    shimmerLayout.setVisibility(View.GONE);
                    AppConfig.nativeBannerAd = nativeAd;

                    View adLayout = getLayoutInflater().inflate(R.layout.google_native_banner, null);
                    NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                    populateSimpleNativeAd(AppConfig.nativeBannerAd, adView);
                    // Cleared again right before adding, so the container holds only this one
                    // inflated layout.
                    container.removeAllViews();
                    container.addView(adLayout);
                }
            };
            // If this throws, the exception is ignored and loading continues without this load
            // listener registered.
            try {
                loaderBuilder.b1(new bz(nativeAdListener));
            } catch (RemoteException e) {}
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Clearing the cache makes the next call send a new request, and the shimmer
                    // stays in place of the missing ad.
                    AppConfig.nativeBannerAd = null;
                    shimmerLayout.setVisibility(View.VISIBLE);
                    new StringBuilder("onAdFailedToLoad: ").append(loadAdError);
                }

                @Override
                public void onAdClicked() {
                    // A clicked ad is dropped from the cache and a new one is requested into the
                    // same container, so the clicked ad is not shown again.
                    AppConfig.nativeBannerAd = null;
                    loadNativeBanner(activity, container);
                    shimmerLayout.setVisibility(View.VISIBLE);
                }
            };
            try {
                loaderBuilder.Z3(new ik(adListener));
            } catch (RemoteException e) {}
            AdLoader adLoader;
            try {
                // If building the loader throws, an AdLoader built on xn(new yn()) is used
                // instead, so adLoader is never left null.
                adLoader = new AdLoader(activity, loaderBuilder.b(), qk.a);
            } catch (RemoteException e) {
                yn emptyLoader = new yn();
                adLoader = new AdLoader(activity, new xn(emptyLoader), qk.a);
            }
            pn requestParams = new pn();
            requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            qn adRequest = new qn(requestParams);
            try {
                // Sends the request. A RemoteException here is ignored, and the shimmer stays
                // visible.
                adLoader.c.a0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {}
        } else {
            // Cached path: no request is made, and the stored ad is inflated and shown right away.
            shimmerLayout.setVisibility(View.GONE);
            View adLayout = getLayoutInflater().inflate(R.layout.google_native_banner, null);
            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
            populateSimpleNativeAd(AppConfig.nativeBannerAd, adView);
            container.removeAllViews();
            container.addView(adLayout);
        }

    }

    /**
     * Same steps as loadNativeBanner, but it uses the shimmerLayout view, the AppConfig.nativeAd
     * cache, the google_native layout and the fuller populateNativeAd binding.
     */
    public final void loadNativeAd(Activity activity, FrameLayout container) {
        container.removeAllViews();
        RelativeLayout shimmerLayout = findViewById(R.id.shimmerLayout);
        shimmerLayout.setVisibility(View.VISIBLE);
        if (AppConfig.nativeAd == null) {
            String adUnitId = AppConfig.nativeAdId;
            // Build the native ad loader for the native unit
            Preconditions.checkNotNull(activity, "context cannot be null");
            fl clientFactory = hl.f.b;
            sw adapterCreator = new sw();
            Objects.requireNonNull(clientFactory);
            xl loaderBuilder = (xl) new cl(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
            NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    AppConfig.nativeAd = nativeAd;
                    shimmerLayout.setVisibility(View.GONE);
                    View adLayout = getLayoutInflater().inflate(R.layout.google_native, null);
                    NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                    populateNativeAd(AppConfig.nativeAd, adView);
                    container.removeAllViews();
                    container.addView(adLayout);
                }
            };
            try {
                loaderBuilder.b1(new bz(nativeAdListener));
            } catch (RemoteException e) {}
            AdListener adListener = new AdListener() {
                @Override
                public void onAdClicked() {
                    // As in the banner, a click clears the cache and reloads into the same
                    // container. Here the shimmer is shown before the reload starts.
                    AppConfig.nativeAd = null;
                    shimmerLayout.setVisibility(View.VISIBLE);
                    loadNativeAd(activity, container);

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    shimmerLayout.setVisibility(View.VISIBLE);
                    // The cache is cleared on failure, so the next onResume sends a new request.
                    AppConfig.nativeAd = null;
                    new StringBuilder("onAdFailedToLoad: ").append(loadAdError);
                }
            };
            try {
                loaderBuilder.Z3(new ik(adListener));
            } catch (RemoteException e) {}
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(activity, loaderBuilder.b(), qk.a);
            } catch (RemoteException e) {
                yn emptyLoader = new yn();
                adLoader = new AdLoader(activity, new xn(emptyLoader), qk.a);
            }
            pn requestParams = new pn();
            requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            qn adRequest = new qn(requestParams);
            try {
                adLoader.c.a0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {}
        } else {
            shimmerLayout.setVisibility(View.GONE);
            View adLayout = getLayoutInflater().inflate(R.layout.google_native, null);
            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
            populateNativeAd(AppConfig.nativeAd, adView);
            container.removeAllViews();
            container.addView(adLayout);
        }

    }

    /**
     * Binds every asset of the full layout: media, headline, body, call to action, icon, price and
     * store.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon uses GONE, so its space collapses. A missing price or store below uses
        // INVISIBLE, so their space in the layout is kept.
        if (((az) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((az) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // Called last, after every asset view has been set and filled.
        adView.setNativeAd(nativeAd);

    }

    @Override
    public void onPause() {
        super.onPause();

        // After onBackPressed the player is released, and calling isPlaying on a released
        // MediaPlayer throws IllegalStateException, so that case is skipped.
        if (!leavingScreen) {
            if (mediaPlayer != null) {
                try {
                    // The icon is switched to play because the onResume shown here does not
                    // restart playback.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        playPauseButton.setImageResource(R.drawable.play_btn);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from a player in a bad state is swallowed, and the
                    // icon stays as it was.
                    e.getMessage();
                }
            }
        }

    }


    /**
     * Banner version: binds only media, headline, body and call to action, because the banner
     * layout has no icon, price or store views.
     */
    public void populateSimpleNativeAd(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionButton = adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionButton);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);

    }

    /**
     * Returns "MM:SS", led by the hours from one hour up. Days are computed and then dropped, so
     * 3,725,000 ms (1 h 2 min 5 s) shows as "01:02:05", and 65,000 ms shows as "01:05". Negative
     * input returns "0".
     */
    public String formatTime(long millis) {
        if (millis < 0) {
            return "0";
        }
        // Whole days are removed first, so hours stays in 0 to 23. For 90,061,000 ms, one day
        // (86,400,000) is removed, 3,661,000 is left, and the result is "01:01:01".
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);

        // toSeconds truncates, so 59,999 ms gives 59 seconds and "00:59".
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

        String h = "";
        String m = "";
        String s = "";

        // Each part is padded to two digits, so 5 becomes "05" and 12 stays "12". Hours never goes
        // above 23, so it never needs more than two digits.
        if (hours < 10) {
            h = "0";
            h += hours;
        } else {
            h = "";
            h += hours;
        }

        if (minutes < 10) {
            m = "0";
            m += minutes;
        } else {
            m = "";
            m += minutes;
        }

        if (seconds < 10) {
            s = "0";
            s += seconds;
        } else {
            s = "";
            s += seconds;
        }

        if (h.equals("")) {
            h = "";
            h += hours;
        }
        if (m.equals("")) {
            m = "";
            m += minutes;
        }
        if (s.equals("")) {
            s = "";
            s += seconds;
        }
        // The hours lead minutes and seconds from one hour up
        return (hours > 0 ? h + ":" : "") + ((m) + ":" + s);
    }

}
