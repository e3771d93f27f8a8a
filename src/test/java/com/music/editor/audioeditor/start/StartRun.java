/*
 * Launches the app from its manifest launcher intent and follows each activity the app starts, up
 * to 10 screens. For each screen it saves a PNG to target/screens and prints its visible texts and
 * content descriptions. A dialog that is newly shown gets its own PNG and printout. System
 * properties control whether runtime permissions are pre-granted and whether StandInServers runs
 * during the walk.
 */
package com.music.editor.audioeditor.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import device.DeviceMedia;
import servers.StandInServers;

/** The host's part of the start, run by {@link Start}: launches the app and saves each screen it reaches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartRun {
    /**
     * Granted only when start.granted is true.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceMedia.install();
        // Boolean.getBoolean reads the system property, so servers run only with
        // -Dstart.servers=true.
        StandInServers servers = Boolean.getBoolean("start.servers") ? StandInServers.start() : null;
        if (Boolean.getBoolean("start.granted")) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Screens from the previous run are cleared; mkdirs above makes sure listFiles has a
        // directory to read.
        for (File old : dir.listFiles()) {
            old.delete();
        }
        Dialog shown = null;
        // The walk stops after 10 screens or when a screen starts no activity.
        for (int n = 1; intent != null && n <= 10; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Cleared so that the wait below looks only for a start made by this screen.
            intent = null;
            // Up to 40 rounds of 250 ms of looper time (10 s in all) plus 50 ms of real sleep
            // each, which gives background threads time to post their results.
            for (int i = 0; i < 40 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(50);
                intent = shadowOf(app).getNextStartedActivity();
            }
            // Example: the third screen is saved as "3-" plus the activity's simple class name,
            // with ".png" added.
            String name = n + "-" + cls.getSimpleName();
            save(activity.getWindow().getDecorView(), new File(dir, name + ".png"));
            System.out.println("== screen " + name);
            print(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // `shown` holds the last dialog saved, so a dialog that is still the latest on later
            // screens is not saved again.
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                save(dialog.getWindow().getDecorView(), new File(dir, name + "-dialog.png"));
                System.out.println("== dialog on " + name);
                print(dialog.getWindow().getDecorView());
            }
        }
        if (servers != null) {
            servers.close();
        }
    }

    static void save(View view, File file) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out is
        // skipped.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // With NATIVE graphics mode the draw produces real pixels.
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text is printed indented; otherwise a content description is printed in
        // brackets, and the children of a group are then walked depth-first.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("   [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
