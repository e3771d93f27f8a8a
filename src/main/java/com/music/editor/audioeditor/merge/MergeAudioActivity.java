/*
 * Shows the songs in MergeSongListFragment.selectedPaths as a list the user can reorder by
 * dragging, and hosts the merge progress dialog and a native ad banner. onCreate wires the list to
 * a FileNameAdapter and a MergeDragCallback, builds the progress dialog once, and gives the merge
 * and back buttons to outside click handlers. onResume calls loadAd, which reuses the ad cached in
 * AppConfig.nativeAd or requests a new one. getTotalDuration adds up the lengths of the same
 * selected files.
 */
package com.music.editor.audioeditor.merge;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;

import app.audiolist.FileNameAdapter;
import app.action.WindowColor;
import app.callbacks.ClickActionHandler;
import app.callbacks.ActionClickListener;

import db.AppConfig;

import java.io.File;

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

public class MergeAudioActivity extends AppCompatActivity {

   public RecyclerView songRecycler;
   public FileNameAdapter songAdapter;
   public Dialog progressDialog;
   /**
    * outputPath names the file being written; the dialog's cancel button deletes that file if it
    * exists.
    */
   public String outputPath,mergeCommand;
   public RelativeLayout cancelButton,mergeButton;
   public TextView progressName, progressPercent;
   public ImageView backButton;
   public FrameLayout adLayout;
   public long totalDuration = 0;
   public long mergeDuration;
   public final static int DEFAULT_REQUEST_CODE = 0;



   @Override
   public void onBackPressed() {
      // The counter in AppConfig is static, so MixAudio and this screen add to the same count.
      super.onBackPressed();
        AppConfig.backPressCount++;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_merge_audio);

      songRecycler = findViewById(R.id.merge_audio_recycler);
      mergeButton = findViewById(R.id.audio_merge_btn);
      adLayout = findViewById(R.id.ad_layout);
      backButton = findViewById(R.id.back_merge);

      songRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

      songAdapter = new FileNameAdapter(this, MergeSongListFragment.selectedPaths);

      // FileNameAdapter is passed as the callback's ItemMoveListener, so each drag step reaches
      // its onItemMove.
      MergeDragCallback dragCallback = new MergeDragCallback(songAdapter);
      new ItemTouchHelper(dragCallback).attachToRecyclerView(songRecycler);

      songRecycler.setAdapter(songAdapter);

