/*
 * Plays the video whose file path arrives in the intent, with a play/pause toggle, a seek bar with
 * an elapsed-time label and share buttons, and fills ad slots around it. onCreate binds the views,
 * starts playback, builds a FileProvider content URI for sharing and attaches listeners. Once the
 * player is prepared, the duration is read and a progress updater is posted. onResume chooses the
 * ad format from screen heights that SplashActivity stored in AppConfig. Loaded native ads are
 * kept in AppConfig static fields, so later visits re-bind them without a new request, and a click
 * on an ad clears that cache and requests a new one.
 */
package com.music.editor.audioeditor.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.music.editor.audioeditor.R;

import db.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Objects;

import app.callbacks.ShareVideoClickListener;
import app.callbacks.ClickActionHandler;
import app.callbacks.ActionClickListener;
import app.callbacks.VideoProgressUpdater;
import app.callbacks.SeekBarListener;
import app.callbacks.ShareVideoAdListener;
import app.callbacks.SeekBarUtils;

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

public class ShareVideoActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Raw file path from the "video_path" extra; it feeds both the playback URI and the shareable
     * content URI.
     */
    public String videoPath;
    public ImageView playPauseImage, facebookButton, whatsappButton, instagramButton, moreAppsButton;
    public TextView pathText;
    /**
     * Content URI for other apps, under the authority package name plus ".provider"; FileProvider
     * throws if the file lies outside the paths that provider is configured for.
     */
    public Uri videoUri;
    public VideoView videoView;
    /**
     * Milliseconds, read from the VideoView when the player is prepared.
     */
    public int currentPosition;
    /**
     * seekProgress is the last seek bar value, treated as milliseconds and applied only when the
     * user lifts their finger.
     */
    public int duration, seekProgress;
    public SeekBar seekBar;
    public TextView currentPosText;
    /**
     * Receives the inflated native banner on screens shorter than AppConfig.minHeightForLargeAds.
     */
    public FrameLayout nativeBannerLayout;
    /**
     * Receives the big native ad when tall screens have no medium-rectangle ID.
     */
    public FrameLayout nativeAdLayout;
    public RelativeLayout nativeSmallContainer;
    /**
     * Hidden on short screens, where only the banner is loaded.
     */
    public RelativeLayout nativeBigContainer;
    public RelativeLayout nativeBigLayout;
    public RelativeLayout mediumRectangleLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_video);

        pathText = findViewById(R.id.sharevideopath_textview);

        playPauseImage = findViewById(R.id.play_pause_videoimageview_share);
        currentPosText = findViewById(R.id.current_share_pos);
        seekBar = findViewById(R.id.share_videoview_seekbar_share);
        videoView = findViewById(R.id.testVideoView);

        facebookButton = findViewById(R.id.share_video_facebook);
        whatsappButton = findViewById(R.id.share_video_whatsapp);
        instagramButton = findViewById(R.id.share_video_instagram);
        moreAppsButton = findViewById(R.id.share_video_moreapp);

        nativeBigLayout = findViewById(R.id.nativeBig);
        mediumRectangleLayout = findViewById(R.id.mediumRectangle);
        //google ads
        nativeBannerLayout = findViewById(R.id.ad_layout);
        nativeAdLayout = findViewById(R.id.adlayout1);
        nativeBigContainer = findViewById(R.id.nativeBigLayout);
        nativeSmallContainer = findViewById(R.id.nativeSmallLayout);

