/*
 * Lists songs so the user can choose which ones to merge, each row with a fixed thumbnail, title,
 * formatted duration, file size and a checkbox. onBindViewHolder copies each SongListModel into
 * its row, including the selected flag into the checkbox. The checkbox therefore shows the model's
 * state rather than state left over in a recycled view. The adapter never changes selection
 * itself: row taps go to the public clickListener with the current position, and the checkbox has
 * no listener of its own.
 */
package app.audiolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.model.SongListModel;

import app.callbacks.RatioFormatUtils;
import db.ItemClickListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MergeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public Context context;
  public ArrayList<SongListModel> songs;
  public ItemClickListener clickListener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    MergeViewHolder holder = (MergeViewHolder) viewHolder;

    // The file is used only for its length; a missing file gives 0 bytes.
    File file = new File(String.valueOf(songs.get(position).getAudioUri()));

    Glide.with(context).load(R.drawable.vinyl_1).into(holder.thumbView);

    holder.titleView.setText(songs.get(position).getAudio_title());

    TextView durationView = holder.durationView;
    String duration = "0";
    long millis = songs.get(position).getAudio_duration();
    // A negative duration leaves the text at "0".
    if (millis >= 0) {
      // Split the duration into its parts; the hours lead minutes and seconds from one hour up
      TimeUnit timeUnit = TimeUnit.MILLISECONDS;
      // Example: 3,725,000 ms gives hour 1, minute 2, second 5, shown as 01:02:05.
      long day = timeUnit.toDays(millis);
      long millisRest = millis - TimeUnit.DAYS.toMillis(day);

      long hour = timeUnit.toHours(millisRest);
      millisRest = millisRest - TimeUnit.HOURS.toMillis(hour);

      long minute = timeUnit.toMinutes(millisRest);
      millisRest = millisRest - TimeUnit.MINUTES.toMillis(minute);

      long second = timeUnit.toSeconds(millisRest);

      // Values under 10 get a leading "0". Values of 10 and up get
      // String.valueOf below.
      String hourStr = "";
      if (hour < 10) {
        hourStr = "0" + hour;
      }

      String minuteStr = "";
      if (minute < 10) {
        minuteStr = "0" + minute;
      }

      String secondStr = "";
      if (second<10){
        secondStr = "0" + second;
      }

      if (hourStr.equals(""))
        hourStr = String.valueOf(hour);
      if (minuteStr.equals(""))
        minuteStr = String.valueOf(minute);
      if (secondStr.equals(""))
        secondStr = String.valueOf(second);

      // The parts are truncated, not rounded: 59,999 ms gives minute 0 and second 59, so the text
      // is 00:59.
      duration = (hour > 0 ? hourStr + ":" : "") + minuteStr + ":" + secondStr;
    }
    durationView.setText(duration);


    TextView sizeView = holder.sizeView;
    DecimalFormat df = new DecimalFormat("#.##");
    long sizeLength = file.length();

    String maxSize;
    // Example: 1,500 bytes is over 1,024 but not over 1,048,576, so it takes the KB branch.
    if (sizeLength > 1024 * 1024) {
      StringBuilder stringBuilder = new StringBuilder();
      RatioFormatUtils.appendRatio(sizeLength, 1024 * 1024, df, stringBuilder);
      maxSize = stringBuilder.append(" MB").toString();
    } else if (sizeLength > 1024) {
      StringBuilder stringBuilder = new StringBuilder();
      RatioFormatUtils.appendRatio(sizeLength, 1024, df, stringBuilder);
      maxSize = stringBuilder.append(" KB").toString();
    } else {
      maxSize = new StringBuilder().append(df.format(sizeLength)).append(" B").toString();
    }
    sizeView.setText(maxSize);

    boolean viewSelected = songs.get(position).isSelected();
    // Set on every bind, so a recycled row does not keep another song's check state.
    holder.selectCheckBox.setChecked(viewSelected);

  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // Inflates with the adapter's stored context rather than the parent's.
    View view = LayoutInflater.from(context).inflate(R.layout.merge_songlist_item, parent, false);
    return new MergeListAdapter.MergeViewHolder(view);
  }

  /**
   * clickListener stays null until the owner assigns it; a row tap before then throws
   * NullPointerException.
   */
  public MergeListAdapter(Context context, ArrayList<SongListModel> audioList)
  {
    this.context = context;
    songs = audioList;
  }

  @Override
  public int getItemCount()
  {
    return songs.size();
  }


  public class MergeViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;
    public TextView titleView;
    public TextView durationView;
    public TextView sizeView;
    public CheckBox selectCheckBox;

    public MergeViewHolder(View itemView)
    {
      super(itemView);
      thumbView = itemView.findViewById(R.id.mergeaudio_thumb);
      titleView = itemView.findViewById(R.id.mergeaudio_title);
      durationView = itemView.findViewById(R.id.mergeaudio_duration);
      sizeView = itemView.findViewById(R.id.mergeaudio_size);
      selectCheckBox = itemView.findViewById(R.id.select_musicCheckbox);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
          // The position is read at tap time and is -1 (NO_POSITION) while the row is being
          // removed.
          clickListener.onItemClick(getAdapterPosition(), view);
        }
      });

    }
  }

}
