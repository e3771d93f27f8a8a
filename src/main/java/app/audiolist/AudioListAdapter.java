/*
 * Binds a list of SongListModel entries to rows that show a fixed vinyl thumbnail, the title, a
 * formatted duration and the file size read from disk. RecyclerView calls onCreateViewHolder to
 * inflate audio_list_item into an AudioViewHolder, then onBindViewHolder fills that holder from
 * songs at the given position. The constructor keeps the caller's list by reference, so changes
 * made to it through the owner's reference show up here once the owner calls a notify method. Row
 * taps go to the public clickListener field with the row's current adapter position.
 */
package app.audiolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public Context context;
  public ArrayList<SongListModel> songs;
  public ItemClickListener clickListener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    AudioListAdapter.AudioViewHolder viewHolder = (AudioListAdapter.AudioViewHolder) holder;

    // The audio URI is turned into a string and used as a file path; the file is read only for its
    // length below, which is 0 when nothing exists at that path.
    File file = new File(String.valueOf(songs.get(position).getAudioUri()));
    Glide.with(context).load(R.drawable.vinyl_1).into(viewHolder.thumbView);

    viewHolder.titleView.setText(songs.get(position).getAudio_title());
    TextView durationView = viewHolder.durationView;
    String duration = "0";
    long millis =
      songs.get(position).getAudio_duration();
    // A negative duration skips formatting and leaves the text as "0".
    if (millis >= 0) {
      // Split the duration into its parts; the hours lead minutes and seconds from one hour up
      TimeUnit timeUnit = TimeUnit.MILLISECONDS;
      long day = timeUnit.toDays(millis);
      long millisRest = millis - TimeUnit.DAYS.toMillis(day);

      long hour = timeUnit.toHours(millisRest);
      millisRest = millisRest - TimeUnit.HOURS.toMillis(hour);

      long minute = timeUnit.toMinutes(millisRest);
      millisRest = millisRest - TimeUnit.MINUTES.toMillis(minute);

      long second = timeUnit.toSeconds(millisRest);

      // Values under 10 get a leading "0". Values of 10 and up stay empty
      // here and get String.valueOf below.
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

      // Example: 75,000 ms gives hour 0, minute 1, second 15, so the hour part is dropped and the
      // text is 01:15.
      duration = (hour > 0 ? hourStr + ":" : "") + minuteStr + ":" + secondStr;
    }
    durationView.setText(duration);

    TextView sizeView = viewHolder.sizeView;
    DecimalFormat df = new DecimalFormat("#.##");
    long sizeLength = file.length();

    String maxSize;
    // The tests are strict greater-than: exactly 1,048,576 bytes takes the KB branch, and exactly
    // 1,024 bytes takes the B branch.
    if (sizeLength > 1024 * 1024) {
      StringBuilder stringBuilder = new StringBuilder();
      RatioFormatUtils.appendRatio(sizeLength, 1024 * 1024, df, stringBuilder);
      maxSize = stringBuilder.append(" MB").toString();
    } else if (sizeLength > 1024) {
      StringBuilder stringBuilder = new StringBuilder();
      RatioFormatUtils.appendRatio(sizeLength, 1024, df, stringBuilder);
      maxSize = stringBuilder.append(" KB").toString();
    } else {
      // The pattern #.## prints whole numbers without a decimal point, so 500 bytes becomes "500
      // B".
      maxSize = new StringBuilder().append(df.format(sizeLength)).append(" B").toString();
    }
    sizeView.setText(maxSize);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
  {
    View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_list_item, null, false);
    return new AudioListAdapter.AudioViewHolder(viewInflate);
  }

  /**
   * clickListener is not set here and stays null until the owner assigns it; a row tap before then
   * throws NullPointerException.
   */
  public AudioListAdapter(Context context, ArrayList<SongListModel> audioList)
  {
    this.context = context;
    this.songs = audioList;
  }

  @Override
  public int getItemCount()
  {
    return songs.size();
  }

  /**
   * An inner, non-static class, so the click handler can reach the adapter's clickListener.
   */
  public class AudioViewHolder extends RecyclerView.ViewHolder {
    public TextView durationView;
    public TextView titleView;
    public ImageView thumbView;
    public TextView sizeView;

    public AudioViewHolder(View viewRoot)
    {
      super(viewRoot);
      this.thumbView = viewRoot.findViewById(R.id.audio_thumb);
      this.durationView = viewRoot.findViewById(R.id.audio_duration);
      this.sizeView = viewRoot.findViewById(R.id.audio_size);
      this.titleView = viewRoot.findViewById(R.id.audio_title);
      viewRoot.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
          // The position is read at tap time, so it reflects moves made since binding; it is
          // RecyclerView.NO_POSITION (-1) while the row is being removed.
          clickListener.onItemClick(getAdapterPosition(), view);
        }
      });
    }
  }
}