//==============================================DATA====================================================
        videoPath = getIntent().getStringExtra("video_path");
        Toast.makeText(ShareVideoActivity.this, "path " + videoPath, Toast.LENGTH_SHORT).show();
        // Playback is requested before the player is prepared, and the icon shows pause at once;
        // an exception here is only printed and setup continues.
        try {
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.start();
            playPauseImage.setImageResource(R.drawable.pause_btn);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        // The intent must carry a non-null video_path, because new File rejects null.
        File file = new File(videoPath);
        pathText.setText(file.getName());
        videoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(videoPath));
        // Duration is only known after preparation, so the timer and seek wiring wait for this
        // callback.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                currentPosition = videoView.getCurrentPosition();
                duration = videoView.getDuration();

                currentPosText.setText(formatTime(currentPosition));
                // The handler comes from SeekBarUtils, built from seekBar and duration; the
                // VideoProgressUpdater posted on it first runs one second after preparation.
                Handler handler = SeekBarUtils.createSeekHandler(seekBar, duration);

                handler.postDelayed(new VideoProgressUpdater(ShareVideoActivity.this, handler), 1000);
                // onPrepared runs after onCreate has returned, so this SeekBarListener takes the
                // place of the anonymous listener set below for the rest of playback.
                seekBar.setOnSeekBarChangeListener(new SeekBarListener(ShareVideoActivity.this));
            }
        });

        playPauseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle follows the player's real state rather than the icon, so both stay in
                // step even after completion.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPauseImage.setImageResource(R.drawable.play_btn);
                } else {
                    videoView.start();
                    playPauseImage.setImageResource(R.drawable.pause_btn);
                }
            }
        });


        // Until preparation, dragging updates the label on every step and seeks only once, when
        // tracking stops.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for programmatic progress changes too (fromUser false), so the label
                // also follows the timer.
                seekProgress = progress;
                String currentTime = formatTime(progress);
                currentPosText.setText(currentTime);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the last value reported during the drag; a tap with no movement seeks
                // to whatever progress was last recorded.
                videoView.seekTo(seekProgress);

            }
        });

        //==================================================LISTENER===========================================

        facebookButton.setOnClickListener(new ShareVideoClickListener(this, 0));
        whatsappButton.setOnClickListener(new ClickActionHandler(this));
        instagramButton.setOnClickListener(new ActionClickListener(this));
        // The same listener class serves Facebook with 0 and the more-apps button with 1; the int
        // tells the two apart.
        moreAppsButton.setOnClickListener(new ShareVideoClickListener(this, 1));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the icon resets on completion; the seek bar and time label keep their last
                // values.
                playPauseImage.setImageResource(R.drawable.play_btn);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: at density 3.0 the threshold is 700 × 3.0 = 2100 px, so a 1920 px display
        // counts as short and gets only the native banner.
        if (AppConfig.minHeightForLargeAds > AppConfig.displayHeight) {
            nativeBigContainer.setVisibility(View.GONE);
            loadNativeBanner(ShareVideoActivity.this, nativeBannerLayout);
        } else {
            // An empty medium-rectangle ID selects the big native ad; any other value selects an
            // AdView banner of MEDIUM_RECTANGLE size.
            if (AppConfig.mediumRectangleAdId.equals("")) {
                nativeSmallContainer.setVisibility(View.GONE);
                loadNativeAd(ShareVideoActivity.this, nativeAdLayout);
                nativeBigLayout.setVisibility(View.VISIBLE);
                mediumRectangleLayout.setVisibility(View.GONE);
            } else {
                nativeBigLayout.setVisibility(View.GONE);
                mediumRectangleLayout.setVisibility(View.VISIBLE);
                RelativeLayout mediumRectangleContainer = findViewById(R.id.mediumRectangleContainer);
                // While mediumRectangleLoaded is false, every resume creates and requests a new
                // AdView in place of the container's earlier one and stores it in AppConfig.
                if (!AppConfig.mediumRectangleLoaded) {
                    AppConfig.mediumRectangleAdView = new AdView(ShareVideoActivity.this);
                    AppConfig.mediumRectangleAdView.setAdUnitId(AppConfig.mediumRectangleAdId);

                    AdRequest adRequest = new AdRequest.Builder().build();

                    // Ad size and unit ID must both be set before loadAd, or AdView throws.
                    AppConfig.mediumRectangleAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    mediumRectangleContainer.removeAllViews();
                    mediumRectangleContainer.addView(AppConfig.mediumRectangleAdView);
                    AppConfig.mediumRectangleAdView.loadAd(adRequest);
                    AppConfig.mediumRectangleAdView.setAdListener(new ShareVideoAdListener(this));

                } else {
                    // The cached AdView may still sit in a container from an earlier instance of
                    // this screen; a View can have only one parent, so it is detached first, or
                    // addView would throw IllegalStateException.
                    if (AppConfig.mediumRectangleAdView != null) {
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
     * Called from onResume and again from onAdClicked. It clears the frame and shows the
     * placeholder, then either requests a new ad when AppConfig.nativeBannerAd is null or re-binds
     * the cached ad to a freshly inflated layout.
     */
    public final void loadNativeBanner(final Activity activity, final FrameLayout frameLayout) {
        frameLayout.removeAllViews();
        // The placeholder stays visible until an ad is bound, and is shown again after a failure
        // or a click.
        final RelativeLayout shimmerLayout = findViewById(R.id.nativeBannerShimmer);
        shimmerLayout.setVisibility(View.VISIBLE);

        if (AppConfig.nativeBannerAd == null) {
            String adUnitId = AppConfig.nativeBannerAdId;

            // Builds the native ad loader for this ad unit
            com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
            fl clientBroker = hl.f.b;
            sw adapterCreator = new sw();
            Objects.requireNonNull(clientBroker);
            // The loaded listener and the ad listener below are both handed to this builder before
            // the loader is created from it.
            xl loaderBuilder = (xl) new cl(clientBroker, activity, adUnitId, adapterCreator).d(activity, false);

            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    shimmerLayout.setVisibility(View.GONE);
                    // Caching happens before binding, so any later call to this method takes the
                    // cached branch without a network request.
                    AppConfig.nativeBannerAd = nativeAd;
                    View adLayout = getLayoutInflater()
                            .inflate(R.layout.google_native_banner, null);
                    NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                    populateNativeBanner(AppConfig.nativeBannerAd, adView);
                    // The frame is cleared again before adding, so it never holds more than one ad
                    // layout.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adLayout);
                }
            };
            // Loader setup failures are ignored
            try {
                loaderBuilder.b1(new bz(loadedListener));
            } catch (RemoteException e) {
            }

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // On failure the cache stays empty and no retry follows here; the next call,
                    // for example from onResume, requests again.
                    AppConfig.nativeBannerAd = null;
                    shimmerLayout.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    sb.append("onAdFailedToLoad: ").append(loadAdError);
                }

                @Override
                public void onAdClicked() {
                    // The recursive call empties the frame, removing the clicked ad view, and
                    // requests a new ad because the cache is now null.
                    AppConfig.nativeBannerAd = null;
                    loadNativeBanner(activity, frameLayout);
                    shimmerLayout.setVisibility(View.VISIBLE);
                }
            };
            try {
                loaderBuilder.Z3(new ik(adListener));
            } catch (RemoteException e) {
            }

            AdLoader adLoader;
            try {
                // Both branches assign adLoader, so the request below always has a loader even
                // when building from loaderBuilder throws.
                adLoader = new AdLoader(activity, loaderBuilder.b(), qk.a);
            } catch (RemoteException e) {
                yn fallbackLoader = new yn();
                adLoader = new AdLoader(activity, new xn(fallbackLoader), qk.a);
            }

            pn requestBuilder = new pn();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            qn adRequestData = new qn(requestBuilder);
            try {
                adLoader.c.a0(adLoader.a.a(adLoader.b, adRequestData));
            } catch (RemoteException e) {
            }


        } else {
            // The same cached NativeAd object is bound to a new NativeAdView on every visit; only
            // the layout is new.
            shimmerLayout.setVisibility(View.GONE);
            View adLayout = getLayoutInflater().inflate(R.layout.google_native_banner, null);
            NativeAdView nativeAdView = adLayout.findViewById(R.id.ad_view);
            populateNativeBanner(AppConfig.nativeBannerAd, nativeAdView);
            frameLayout.removeAllViews();
            frameLayout.addView(adLayout);
        }

    }

    /**
     * Same flow as loadNativeBanner, with the big native layout, the shimmerLayout placeholder and
     * AppConfig.nativeAd as the cache.
     */
    public final void loadNativeAd(final Activity activity, final FrameLayout frameLayout) {
        frameLayout.removeAllViews();
        final RelativeLayout shimmerLayout = findViewById(R.id.shimmerLayout);
        shimmerLayout.setVisibility(View.VISIBLE);

        // SplashActivity sets this cache to null at every launch, so the first visit after
        // start-up always requests.
        if (AppConfig.nativeAd == null) {
            String adUnitId = AppConfig.nativeAdId;

            // Builds the native ad loader for this ad unit
            com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
            fl clientBroker = hl.f.b;
            sw adapterCreator = new sw();
            Objects.requireNonNull(clientBroker);
            xl loaderBuilder = (xl) new cl(clientBroker, activity, adUnitId, adapterCreator).d(activity, false);

            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    AppConfig.nativeAd = nativeAd;
                    shimmerLayout.setVisibility(View.GONE);
                    View adLayout = getLayoutInflater().inflate(R.layout.google_native, null);
                    NativeAdView nativeAdView = adLayout.findViewById(R.id.ad_view);
                    populateNativeAd(AppConfig.nativeAd, nativeAdView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adLayout);
                }
            };
            // Loader setup failures are ignored
            try {
                loaderBuilder.b1(new bz(loadedListener));
            } catch (RemoteException e) {
            }

            // As in the banner method, a click clears the cache and reloads, and a failure leaves
            // the placeholder showing until the next call.
            AdListener adListener = new AdListener() {

                @Override
                public void onAdClicked() {
                    AppConfig.nativeAd = null;
                    shimmerLayout.setVisibility(View.VISIBLE);
                    loadNativeAd(activity, frameLayout);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    shimmerLayout.setVisibility(View.VISIBLE);
                    AppConfig.nativeAd = null;
                    StringBuilder sb = new StringBuilder();
                    sb.append("onAdFailedToLoad: ").append(loadAdError);
                }

            };
            try {
                loaderBuilder.Z3(new ik(adListener));
            } catch (RemoteException e) {
            }

            AdLoader adLoader;
            try {
                adLoader = new AdLoader(activity, loaderBuilder.b(), qk.a);
            } catch (RemoteException e) {
                yn fallbackLoader = new yn();
                adLoader = new AdLoader(activity, new xn(fallbackLoader), qk.a);
            }

            pn requestBuilder = new pn();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            qn adRequestData = new qn(requestBuilder);
            try {
                adLoader.c.a0(adLoader.a.a(adLoader.b, adRequestData));
            } catch (RemoteException e) {
            }


        } else {
            shimmerLayout.setVisibility(View.GONE);
            View adLayout = getLayoutInflater().inflate(R.layout.google_native, null);
            NativeAdView nativeAdView = adLayout.findViewById(R.id.ad_view);
            populateNativeAd(AppConfig.nativeAd, nativeAdView);
            frameLayout.removeAllViews();
            frameLayout.addView(adLayout);
        }

    }

    /**
     * Binds media, headline, body, call to action, icon, price and store to the inflated layout.
     * setNativeAd runs last, after every asset view has been registered on adView.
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
        az nativeAdImpl = (az) nativeAd;

        // A null c hides the icon view; otherwise the drawable c.b is set on it and the view is
        // made visible.
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);

            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the price view's space, so the layout does not
            // shift between ads with and without a price.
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

        adView.setNativeAd(nativeAd);

    }

    /**
     * Binds only media, headline, body and call to action, the views the banner layout uses; icon,
     * price and store are never set here.
     */
    public void populateNativeBanner(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);


        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyTextView = adView.findViewById(R.id.ad_body);
        Button callToActionButton = adView.findViewById(R.id.ad_call_to_action);

        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyTextView);
        adView.setCallToActionView(callToActionButton);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);

    }

    // Convert milliseconds to a formatted time
    public String formatTime(int milliseconds) {
        // Integer division truncates, and minutes are not capped at 60. For example, 125000 ms
        // gives 125 s, which becomes "02:05", and 3725000 ms gives "62:05".
        int seconds = milliseconds / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }
}
