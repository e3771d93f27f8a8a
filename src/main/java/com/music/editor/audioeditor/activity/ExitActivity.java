/*
 * Builds the exit confirmation screen: a choice to stay or leave, an ad slot and a card of four
 * promoted apps. onCreate binds views and click handlers once. onResume runs on every return to
 * the screen. It chooses a native ad or a medium-rectangle banner depending on whether
 * AppConfig.bannerAdId is empty, then shuffles the shared AppCatalog.apps list and binds its first
 * four entries to the card. The loaded ads and the card's hidden flag are kept in static fields of
 * AppConfig and AppCatalog, so they outlive this screen.
 */
package com.music.editor.audioeditor.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.music.editor.audioeditor.More_App.PlayStoreActivity;
import com.music.editor.audioeditor.R;

import db.AppConfig;

import java.util.ArrayList;
import java.util.Collections;

import app.promo.AppCatalog;

import app.callbacks.AppAddDataListener;
import app.callbacks.AppKeyRequest;
import app.callbacks.ExitAdListener;
import app.callbacks.ExitErrorListener;

/**
 * Exit screen that offers stay, leave, an ad and four promoted store links.
 */
public class ExitActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    public RelativeLayout exitNoLayout;
    public RelativeLayout exitYesLayout;
    public RelativeLayout nativeBigLayout;
    public RelativeLayout mediumRectangleLayout;

    public FrameLayout nativeAdLayout;
    public FrameLayout closeLayout;
    public CardView adsCard;

    /**
     * Icon and title slots 1 to 4 show entries 0 to 3 of AppCatalog.apps, as bound in onResume.
     */
    public ImageView appIcon1;
    public ImageView appIcon2;
    public ImageView appIcon3;
    public ImageView appIcon4;

    public TextView appTitle1;
    public TextView appTitle2;
    public TextView appTitle3;
    public TextView appTitle4;

    public LinearLayout moreClickLayout;
    /**
     * Created on the first catalog fetch and stopped in onDestroy.
     */
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        exitNoLayout = findViewById(R.id.exit_no);
        exitYesLayout = findViewById(R.id.exit_yes);
        nativeAdLayout = findViewById(R.id.adlayout1);
        nativeBigLayout = findViewById(R.id.nativeBig);
        mediumRectangleLayout = findViewById(R.id.mediumRectangle);
        RelativeLayout mediumRectangleContainer = findViewById(R.id.mediumRectangleContainer);
        closeLayout = findViewById(R.id.lay_close);
        adsCard = findViewById(R.id.ads_card);

        appIcon1 = findViewById(R.id.img_1);
        appIcon2 = findViewById(R.id.img_2);
        appIcon3 = findViewById(R.id.img_3);
        appIcon4 = findViewById(R.id.img_4);

        appTitle1 = findViewById(R.id.txt_1);
        appTitle2 = findViewById(R.id.txt_2);
        appTitle3 = findViewById(R.id.txt_3);
        appTitle4 = findViewById(R.id.txt_4);

        moreClickLayout = findViewById(R.id.moreclick);

        // Each title is selected, which lets a TextView set to marquee ellipsizing scroll text
        // that is too long to fit.
        appTitle1.setSelected(true);
        appTitle2.setSelected(true);
        appTitle3.setSelected(true);
        appTitle4.setSelected(true);

        // Opens the store page for list entry 0. The click reads the list at tap time, after
        // onResume's shuffle, so it matches the icon shown in slot 1.
        appIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, a toast is shown instead and nothing is launched.
                if (AppConfig.isNetworkAvailable(ExitActivity.this)){
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+AppCatalog.apps.get(0).getPackage_name()));
                    // With these flags the store page opens as a separate task and is not kept in
                    // the back stack.
                    storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT|
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try{
                        startActivity(storeIntent);
                    }
                    catch (ActivityNotFoundException e){
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="+AppCatalog.apps.get(0).getPackage_name())));
                    }
                }
                else{
                    Toast.makeText(ExitActivity.this, "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow as the first icon, using list entry 1.
        appIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.isNetworkAvailable(ExitActivity.this)){
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+AppCatalog.apps.get(1).getPackage_name()));
                    storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT|
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try{
                        startActivity(storeIntent);
                    }
                    catch (ActivityNotFoundException e){
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="+AppCatalog.apps.get(1).getPackage_name())));
                    }
                }
                else{
                    Toast.makeText(ExitActivity.this, "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow as the first icon, using list entry 2.
        appIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.isNetworkAvailable(ExitActivity.this)){
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+AppCatalog.apps.get(2).getPackage_name()));
                    storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT|
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try{
                        startActivity(storeIntent);
                    }
                    catch (ActivityNotFoundException e){
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="+AppCatalog.apps.get(2).getPackage_name())));
                    }
                }
                else{
                    Toast.makeText(ExitActivity.this, "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow as the first icon, using list entry 3.
        appIcon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.isNetworkAvailable(ExitActivity.this)){
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+AppCatalog.apps.get(3).getPackage_name()));
                    storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT|
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try{
                        startActivity(storeIntent);
                    }
                    catch (ActivityNotFoundException e){
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="+AppCatalog.apps.get(3).getPackage_name())));
                    }
                }
                else{
                    Toast.makeText(ExitActivity.this, "No Internet Conection Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag outlives this screen, so onResume keeps the card hidden on later
                // visits as well.
                AppCatalog.adsHidden = true;
                adsCard.setVisibility(View.GONE);
            }
        });

        moreClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExitActivity.this, PlayStoreActivity.class);
                startActivity(intent);
            }
        });

        // "No" closes only this screen and returns to whatever is below it.
        exitNoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        exitYesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Yes" finishes every activity in this task's affinity stack, so the app closes
                // rather than going back.
                finishAffinity();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty banner id selects the native ad layout. Any other value shows the banner slot,
        // and only one of the two layouts is made visible.
        if(AppConfig.bannerAdId.equals(""))
        {
            loadNativeAd(this,nativeAdLayout);
            nativeBigLayout.setVisibility(View.VISIBLE);
            mediumRectangleLayout.setVisibility(View.GONE);
        }
        else {
            nativeBigLayout.setVisibility(View.GONE);
            mediumRectangleLayout.setVisibility(View.VISIBLE);

            RelativeLayout mediumRectangleContainer = findViewById(R.id.mediumRectangleContainer);

            // With no banner loaded yet, a new shared AdView is built, placed in the container and
            // loaded. The listener is attached after loadAd on the same thread.
            if (!AppConfig.adLoaded) {

                AppConfig.adView = new AdView(this);
                AppConfig.adView.setAdUnitId(AppConfig.bannerAdId);
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = adRequestBuilder.build();
                AppConfig.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

                // The container is cleared first so it never holds two banners.
                mediumRectangleContainer.removeAllViews();
                mediumRectangleContainer.addView(AppConfig.adView);
                AppConfig.adView.loadAd(adRequest);

                AppConfig.adView.setAdListener(new ExitAdListener(ExitActivity.this));
            } else {
                // The cached banner may still be attached to a container from an earlier visit. It
                // is detached first, because a View that already has a parent cannot be added to
                // another one.
                if (AppConfig.adView != null) {
                    if (AppConfig.adView.getParent() != null)
                        ((ViewGroup) AppConfig.adView.getParent()).removeView(AppConfig.adView);

                    mediumRectangleContainer.addView(AppConfig.adView);

                }
            }
        }

        if (AppCatalog.apps != null){
            // The card needs at least four apps because it always fills four fixed slots.
            if (AppCatalog.apps.size()>=4){
                // Shuffling changes the order of the shared list itself, so every resume shows a
                // different selection and order, and the click handlers follow the new order.
                Collections.shuffle(AppCatalog.apps);
                Glide.with(this).load(AppCatalog.apps.get(0).getNative_icon()).into(appIcon1);
                Glide.with(this).load(AppCatalog.apps.get(1).getNative_icon()).into(appIcon2);
                Glide.with(this).load(AppCatalog.apps.get(2).getNative_icon()).into(appIcon3);
                Glide.with(this).load(AppCatalog.apps.get(3).getNative_icon()).into(appIcon4);

                appTitle1.setText(AppCatalog.apps.get(0).getNative_title());
                appTitle2.setText(AppCatalog.apps.get(1).getNative_title());
                appTitle3.setText(AppCatalog.apps.get(2).getNative_title());
                appTitle4.setText(AppCatalog.apps.get(3).getNative_title());
                // Density times 670, e.g. 2.0 gives 1340. The card shows only when this stays
                // below displayHeight and the user has not closed it.
                float minCardHeight = getApplicationContext().getResources().getDisplayMetrics().density * 670;
                // All three conditions must hold for the card to appear: enough screen height, not
                // dismissed by the user, and a more-apps link.
                if (minCardHeight<AppConfig.displayHeight && AppCatalog.adsHidden == false && AppConfig.moreAppsLink!="")
                    adsCard.setVisibility(View.VISIBLE);
                else
                    adsCard.setVisibility(View.GONE);
            }
            else {
                // Too few promoted apps cached: fetch the list again
                if (AppConfig.moreAppsLink!= ""){
                    // The list is replaced by an empty one before the fetch. Later resumes keep
                    // taking this branch until it holds at least four entries, each fetching
                    // through the screen's one queue.
                    AppCatalog.apps = new ArrayList<>();
                    if (requestQueue == null) {
                        requestQueue = Volley.newRequestQueue(ExitActivity.this);
                    }
                    // The fetch result is handled by AppAddDataListener and failures by
                    // ExitErrorListener. Neither runs until after this method returns.
                    requestQueue.add(new AppKeyRequest(ExitActivity.this, Request.Method.POST, "https://www.promo-service.example/third_party_service/app_service.php",new AppAddDataListener(ExitActivity.this),new ExitErrorListener(ExitActivity.this)));
                }
                else {
                    // With no more-apps link there is nothing to fetch, so the card stays hidden.
                    adsCard.setVisibility(View.GONE);
                }
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue ends its dispatch threads, so requests still pending are not carried
        // out after the screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Shows a native ad in frameLayout. It reuses the ad cached in AppConfig.nativeAd, or loads a
     * new one while a shimmer placeholder is shown.
     */
    public void loadNativeAd(Activity activity, FrameLayout frameLayout)
    {
        // Clearing first leaves only the shimmer visible while a load is in progress.
        frameLayout.removeAllViews();
        RelativeLayout shimmerLayout = findViewById(R.id.shimmerLayout);
        shimmerLayout.setVisibility(View.VISIBLE);

        // Only one native ad is loaded and cached. Later calls, on any resume, render the cached
        // one without a network request.
        if(AppConfig.nativeAd == null)
        {
            AdLoader.Builder builder = new AdLoader.Builder(activity,AppConfig.nativeAdId);

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {


                    // The ad is cached before rendering, so the next resume takes the reuse
                    // branch.
                    AppConfig.nativeAd = nativeAd;
                    shimmerLayout.setVisibility(View.GONE);
                    View view = getLayoutInflater().inflate(R.layout.google_native,null);
                    NativeAdView adView = (NativeAdView) view.findViewById(R.id.ad_view);
                    populateNativeAdView(AppConfig.nativeAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(view);
                }

            });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // On failure the placeholder stays visible and the cache is cleared, so the
                    // next resume tries a new load.
                    shimmerLayout.setVisibility(View.VISIBLE);
                    AppConfig.nativeAd = null;
                }

                @Override
                public void onAdClosed() {
                    AppConfig.nativeAd = null;
                    shimmerLayout.setVisibility(View.VISIBLE);
                    loadNativeAd(activity, frameLayout);
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        }
        else
        {
            // Reuse path: it inflates and populates exactly as the load callback does, but without
            // waiting.
            shimmerLayout.setVisibility(View.GONE);
            View view = getLayoutInflater().inflate(R.layout.google_native,null);
            NativeAdView adView = (NativeAdView) view.findViewById(R.id.ad_view);
            populateNativeAdView(AppConfig.nativeAd, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(view);
        }

    }

    /**
     * Binds each asset of the ad to its view inside adView, then registers the ad on that view.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // Media content is set only if the view lookup found a MediaView in the layout.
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
        // A missing icon collapses its view with GONE. Missing price and store use INVISIBLE,
        // which keeps their space so the layout does not shift.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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

        // Called last, after every asset view has been assigned, so the SDK registers the complete
        // set of views with this ad.
        adView.setNativeAd(nativeAd);
    }

}
