/*
 * Clickable text span that opens the privacy policy page in whichever app handles a VIEW intent
 * for its web address. Any exception from starting it, such as no handler, is printed and dropped.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.music.editor.audioeditor.activity.PermissionActivity;

public class PrivacyPolicySpan extends ClickableSpan
{
	public final PermissionActivity activity;

	public PrivacyPolicySpan(PermissionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		try {
			Intent privacyPolicyIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy"));
			activity.startActivity(privacyPolicyIntent);
		} catch (Exception e) { e.printStackTrace(); }
	}
}
