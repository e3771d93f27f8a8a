/*
 * Mixes two selected audio files into one with FFmpeg's amix filter, each at a volume set on its
 * own seek bar. onCreate takes the first two entries of MergeSongListFragment.selectedPaths, shows
 * their file names, sets both volumes to 100, records a timestamp for the output name and builds
 * the progress dialog once. The radio group sets durationMode, which mixAudio puts into the filter
 * with the seek bar values before showing the dialog, tracking progress against totalDuration and
 * running the job asynchronously. The ad banner uses the same AppConfig.nativeAd cache as the
 * merge screen.
 */
package com.music.editor.audioeditor.mixaudio;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.music_gallery.MergeSongListFragment;

import app.action.DateFormatter;
import app.action.WindowColor;
import app.callbacks.ClickActionHandler;
import app.bravevel.listener.ClickHandler;
import app.ffmpeg.MixExecuteCallback;

import bririvo.TextViewUtils;

import db.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;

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

public class MixAudio extends AppCompatActivity {

   public final static int DEFAULT_REQUEST_CODE = 0;
   public FrameLayout adLayout;
   public String audio1Name;
   public String audio2Name;
   /**
    * Expected output length in milliseconds; the progress percentage divides FFmpeg's elapsed time
    * by it, so it must be set before a mix starts.
    */
   public long totalDuration;
   public TextView audio1Title, audio2Title;
   public Dialog progressDialog;
   public TextView volume1Percent, volume2Percent, progressName, progressPercent;
   public SeekBar seekBar1, seekBar2;
   public RadioGroup radioGroup;
   /**
    * Goes into amix's duration option: shortest ends the mix with the shorter input, longest runs
    * to the end of the longer one.
    */
   public String durationMode = "shortest";
   /**
    * outputPath is the target the cancel button deletes; outputPathQuoted and command feed only
    * the text form of the command.
    */
   public String outputPath, outputPathQuoted, command;
   public RelativeLayout cancelButton, mixButton;
   public long duration1, duration2;
   public String timestamp;
   public ImageView backButton;


   @Override
   public void onBackPressed() {
      super.onBackPressed();
        AppConfig.backPressCount++;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_mix_audio);


      adLayout = findViewById(R.id.ad_layout);
      audio1Title = findViewById(R.id.audio1_title);
      volume1Percent = findViewById(R.id.percentage);
      audio2Title = findViewById(R.id.audio2_title);
      volume2Percent = findViewById(R.id.percentage2);
      mixButton = findViewById(R.id.audio_mix_btn);
      backButton = findViewById(R.id.back_mix);

      MediaPlayer player1 = new MediaPlayer();
      MediaPlayer player2 = new MediaPlayer();
      seekBar1 = findViewById(R.id.seekbar);
      seekBar2 = findViewById(R.id.seekbar2);


      radioGroup = findViewById(R.id.format);

      // Both indices must exist or get throws IndexOutOfBoundsException; index 1 becomes audio 1
      // and index 0 audio 2.
      audio1Name = MergeSongListFragment.selectedPaths.get(1);
      audio2Name = MergeSongListFragment.selectedPaths.get(0);


      File file1 = new File(audio1Name);
      File file2 = new File(audio2Name);

      // From here these fields hold only the file names shown in the titles.
      audio1Name = file1.getName();
      audio2Name = file2.getName();
      audio1Title.setText(audio1Name);
      audio2Title.setText(audio2Name);

      // The labels are set by hand because the seek bar listeners below update text only for user
      // changes, not for this setProgress call.
      seekBar1.setProgress(100);
      seekBar2.setProgress(100);
      volume1Percent.setText("100");
      volume2Percent.setText("100");


      //time stamp
      SimpleDateFormat df = new SimpleDateFormat("");
      // Taken once here; mixAudio builds the output file name from it.
      timestamp = DateFormatter.formatNow(df);

      progressDialog = new Dialog(this);
      WindowColor.setWindowBackgroundColor(Color.TRANSPARENT, progressDialog.getWindow());
      progressDialog.setContentView(R.layout.process_command);

      cancelButton = progressDialog.findViewById(R.id.cancel_ffmpeg_process);
      progressName = progressDialog.findViewById(R.id.progress_name);
      progressPercent = progressDialog.findViewById(R.id.progress_percent);

      cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            FFmpeg.cancel();
            File file = new File(outputPath);
            if (file.exists()) {
               file.delete();
               Toast.makeText(MixAudio.this, "Process Cancel.", Toast.LENGTH_SHORT).show();
            }
         }
      });

      radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any other checked id leaves durationMode as it was.
            if (checkedId == R.id.shortest) {
               durationMode = "shortest";
            } else if (checkedId == R.id.longest) {
               durationMode = "longest";
            }
         }
      });

      seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only the label follows the drag; mixAudio reads the seek bar progress itself.
            if (fromUser) {
               volume1Percent.setText(String.valueOf(progress));
            }
         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {

         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {

         }
      });

      seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
               volume2Percent.setText(String.valueOf(progress));
            }
         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {

         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {

         }
      });

      mixButton.setOnClickListener(new ClickHandler(this));
      backButton.setOnClickListener(new ClickActionHandler(this));

   }

   /**
    * Same flow as the merge screen: reuse AppConfig.nativeAd when set, otherwise build a loader
    * and send one request, with the shimmer up until an ad arrives.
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
               View bannerView = MixAudio.this.getLayoutInflater().inflate(R.layout.google_native_banner, null);
               NativeAdView adView = (NativeAdView) bannerView.findViewById(R.id.ad_view);

               populateNativeAdView(AppConfig.nativeAd, adView);
               frameLayout.removeAllViews();
               frameLayout.addView(bannerView);

            }
         };
         // RemoteException from each SDK step is caught and ignored, so later steps still run.
         try {
            builder.b1(new bz(nativeAdListener));
         } catch (RemoteException e) {
         }

         AdListener adListener = new AdListener()
         {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
               // The cache stays empty, so the next onResume asks again.
               AppConfig.nativeAd = null;
               shimmer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked()
            {
               // A click drops the cached ad and calls loadAd again at once for a new one.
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
         shimmer.setVisibility(View.GONE);

         View bannerView = getLayoutInflater().inflate(R.layout.google_native_banner, null);
         NativeAdView adView = (NativeAdView) bannerView.findViewById(R.id.ad_view);

         populateNativeAdView(AppConfig.nativeAd, adView);
         frameLayout.removeAllViews();
         frameLayout.addView(bannerView);

      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      loadAd(MixAudio.this, adLayout);

   }


   /**
    * Builds an amix job for the two given paths and starts it without blocking. The output goes in
    * the AudioMix folder under Download, named from timestamp; progress goes to the dialog from
    * FFmpeg statistics.
    */
   public final void mixAudio(String filePath1, String filePath2) {

      // Quoting serves the text command only; the argument array below uses the raw paths.
      String audio1 = "'" + filePath1 + "'";
      String audio2 = "'" + filePath2 + "'";

      File file = new File("/storage/emulated/0/Download/MusicEditor/AudioMix");
      if (!file.exists()) {
         file.mkdirs();
      }
      // A leading slash in the child name is still resolved inside the folder, giving
      // AudioMix/AudioMix_ followed by the timestamp.
      outputPath = String.valueOf(new File(file, "/AudioMix_" + timestamp + ""));

      outputPathQuoted = "'" + outputPath;

      // Progress is scaled by 0.02, so the starting 100 gives volume 2.0 and 50 gives 1.0; both
      // lines give the same product.
      float volume1 = seekBar1.getProgress() * 0.01f * 2;
      float volume2 = seekBar2.getProgress() * 2 * 0.01f;

      // In the filter, [0:0] and [1:0] are the first stream of each input, scaled into [a] and [b]
      // and then mixed by amix; -vn drops any video stream such as cover art and -map_metadata -1
      // drops the inputs' metadata.
      command = "" + audio1 + "" + audio2 +
        " -filter_complex " + '"' +
        "[0:0]" + "volume=" + volume1 + "[a];" +
        "[1:0]" + "volume=" + volume2 +
        "[b];" +
        "[a][b]" + "amix=inputs=2:duration=" + durationMode + '"' +
        " -vn" + " -map_metadata" + " -1" + " " +
        outputPathQuoted + "";
      // ffmpeg gets this argument list, so each path stays one argument whatever it holds; the
      // command string above stays as text only.
      String[] mixArgs = {"", filePath1, "", filePath2, "-filter_complex",
        "[0:0]" + "volume=" + volume1 + "[a];" + "[1:0]" + "volume=" + volume2 + "[b];" + "[a][b]" + "amix=inputs=2:duration=" + durationMode,
        "-vn", "-map_metadata", "-1", outputPath + ""};

      // Back presses and outside taps do not close it, so the cancel button is how a job is
      // stopped from the dialog.
      progressDialog.setCancelable(false);
      progressDialog.show();
      // The statistics callback is set in FFmpeg's global Config, replacing any earlier one, and
      // may arrive off the main thread, hence runOnUiThread.
      Config.enableStatisticsCallback(new StatisticsCallback() {
         @Override
         public void apply(final Statistics statistics) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // Both values are in milliseconds: 45000 ms into a 180000 ms mix shows 25, and
                  // the int cast drops any fraction.
                  int time = (int) (((float) statistics.getTime() / totalDuration) * 100);
                  String percent = String.valueOf(time);

                  progressName.setText("Processing...");
                  TextViewUtils.setJoinedText(percent, "", progressPercent);
               }
            });
         }
      });

      // Returns at once; MixExecuteCallback gets this activity and is called when FFmpeg finishes.
      FFmpeg.executeAsync(mixArgs, new MixExecuteCallback(this));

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

}
