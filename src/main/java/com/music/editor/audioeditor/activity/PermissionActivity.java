/*
 * Shows the permission request screen and, on top of it, a privacy dialog that cannot be dismissed
 * until one of its two buttons is tapped. The dialog text ends in a Privacy Policy link: a
 * clickable span and a colour span over the same final fourteen characters. Back opens the exit
 * screen instead of closing this one. When the permission request with code 100 comes back
 * granted, the app moves on to MainActivity3 and finishes this screen, so it cannot be returned
 * to.
 */
package com.music.editor.audioeditor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.music.editor.audioeditor.R;

import app.callbacks.ActionClickListener;
import app.callbacks.PermissionDialogCloseListener;
import app.callbacks.PermissionDialogDismissListener;
import app.callbacks.PrivacyPolicySpan;

public class PermissionActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    public TextView termsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission);
        ImageView allowImgButton = findViewById(R.id.allow_button_permission);
        allowImgButton.setOnClickListener(new ActionClickListener(PermissionActivity.this));

        final Dialog privacyDialog = new Dialog(this, R.style.Theme_AppCompat_DialogWhenLarge);
        privacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        privacyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A non-cancelable dialog ignores back and outside taps, so it closes only through the
        // Allow or Not Now handlers.
        privacyDialog.setCancelable(false);
        privacyDialog.setContentView(R.layout.privacy_layout1);

        RelativeLayout allowRelativeLayout = privacyDialog.findViewById(R.id.allow);
        RelativeLayout notnowRelativeLayout = privacyDialog.findViewById(R.id.notnow);

        allowRelativeLayout.setOnClickListener(new PermissionDialogDismissListener(PermissionActivity.this, privacyDialog));

        notnowRelativeLayout.setOnClickListener(new PermissionDialogCloseListener(PermissionActivity.this, privacyDialog));

        termsText = privacyDialog.findViewById(R.id.txt1);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("Welcome to Music Editor. In order to protect your personal rights and interests, Please carefully read all terms and conditions of our Terms of Use and ");
        stringBuilder.append("Privacy Policy");

        ClickableSpan clickableSpan = new PrivacyPolicySpan(PermissionActivity.this);


        // "Privacy Policy" is 14 characters, so length minus 14 gives the start of exactly that
        // phrase.
        stringBuilder.setSpan(clickableSpan, stringBuilder.length() - 14,
                stringBuilder.length(), 0);
        // The fixed offsets cover the same phrase: the prefix is 152 characters, plus 14 gives
        // 166. Editing either string means updating these numbers.
        stringBuilder.setSpan(new ForegroundColorSpan(
                        PermissionActivity.this.getResources()
                                .getColor(R.color.yellow_color_code)), 152, 166,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod is what passes taps to the ClickableSpan. Without it the link text is
        // coloured but does not respond.
        termsText.setMovementMethod(LinkMovementMethod
                .getInstance());
        termsText.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        privacyDialog.show();

    }

    @Override
    public void onBackPressed() {
        Intent exitIntent = new Intent(PermissionActivity.this, ExitActivity.class);
        startActivity(exitIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result is checked. An empty result array, which a cancelled request
            // can return, is treated as not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(PermissionActivity.this,MainActivity3.class));
                finish();
            }
        }
    }
}
