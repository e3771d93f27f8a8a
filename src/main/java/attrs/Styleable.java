package attrs;

import com.music.editor.audioeditor.R;

/**
 * The attribute sets of the app's own views, as aapt generates them from res/values/attrs_seekbar.xml.
 * startPointSeekBar: 0 track colour, 1 range colour, 2 max value, 3 min value, 4 thumb, 5 pressed
 * thumb. maxHeightScrollView: 0 max height.
 */
public final class Styleable {
    public static final int[] startPointSeekBar = R.styleable.StartPointSeekBar;
    public static final int[] maxHeightScrollView = R.styleable.MaxHeightScrollView;
}