      progressDialog = new Dialog(this);
      WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, progressDialog.getWindow());
      progressDialog.setContentView(R.layout.process_command);

      cancelButton = progressDialog.findViewById(R.id.cancel_ffmpeg_process);
      progressName = progressDialog.findViewById(R.id.progress_name);
      progressPercent = progressDialog.findViewById(R.id.progress_percent);

      cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // FFmpeg is stopped before the partly written output is removed; the toast shows only
            // when a file was there to delete.
            FFmpeg.cancel();
            File file = new File(outputPath);
            if (file.exists()){
               file.delete();
               Toast.makeText(MergeAudioActivity.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
            }
         }
      });
      backButton.setOnClickListener(new ClickActionHandler(this));
      mergeButton.setOnClickListener(new ActionClickListener(this));

   }

   /**
    * Shows a native ad in frameLayout, with the shimmer placeholder visible until an ad is placed.
    * When AppConfig.nativeAd already holds an ad it is shown again without a request; otherwise a
    * loader is built and one request is sent.
    */
   public final void loadAd(final Activity context, final FrameLayout frameLayout) {
      frameLayout.removeAllViews();

      final RelativeLayout shimmer = findViewById(R.id.nativeBannerShimmer);
      shimmer.setVisibility(View.VISIBLE);


      if (AppConfig.nativeAd == null) {
         String adUnitId = AppConfig.nativeBannerAdId;
         // Builds the native ad loader and requests one ad.
         Preconditions.checkNotNull(context, "context cannot be null");
         fl clientApi = hl.f.b;
         sw adapterCreator = new sw();
         xl builder = (xl) new cl(clientApi, context, adUnitId, adapterCreator).d(context, false);

         NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

               shimmer.setVisibility(View.GONE);
               AppConfig.nativeAd = nativeAd;
               View bannerView = MergeAudioActivity.this.getLayoutInflater().inflate(R.layout.google_native_banner, null);
               NativeAdView adView = (NativeAdView) bannerView.findViewById(R.id.ad_view);

               populateNativeAdView(AppConfig.nativeAd, adView);
               frameLayout.removeAllViews();
               frameLayout.addView(bannerView);

            }
         };
         // Each SDK step may throw RemoteException; every one is caught and ignored, so later
         // steps still run.
         try {
            builder.b1(new bz(nativeAdListener));
         } catch (RemoteException e) {
         }

         AdListener adListener = new AdListener()
         {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
               // The cache stays empty and the shimmer stays up, so the next onResume sends a
               // fresh request.
               AppConfig.nativeAd = null;
               shimmer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked()
            {
               // A clicked ad is dropped from the cache and loadAd runs again at once, which
               // clears the frame and requests a new ad.
               AppConfig.nativeAd = null;
               loadAd(context, frameLayout);
               shimmer.setVisibility(View.VISIBLE);

            }
         };
         try {
            builder.Z3(new ik(adListener));
         } catch (RemoteException e) {
         }

         AdLoader adLoader;
         try {
            // If building the loader throws, a loader is made from the fallback objects so the
            // request below still has an AdLoader.
            adLoader = new AdLoader(context, builder.b(), qk.a);
         } catch (RemoteException e) {
            yn emptyLoader = new yn();
            adLoader = new AdLoader(context, new xn(emptyLoader), qk.a);
         }

         pn requestBuilder = new pn();
         requestBuilder.d.add("");
         qn request = new qn(requestBuilder);
         try {
            adLoader.c.a0(adLoader.a.a(adLoader.b, request));
         } catch (RemoteException e) {
         }

      } else {
         // Cached path: no request is made, and a new banner layout is inflated because the old
         // one was removed above.
         shimmer.setVisibility(View.GONE);

         View bannerView = getLayoutInflater().inflate(R.layout.google_native_banner, null);
         NativeAdView adView = (NativeAdView) bannerView.findViewById(R.id.ad_view);

         populateNativeAdView(AppConfig.nativeAd, adView);
         frameLayout.removeAllViews();
         frameLayout.addView(bannerView);

      }

   }

   @Override
   public void onResume() {
      super.onResume();
      loadAd(MergeAudioActivity.this, adLayout);
   }

   /**
    * Opens each selected file with MediaMetadataRetriever, parses its duration in milliseconds and
    * adds it to totalDuration, which is reset first so repeated calls do not pile up. Files of
    * 60000, 90000 and 30000 ms give 180000; an empty selection gives 0. A missing duration makes
    * Long.parseLong throw, and that is rethrown unchecked through sneakyThrow.
    */
   public long getTotalDuration() {
      try {
         totalDuration = 0;

         for (int i = 0; i < MergeSongListFragment.selectedPaths.size(); i++) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(MergeSongListFragment.selectedPaths.get(i));

            long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            totalDuration += duration;
            retriever.release();
         }

         return totalDuration;
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
      MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
      adView.setMediaView(mediaView);

      if (adView.getMediaView() != null) {
         mediaView.setMediaContent(nativeAd.getMediaContent());
      }
      mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

      // Set other ad assets.
      adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
      adView.setBodyView(adView.findViewById(R.id.ad_body));
      adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

      ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

      ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
      ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

      // setNativeAd comes after every asset view is registered, so the ad view has them all when
      // it takes the ad.
      adView.setNativeAd(nativeAd);

   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // T is erased, so the cast does nothing at run time and the original throwable propagates as
      // it is; the RuntimeException return type lets callers write throw sneakyThrow(...) so the
      // compiler sees the path end.
      throw (T) throwable;
   }

}
