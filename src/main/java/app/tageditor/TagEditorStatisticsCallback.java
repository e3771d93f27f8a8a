package app.tageditor;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.music.editor.audioeditor.tageditor.TagEditor;

import bririvo.TextViewUtils;

public class TagEditorStatisticsCallback implements StatisticsCallback {
    public final TagEditor activity;

    public TagEditorStatisticsCallback(TagEditor tagEditor) {
        this.activity = tagEditor;
    }

    @Override
    public void apply(final Statistics statistics) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // fileSize holds the song's length in milliseconds.
                int time = (int) ((((float) statistics.getTime()) / activity.fileSize) * 100.0f);
                activity.progressName.setText("Processing...");
                TextViewUtils.setJoinedText(String.valueOf(time > 99 ? 99 : time), "", activity.progressPercent);
            }
        });
    }
}
