/*
 * Click listener whose onClick does nothing; the MainActivity3 passed in is not kept.
 */
package app.callbacks;

import android.view.View;

import com.music.editor.audioeditor.activity.MainActivity3;

public class MainActivityClickListener implements View.OnClickListener {
    public MainActivityClickListener(MainActivity3 mainActivity) {
    }

    @Override
    public void onClick(View view) {
    }
}
