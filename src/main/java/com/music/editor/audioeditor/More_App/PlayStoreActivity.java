/*
 * Shows a catalog of other apps in an auto-scrolling pager and a three-column grid, with a native
 * ad banner above them. onCreate fills the shared static AppCatalog.apps list by posting a Volley
 * request when that list is empty. It builds the views itself only when the list already holds
 * entries. Each onResume calls loadNativeBanner, which reuses the ad cached in AppConfig.nativeAd
 * or loads a new one, then passes it to populateAdView to bind into an inflated banner layout.
 */
package com.music.editor.audioeditor.More_App;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.model.AppAddDataList;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.promo.AppCatalog;
import app.promo.AppErrorListener;
import app.promo.AppListAdapter;
import app.promo.AppListResponseListener;
import app.promo.AppPagerAdapter;
import app.promo.AppRequest;

import db.AppConfig;

import java.util.ArrayList;

public class PlayStoreActivity extends AppCompatActivity {
    public static final int ZERO_INDEX = 0;
    /**
     * Container that loadNativeBanner clears and fills with the inflated banner; it is set in
     * onCreate, before onResume first uses it.
     */
    public FrameLayout nativeBannerLayout;

    @Override
    public void onBackPressed() {
        // Hands back handling to the dispatcher, so any registered back callbacks run before the
        // default behaviour.
        getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_store);
        nativeBannerLayout = findViewById(R.id.ad_layout);
        getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit();
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The null check comes first so the size test below cannot throw; a fresh empty list then
        // falls into the request branch.
        if (AppCatalog.apps == null) {
            AppCatalog.apps = new ArrayList<>();
        }
        if (AppCatalog.apps.size() < 1) {
            AppCatalog.apps = new ArrayList<>();
            // An empty catalog starts a POST whose result goes to AppListResponseListener and
            // whose failure goes to AppErrorListener; onCreate returns here without calling
            // setupViews, so on this path it does not set up the pager or grid.
            Volley.newRequestQueue(this).add(new AppRequest(this, Request.Method.POST, "https://www.app-catalog.example/third_party_service/app_service.php", new AppListResponseListener(this, this), new AppErrorListener(this)));
            return;
        }
        setupViews();
    }

    /**
     * Clears the container and shows the shimmer placeholder, then either binds the cached
     * AppConfig.nativeAd at once or starts an AdLoader. Because the cache is a static field, a
     * loaded ad is reused by later calls, including the one from every onResume, until a failure
     * or a click sets it back to null.
     */
    public final void loadNativeBanner(Activity activity, FrameLayout container) {

        container.removeAllViews();
        final RelativeLayout shimmer = activity.findViewById(R.id.nativeBannerShimmer);
        shimmer.setVisibility(View.VISIBLE);
        if (AppConfig.nativeAd == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, AppConfig.BACKUP_ADMOB_NATIVE_ID)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            shimmer.setVisibility(View.GONE);
                            // The ad is cached before binding, so the next call takes the else
                            // branch instead of loading again.
                            AppConfig.nativeAd = nativeAd;
                            View bannerView = getLayoutInflater()
                                    .inflate(R.layout.google_native_banner, null);
                            NativeAdView adView = (NativeAdView) bannerView.findViewById(R.id.ad_view);
                            populateAdView(AppConfig.nativeAd, adView);
                            // Removing views again leaves this banner as the container's only
                            // child when the callback arrives.
                            container.removeAllViews();
                            container.addView(bannerView);
                        }

                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            AppConfig.nativeAd = null;
                            // On failure the shimmer stays in place of a banner, and the null
                            // cache makes the next call try a new load.
                            shimmer.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdClicked() {
                            // A clicked ad is used up, so load a fresh one
                            AppConfig.nativeAd = null;
                            loadNativeBanner(activity, container);
                            shimmer.setVisibility(View.VISIBLE);

                        }

                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());

        } else {
            // A cached ad is bound synchronously, so the shimmer is hidden straight away and no
            // request is sent.
            shimmer.setVisibility(View.GONE);
            View bannerView = getLayoutInflater()
                    .inflate(R.layout.google_native_banner, null);
            NativeAdView adView = (NativeAdView) bannerView.findViewById(R.id.ad_view);
            populateAdView(AppConfig.nativeAd, adView);
            container.removeAllViews();
            container.addView(bannerView);
        }

    }
    @Override
    public void onResume() {
        // This runs on every resume, so coming back to the screen rebinds the cached ad or retries
        // a load that failed earlier.
        super.onResume();

        //  Native Banner
        loadNativeBanner(this, nativeBannerLayout);
    }
    public final void setupViews() {
        AutoScrollViewPager autoScrollViewPager = findViewById(R.id.viewpager);
        // Scrolling is stopped before reconfiguring; the pager then cycles every 3000 ms and
        // pauses while touched.
        autoScrollViewPager.stop();
        autoScrollViewPager.setInterval(3000);
        autoScrollViewPager.setCycle(true);
        autoScrollViewPager.setStopScrollWhenTouch(true);
        autoScrollViewPager.setAdapter(new AppPagerAdapter(getSupportFragmentManager()));
        ((DotsIndicator) findViewById(R.id.dots_indicator)).setViewPager(autoScrollViewPager);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setFocusable(false);
        recyclerView.setSelected(false);
        ArrayList<AppAddDataList> applications = new ArrayList<>();
        if (AppCatalog.apps != null && AppCatalog.apps.size() > 0) {
            // The loop starts at index 4, so the first four catalog entries stay out of the grid.
            // With 10 apps the grid gets indices 4 to 9, six items; with one to four apps it gets
            // an empty list but still receives an adapter.
            for (int i = 4; i < AppCatalog.apps.size(); i++) {
                applications.add(AppCatalog.apps.get(i));
            }
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(new AppListAdapter(this, applications));
        }
    }
    /**
     * Binds the ad's assets into the inflated layout. Each asset view is registered with the
     * NativeAdView and its text is set from the ad, and setNativeAd is called last, once every
     * asset view is in place.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // getMediaView returns the view registered just above, so this check skips setting media
        // content when the layout has no ad_media view.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView headlineView = adView.findViewById(R.id.ad_headline);

        // Reference to the TextView of the ad body.
        TextView bodyView = adView.findViewById(R.id.ad_body);
        // A button for the user to initiate the action that the advertisement represents (for example, "Install").

        Button callToActionButton = adView.findViewById(R.id.ad_call_to_action);
        // Apply the three views.
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionButton);

        // Set the text for the views.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }
}
