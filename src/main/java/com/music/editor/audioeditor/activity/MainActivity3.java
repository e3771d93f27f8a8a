/*
 * Runs the app's home screen. onCreate binds the feature buttons to click listeners. When a
 * network is available it starts an update check and the remote ad-config fetch; otherwise it
 * shows a blocking no-internet dialog and registers NetworkReceiver, which cancels the dialog and
 * starts the fetch once connectivity returns. The ad slot is chosen the same way in onResume and
 * after the fetch: past the click limit the native banner, otherwise the medium rectangle when its
 * unit id is set, else the big native ad. Loaded ads are cached in static AppConfig fields, so
 * later calls and later activity instances reuse them instead of requesting again.
 */
package com.music.editor.audioeditor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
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

import androidx.appcompat.app.AppCompatActivity;

import app.action.WindowColor;
import app.callbacks.MainActivityClickListener;
import app.callbacks.MainDialogCancelListener;
import app.callbacks.MainFeatureClickListener;
import app.callbacks.MainMenuClickListener;
import app.callbacks.MainEditorClickListener;
import app.callbacks.NoOpClickListener;
import app.callbacks.UpdateDialogListener;

import db.AppConfig;
import db.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.Volley;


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
 * All ad ids, counters, cached ads and the configLoaded flag live in static AppConfig fields, so
 * every instance of this activity reads and writes the same state.
 */
public class MainActivity3 extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * These containers are shown or hidden by the ad-slot choice; nativeBigContainer and
     * nativeSmallContainer are hidden in opposite branches of that choice.
     */
    public RelativeLayout mainRelativeLayout, bottomSheetLayout, nativeBigContainer, nativeSmallContainer, nativeBigLayout,
            mediumRectangleLayout;
    public LinearLayout settingsLayout;
    /**
     * Non-null only after the offline branch of onCreate created it; onDestroy relies on that to
     * decide whether to unregister.
     */
    public NetworkReceiver networkReceiver;
    public ImageView myCreationButton,

    volumeBoosterButton, bririVoButton, splitAudioButton,
            muteAudioButton, mixAudioButton, removeSectionButton,
            audioReverseButton, audioCompressButton, moreButton, tagEditorButton;
    public LottieAnimationView mergeAudioButton, videoToMp3Button, trimAudioButton, audioConvertButton;
    /**
     * Created only in the offline branch of onCreate; NetworkReceiver cancels it, and that branch
     * is the only one that registers the receiver.
     */
    public Dialog noInternetDialog;
    public FrameLayout nativeBannerLayout, nativeAdLayout;

    /**
     * Registered only while the activity started offline, and it stays registered until onDestroy,
     * so it handles every later Wi-Fi or connectivity broadcast, not just the first.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        public boolean initialReceive = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (this.initialReceive) {
                this.initialReceive = false;
            }
            // Either radio counts as connected, but AppConfig.isNetworkAvailable must also agree
            // before the dialog is cancelled.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Devices without a given radio report null for that network type
            if (((wifiNetwork != null && wifiNetwork.isAvailable())
                    || (mobileNetwork != null && mobileNetwork.isAvailable()))
                    && AppConfig.isNetworkAvailable(MainActivity3.this)) {
                // Cancelling, rather than dismissing, also fires the MainDialogCancelListener
                // installed in onCreate.
                noInternetDialog.cancel();
                // configLoaded is set only after a reply has been parsed, so a fetch that failed
                // or was rejected is tried again on the next connectivity broadcast.
                if (!AppConfig.configLoaded) {
                    fetchAdConfig(MainActivity3.this);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below; each lookup returns null
        // for an id missing from activity_main.
        setContentView(R.layout.activity_main);
        mainRelativeLayout = findViewById(R.id.main_relative);
        volumeBoosterButton = findViewById(R.id.volume_booster_bottom);
        bririVoButton = findViewById(R.id.audio_motion_bottom);
        splitAudioButton = findViewById(R.id.split_audio_bottom);
        muteAudioButton = findViewById(R.id.mute_audio_bottom);
        tagEditorButton = findViewById(R.id.tag_editor_bottom);
        mixAudioButton = findViewById(R.id.mix_audio_bottom);
        removeSectionButton = findViewById(R.id.remove_section_bottom);
        audioReverseButton = findViewById(R.id.audio_reverse_bottom);
        audioCompressButton = findViewById(R.id.audio_compress_bottom);
        bottomSheetLayout = findViewById(R.id.botton_sheet);
        settingsLayout = findViewById(R.id.settings_activity);
        mergeAudioButton = findViewById(R.id.mergeaudio_main_btn);
        videoToMp3Button = findViewById(R.id.videotomp3_main_btn);
        trimAudioButton = findViewById(R.id.trimaudio_main_btn);
        audioConvertButton = findViewById(R.id.audioconvert_main_btn);
        myCreationButton = findViewById(R.id.myCreation_btn);
        nativeBigLayout = findViewById(R.id.nativeBig);
        mediumRectangleLayout = findViewById(R.id.mediumRectangle);
        nativeBannerLayout =  findViewById(R.id.ad_layout);
        nativeAdLayout =  findViewById(R.id.adlayout1);
        nativeBigContainer =  findViewById(R.id.nativeBigLayout);
        nativeSmallContainer =  findViewById(R.id.nativeSmallLayout);
        moreButton = findViewById(R.id.more_mainactivity_btn);

        bottomSheetLayout.setOnClickListener(new MainActivityClickListener(this));



        // Online path: the update check and the config fetch run only here or, later, from
        // NetworkReceiver.
        if (AppConfig.isNetworkAvailable(this)) {
            // AppUpdaterUtils runs its check asynchronously and reports the result to
            // UpdateDialogListener.
            AppUpdaterUtils updateChecker = new AppUpdaterUtils(this);
            updateChecker.withListener(new UpdateDialogListener(this));
            updateChecker.start();
            // Because configLoaded is static, a new activity instance skips the fetch once any
            // earlier instance has parsed a reply.
            if (!AppConfig.configLoaded) {
                fetchAdConfig(this);
            }
        } else {
            noInternetDialog = new Dialog(this, R.style.full_screen_dialog);
            // FEATURE_NO_TITLE must be requested before setContentView.
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With cancelable false the back key cannot close the dialog; only the receiver's
            // cancel() removes it.
            noInternetDialog.setCancelable(false);
            noInternetDialog.setOnCancelListener(new MainDialogCancelListener(this));
            noInternetDialog.setContentView(R.layout.dialog_no_internet);
            // Connectivity is checked again here, so the receiver is registered only if the device
            // is still offline at this point.
            if (!AppConfig.isNetworkAvailable(this)) {
                try {
                    // The filter covers Wi-Fi state changes and general connectivity changes, so
                    // either radio coming up reaches onReceive.
                    networkReceiver = new NetworkReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    registerReceiver(networkReceiver, filter);
                } catch (Exception ex) {
                }
            }
            // The dialog is shown only if the device is still offline, but the receiver stays
            // registered either way.
            if (!AppConfig.isNetworkAvailable(this)) {
                noInternetDialog.show();
            }
            // A transparent window background lets dialog_no_internet's own background fill the
            // full-screen style.
            WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, noInternetDialog.getWindow());
        }
        // Giving the root layout a click listener that does nothing makes it clickable, so taps on
        // empty space are consumed there.
        mainRelativeLayout.setOnClickListener(NoOpClickListener.INSTANCE);
        // Each of the four listener classes gets this activity and an index from 0 to 5; the class
        // and index together pick the action, and no two buttons share the same pair.
        moreButton.setOnClickListener(new MainMenuClickListener(this, 2));
        myCreationButton.setOnClickListener(new MainFeatureClickListener(this, 2));
        trimAudioButton.setOnClickListener(new MainEditorClickListener(this, 3));
        mergeAudioButton.setOnClickListener(new MainMenuClickListener(this, 3));
        videoToMp3Button.setOnClickListener(new MainFeatureClickListener(this, 3));
        audioConvertButton.setOnClickListener(new MainEditorClickListener(this, 4));
        settingsLayout.setOnClickListener(new MainMenuClickListener(this, 4));
        volumeBoosterButton.setOnClickListener(new MainFeatureClickListener(this, 4));
        bririVoButton.setOnClickListener(new MainEditorClickListener(this, 5));
        splitAudioButton.setOnClickListener(new MainEditorClickListener(this, 0));
        muteAudioButton.setOnClickListener(new MainMenuClickListener(this, 0));
        tagEditorButton.setOnClickListener(new MainFeatureClickListener(this, 0));
        mixAudioButton.setOnClickListener(new MainEditorClickListener(this, 1));
        removeSectionButton.setOnClickListener(new MainMenuClickListener(this, 1));
        audioReverseButton.setOnClickListener(new MainFeatureClickListener(this, 1));
        audioCompressButton.setOnClickListener(new MainEditorClickListener(this, 2));

    }

    @Override
    public void onResume() {
        // The ad slot is chosen again on every resume, so a clickCount raised while away, for
        // example by a back press, switches the slot on return.
        super.onResume();

        // The same three-way choice is repeated after the config fetch; keep both copies
        // identical. An empty mediumRectangleAdId, whether cleared by the config or never set, falls
        // back to the big native ad.
        if (AppConfig.clickCount > AppConfig.adClickLimit) {
            // Past the limit, only the native banner is loaded; the big container is hidden and
            // the other two ad types are not requested at all.
            nativeBigContainer.setVisibility(View.GONE);
            loadNativeBannerAd(this,nativeBannerLayout);
        }else {
            if (AppConfig.mediumRectangleAdId.equals("")){

                // The native-ad branch hides the small container instead, the reverse of the
                // banner branch above.
                nativeSmallContainer.setVisibility(View.GONE);
                // This reuses AppConfig.nativeAd when one is cached, so resuming does not request
                // a new native ad.
                loadNativeAd(this,nativeAdLayout);
                nativeBigLayout.setVisibility(View.VISIBLE);
                mediumRectangleLayout.setVisibility(View.GONE);
            }else {
                nativeBigLayout.setVisibility(View.GONE);
                mediumRectangleLayout.setVisibility(View.VISIBLE);
                // This reuses the shared AdView once it has loaded; until then each resume builds
                // a fresh one.
                loadMediumRectangleAd();
            }
        }


    }

    @Override
    public void onBackPressed() {
        // An open bottom sheet is closed first, so the exit screen needs a second back press.
        if (bottomSheetLayout.getVisibility() == View.VISIBLE) {
            bottomSheetLayout.setVisibility(View.GONE);
        } else {
            // clickCount is a shared static counter, also overwritten from the "ads_click"
            // config value.
            AppConfig.clickCount++;
            // The exit screen is started without finishing this activity, so returning from it
            // runs onResume here.
            startActivity(new Intent(MainActivity3.this, ExitActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The network receiver is registered only in the offline branch of onCreate.
        if (networkReceiver != null) {
            // Unregistering a receiver that was never registered would throw, which is why the
            // null check above matters.
            unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Always clears the container and shows the shimmer placeholder first. With no cached ad it
     * builds a loader for nativeBannerAdId and sends a request; the loaded listener caches the ad
     * and swaps its inflated layout into the container. With a cached ad it inflates
     * google_native_banner and binds it at once, sending no request.
     */
    public final void loadNativeBannerAd(Activity mActivity, FrameLayout container) {

        container.removeAllViews();
        // The shimmer is looked up in the activity layout, not inside the container, so it stays
        // outside the views that removeAllViews clears.
        RelativeLayout shimmerLayout = findViewById(R.id.nativeBannerShimmer);

        shimmerLayout.setVisibility(View.VISIBLE);

        // A cached banner ad is shared across activity instances, so only the first caller, or one
        // after a click or failure cleared the cache, sends a request.
        if (AppConfig.nativeBannerAd == null) {

            // The unit id is read once here; a config fetch that later changes nativeBannerAdId
            // affects only the next request.
            String adId = AppConfig.nativeBannerAdId;

            // Fails fast with a NullPointerException carrying this message when no activity is
            // passed.
            Preconditions.checkNotNull(mActivity, "context cannot be null");
            fl adClient = hl.f.b;
            sw adapterCreator = new sw();
            xl adLoaderBuilder = (xl) new cl(adClient, mActivity, adId, adapterCreator).d(mActivity, false);

            // Runs when the ad arrives, possibly long after this method returned; clearing the
            // container again keeps exactly one ad layout in it.
            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    shimmerLayout.setVisibility(View.GONE);
                    AppConfig.nativeBannerAd = nativeAd;
                    View adLayout = getLayoutInflater().inflate(R.layout.google_native_banner, null);
                    NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                    // Populate the ad view with ad data
                    populateNativeBannerView(AppConfig.nativeBannerAd, adView);
                    container.removeAllViews();
                    container.addView(adLayout);
                }
            };
            try
            {
                // A RemoteException here is ignored and the method carries on, so the request is
                // still sent without this loaded listener attached.
                adLoaderBuilder.b1(new bz(loadedListener));
            }catch (RemoteException e)
            {}

            // Neither callback retries on failure; a failure leaves the shimmer showing and the
            // cache empty until the next call of this method.
            AdListener listener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    AppConfig.nativeBannerAd = null;
                    shimmerLayout.setVisibility(View.VISIBLE);
                    new StringBuilder().append("onAdFailedToLoad: ").append(adError);
                }

                @Override
                public void onAdClicked() {
                    AppConfig.nativeBannerAd = null;
                    // With the cache cleared, this recursive call takes the request branch, so a
                    // click swaps the shown ad for the shimmer until a fresh ad loads.
                    loadNativeBannerAd(mActivity,container);
                    shimmerLayout.setVisibility(View.VISIBLE);

                }


            };

            try {
                adLoaderBuilder.Z3(new ik(listener));
            }catch (RemoteException e)
            {

            }

            // If building the loader throws, a fallback loader is built instead so that adLoader
            // is never null when the request is sent below.
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(mActivity, adLoaderBuilder.b(), qk.a);
            }catch (RemoteException e)
            {
                yn fallback = new yn();
                adLoader = new AdLoader(mActivity, new xn(fallback), qk.a);
            }
            pn requestBuilder = new pn();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            qn adRequest = new qn(requestBuilder);
            // Sends the request; the outcome arrives only through the two listeners registered
            // above, and a RemoteException here means neither fires.
            try {
                adLoader.c.a0(adLoader.a.a(adLoader.b, adRequest));
            }catch (RemoteException e)
            {}
        }else {
            // Cached path: the same NativeAd object is bound to a newly inflated NativeAdView on
            // each call.
            shimmerLayout.setVisibility(View.GONE);
            View adLayout = getLayoutInflater().inflate(R.layout.google_native_banner, null);
            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
            // Populate the ad view with ad data
            populateNativeBannerView(AppConfig.nativeBannerAd, adView);
            container.removeAllViews();
            container.addView(adLayout);
        }
    }


    /**
     * Binds a loaded ad's media, headline, body and call-to-action to the views in
     * google_native_banner and registers the ad with the view.
     */
    public void populateNativeBannerView(NativeAd nativeAd, NativeAdView adView) {
        // Get the MediaView
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionButton = adView.findViewById(R.id.ad_call_to_action);
        // The views are registered before their text is set through the getters, so the casts
        // below rely on ad_headline and ad_body being TextViews and ad_call_to_action a Button in
        // the layout.
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionButton);

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Registering the ad comes last, after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd);
    }




    /**
     * One AdView is shared through AppConfig across activity instances. mediumRectangleLoaded
     * becomes true only when onAdLoaded() fires, and until then each call builds a new AdView in
     * place of the container's earlier one.
     */
    public final void loadMediumRectangleAd() {
        // The container is looked up on each call and is not cleared in the reuse branch below.
        RelativeLayout mediumRectangleContainer = findViewById(R.id.mediumRectangleContainer);

        // Until a load succeeds, each call drops any earlier AdView from the container and starts
        // a new request with the current unit id.
        if (!AppConfig.mediumRectangleLoaded) {
            AppConfig.mediumRectangleAdView = new AdView(this);
            AppConfig.mediumRectangleAdView.setAdUnitId(AppConfig.mediumRectangleAdId);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            AppConfig.mediumRectangleAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            // Clearing first keeps a single AdView in the container even when a previous, unloaded
            // one is still attached.
            mediumRectangleContainer.removeAllViews();
            mediumRectangleContainer.addView(AppConfig.mediumRectangleAdView);
            AppConfig.mediumRectangleAdView.loadAd(adRequest);

            // Set Ad Listener
            AppConfig.mediumRectangleAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // A failed load leaves the flag false, so the next onResume or config reply
                    // builds another AdView and tries again.
                    AppConfig.mediumRectangleLoaded = false;
                }

                @Override
                public void onAdLoaded() {
                    // From now on every call, in this or a later activity instance, reuses this
                    // AdView rather than requesting a new one.
                    AppConfig.mediumRectangleLoaded = true;
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }
            });
        } else {
            // If an AdView already exists in AppConfig.mediumRectangleAdView, add it to the layout
            if (AppConfig.mediumRectangleAdView != null) {
                // If the AdView is already added to another parent, remove it
                if (AppConfig.mediumRectangleAdView.getParent() != null) {
                    ((ViewGroup) AppConfig.mediumRectangleAdView.getParent()).removeView(AppConfig.mediumRectangleAdView);
                }
                // addView throws IllegalStateException while the view still has a parent, hence
                // the detach above, which also covers the case where the old parent is this same
                // container.
                mediumRectangleContainer.addView(AppConfig.mediumRectangleAdView);
            }
        }
    }

    /**
     * Works like loadNativeBannerAd, but uses nativeAdId, the shimmerLayout placeholder, the
     * google_native layout and populateNativeAdView, and caches the result in AppConfig.nativeAd.
     */
    public final void loadNativeAd(Activity activity, FrameLayout nativeLayout) {
        nativeLayout.removeAllViews();
        RelativeLayout shimmerLayout = findViewById(R.id.shimmerLayout);
        shimmerLayout.setVisibility(View.VISIBLE);

        // A cached native ad skips the request; it is cleared only by a click or a failed load
        // below.
        if (AppConfig.nativeAd == null) {
            String adId = AppConfig.nativeAdId;

            Preconditions.checkNotNull(activity, "context cannot be null");
            fl adClient = hl.f.b;
            sw adapterCreator = new sw();
            // nativeAdId is read once when the loader is built; a later config change applies only
            // to the next request.
            xl adLoaderBuilder = (xl) new cl(adClient, activity, adId, adapterCreator).d(activity, false);

            // The ad is cached before the view is built, so a later call of this method reuses it
            // even if the inflation below fails.
            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    AppConfig.nativeAd = nativeAd;
                    shimmerLayout.setVisibility(View.GONE);
                    View adLayout = getLayoutInflater().inflate(R.layout.google_native, null);
                    NativeAdView adView = adLayout.findViewById(R.id.ad_view);
                    // Populate the ad view with ad data
                    populateNativeAdView(AppConfig.nativeAd, adView);
                    nativeLayout.removeAllViews();
                    nativeLayout.addView(adLayout);
                }
            };
            try
            {
                // A RemoteException here is ignored, and the request below still goes out without
                // this loaded listener.
                adLoaderBuilder.b1(new bz(loadedListener));
            }catch (RemoteException e)
            {}

            // A click clears the cache and requests a replacement at once; a failure only clears
            // the cache and leaves the shimmer showing.
            AdListener listener = new AdListener() {
                @Override
                public void onAdClicked() {
                    AppConfig.nativeAd = null;
                    shimmerLayout.setVisibility(View.VISIBLE);

                    // This recursive call always takes the request branch, because the cache was
                    // cleared just above.
                    loadNativeAd(activity, nativeLayout);

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    shimmerLayout.setVisibility(View.VISIBLE);
                    AppConfig.nativeAd = null;
                    new StringBuilder().append("onAdFailedToLoad: ").append(adError);
                }
            };

            try {
                adLoaderBuilder.Z3(new ik(listener));
            }catch (RemoteException e)
            {

            }

            // Falls back to a loader built from a fallback object if building throws, so the
            // request line below always has a loader.
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(activity, adLoaderBuilder.b(), qk.a);
            }catch (RemoteException e)
            {
                yn fallback = new yn();
                adLoader = new AdLoader(activity, new xn(fallback), qk.a);
            }
            pn requestBuilder = new pn();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            qn adRequest = new qn(requestBuilder);
            try {
                // The result arrives only through the listeners registered above; a
                // RemoteException here is ignored, leaving the shimmer showing.
                adLoader.c.a0(adLoader.a.a(adLoader.b, adRequest));
            }catch (RemoteException e)
            {}
        } else {
            // Cached path: no request is made; the cached ad is bound to a fresh copy of
            // google_native.
            shimmerLayout.setVisibility(View.GONE);
            View adLayout = getLayoutInflater().inflate(R.layout.google_native, null);
            NativeAdView adView = adLayout.findViewById(R.id.ad_view);
            // Populate the ad view with ad data
            populateNativeAdView(AppConfig.nativeAd, adView);
            nativeLayout.removeAllViews();
            nativeLayout.addView(adLayout);
        }
    }

    /**
     * This clears the clickable flag on the view and, depth-first, on every
     * descendant. A null view is ignored.
     */
    public void clearClickable(View view) {
        if (view != null) {
            view.setClickable(false);
            // Only ViewGroups have children to visit, so leaf views end the recursion; the depth
            // of recursion equals the depth of the view tree.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    clearClickable(group.getChildAt(i));
                }
            }
        }
    }

    /**
     * Like populateNativeBannerView, but also binds the icon, price and store views, hiding each
     * one whose value the ad lacks.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Get the MediaView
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

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon is read through a cast of nativeAd to az, which throws ClassCastException for
        // any other NativeAd implementation; when its field c is null the icon view is set to GONE
        // and collapses, otherwise the drawable c.b is shown.
        az nativeAdImpl = (az) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // A missing price or store uses INVISIBLE rather than GONE, so the view keeps its space
        // and the layout does not shift.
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

        // The ad is registered only after all asset views are set and filled.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Posts form parameters to a remote endpoint and copies the JSON reply into AppConfig. A
     * non-empty redirect clears every ad id and hands the user to another package. Ad ids are
     * taken from data only when ads_status is "on" and cleared otherwise. Then configLoaded is
     * set, the ad slot is chosen and an interstitial is loaded if none is held.
     */
    public void fetchAdConfig(Activity activity) {
        // A new request queue is made on each call, so repeated fetches do not share a queue.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        String URL = "53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B";
        try {
            // When decryption throws, the stack trace is printed and the request is still queued
            // with URL holding the stored text.
            URL = StringDecryptor.decrypt(URL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Volley delivers onResponse on the main thread, which lets the handler below touch views
        // and start activities directly.
        requestQueue.add(new com.android.volley.toolbox.StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Any JSONException aborts the remaining steps, leaving AppConfig partly
                    // updated and configLoaded false, so a later fetch can run again.
                    JSONObject responseJson = new JSONObject(response);
                    if (responseJson.has("ads_status")) {
                        String adsStatus = responseJson.getString("ads_status");
                        // The value is not kept, but a missing or non-integer ads_second still
                        // throws and rejects the whole reply.
                        responseJson.getInt("ads_second");
                        JSONObject dataJSONObject = responseJson.getJSONObject("data");
                        // finish() does not return from this handler, so the steps below still run
                        // after a redirect; ads_click and, when ads_status is "on", the ad ids are
                        // applied after this clearing.
                        if (dataJSONObject.has("redirect") && !dataJSONObject.getString("redirect").equals("")) {
                            String redirectPackage = dataJSONObject.getString("redirect");
                            boolean appIsInstalled = false;
                            PackageManager packageManager = MainActivity3.this.getPackageManager();
                            try {
                                // getPackageInfo throws NameNotFoundException when the package is
                                // not installed, which leaves appIsInstalled false.
                                packageManager.getPackageInfo(redirectPackage, PackageManager.GET_ACTIVITIES);
                                appIsInstalled = true;
                            } catch (PackageManager.NameNotFoundException ignored) {
                            }
                            AppConfig.bannerAdId = "";
                            AppConfig.appOpenAdId = "";
                            AppConfig.appOpenSplashAdId = "";
                            AppConfig.interstitialSplashAdId = "";
                            AppConfig.interstitialAdId = "";
                            AppConfig.nativeAdId = "";
                            AppConfig.nativeBannerAdId = "";
                            AppConfig.mediumRectangleAdId = "";
                            AppConfig.moreAppsLink = "";
                            Toast.makeText(activity, "Please use our updated Application.", Toast.LENGTH_SHORT).show();
                            if (appIsInstalled) {
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(dataJSONObject.getString("redirect"));
                                startActivity(launchIntent);
                            } else {
                                // When the target package is not installed, its store page is
                                // opened by a URL built from the redirect value.
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + dataJSONObject.getString("redirect"))));
                            }
                            finish();
                        }

                        if (dataJSONObject.has("ads_click")) {
                            String adsClick = dataJSONObject.getString("ads_click");
                            if (!adsClick.equals("")) {
                                // Both values take the same number; for example, "3" sets
                                // clickCount and adClickLimit to 3, and since the check is
                                // clickCount > adClickLimit, the banner appears only after one
                                // more increment, such as a back press.
                                AppConfig.clickCount = Integer.parseInt(adsClick);
                                AppConfig.adClickLimit = Integer.parseInt(adsClick);
                            }
                        }


                        // The comparison is exact, so any other value, for example "off" or "ON",
                        // clears every ad id in the else branch.
                        if (adsStatus.equals("on")) {

                            // Each id below is replaced only by a non-empty value, so a missing or
                            // empty key keeps whatever AppConfig already held.
                            if (dataJSONObject.has("google_banner")) {
                                String google_banner = dataJSONObject.getString("google_banner");
                                if (!google_banner.equals("")) {
                                    AppConfig.bannerAdId = google_banner;
                                }
                            }

                            if (dataJSONObject.has("google_app_open")) {
                                String google_app_open = dataJSONObject.getString("google_app_open");
                                if (!google_app_open.equals("")) {
                                    AppConfig.appOpenAdId = google_app_open;
                                }
                            }

                            if (dataJSONObject.has("google_app_open_splash")) {
                                String google_app_open_splash = dataJSONObject.getString("google_app_open_splash");
                                if (!google_app_open_splash.equals("")) {
                                    AppConfig.appOpenSplashAdId = google_app_open_splash;
                                }
                            }

                            // Unlike the other ids, this one is copied even when empty.
                            if (dataJSONObject.has("google_interstitial_splash")) {
                                AppConfig.interstitialSplashAdId = dataJSONObject.getString("google_interstitial_splash");
                            }

                            if (dataJSONObject.has("google_interstitial_back")) {
                                dataJSONObject.getString("google_interstitial_back");
                            }

                            if (dataJSONObject.has("google_interstitial")) {
                                String google_interstitial = dataJSONObject.getString("google_interstitial");
                                if (!google_interstitial.equals("")) {
                                    AppConfig.interstitialAdId = google_interstitial;
                                }
                            }

                            if (dataJSONObject.has("google_native")) {
                                String google_native = dataJSONObject.getString("google_native");
                                if (!google_native.equals("")) {
                                    AppConfig.nativeAdId = google_native;
                                }
                            }

                            if (dataJSONObject.has("google_native_banner")) {
                                String google_native_banner = dataJSONObject.getString("google_native_banner");
                                if (!google_native_banner.equals("")) {
                                    AppConfig.nativeBannerAdId = google_native_banner;
                                }
                            }

                            // The reply key is matched exactly as spelled in this string.
                            if (dataJSONObject.has("google_mediam_rectengle")) {
                                String google_medium_rectengle = dataJSONObject.getString("google_mediam_rectengle");
                                if (!google_medium_rectengle.equals("")) {
                                    AppConfig.mediumRectangleAdId = google_medium_rectengle;
                                }
                            }

                            if (dataJSONObject.has("more_apps")) {
                                String google_more_apps = dataJSONObject.getString("more_apps");
                                if (!google_more_apps.equals("")) {
                                    AppConfig.moreAppsLink = google_more_apps;
                                }
                            }


                        } else {
                            // Ads off: every id, and the more-apps link, is cleared, so the slot
                            // choice below falls back to the big native ad with an empty unit id.
                            AppConfig.bannerAdId = "";
                            AppConfig.appOpenAdId = "";
                            AppConfig.appOpenSplashAdId = "";
                            AppConfig.interstitialSplashAdId = "";
                            AppConfig.interstitialAdId = "";
                            AppConfig.nativeAdId = "";
                            AppConfig.nativeBannerAdId = "";
                            AppConfig.mediumRectangleAdId = "";
                            AppConfig.moreAppsLink = "";
                        }
                    } else {
                        // A reply without ads_status is treated the same as ads switched off.
                        AppConfig.bannerAdId = "";
                        AppConfig.appOpenAdId = "";
                        AppConfig.appOpenSplashAdId = "";
                        AppConfig.interstitialSplashAdId = "";
                        AppConfig.interstitialAdId = "";
                        AppConfig.nativeAdId = "";
                        AppConfig.nativeBannerAdId = "";
                        AppConfig.mediumRectangleAdId = "";
                        AppConfig.moreAppsLink = "";
                    }
                    // Set on every parsed path, including after a redirect, which stops
                    // NetworkReceiver and later onCreate calls from fetching again.
                    AppConfig.configLoaded = true;

                    // This must stay in step with onResume: past the counter limit the native
                    // banner is used, otherwise the medium rectangle if its id is set, else the
                    // big native ad. For example, with adClickLimit 3 and clickCount 4, the big
                    // native container is hidden and the banner loads.
                    if (AppConfig.clickCount > AppConfig.adClickLimit) {
                        nativeBigContainer.setVisibility(View.GONE);
                        loadNativeBannerAd(MainActivity3.this,nativeBannerLayout);
                    }else {
                        if (AppConfig.mediumRectangleAdId.equals("")){

                            nativeSmallContainer.setVisibility(View.GONE);
                            loadNativeAd(MainActivity3.this,nativeAdLayout);
                            nativeBigLayout.setVisibility(View.VISIBLE);
                            mediumRectangleLayout.setVisibility(View.GONE);
                        }else {
                            nativeBigLayout.setVisibility(View.GONE);
                            mediumRectangleLayout.setVisibility(View.VISIBLE);
                            loadMediumRectangleAd();
                        }
                    }

                    // An interstitial is loaded only while none is held; later fetches leave a
                    // held one alone.
                    if (AppConfig.interstitialAd == null) {
                        // AppConfig.loadInterstitialAd uses the interstitial id set above from
                        // this reply.
                        AppConfig.loadInterstitialAd(MainActivity3.this);
                    }
                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String,String> jsonParams = new HashMap<>();
                jsonParams.put("appkey","YOUR_APP_KEY");
                jsonParams.put("os","android");
                jsonParams.put("ver","7.6");
                jsonParams.put("pkg_name",getPackageName());
                jsonParams.put("device","htc");
                return jsonParams;
            }
        });

        requestQueue.getCache().clear();
    }


}
