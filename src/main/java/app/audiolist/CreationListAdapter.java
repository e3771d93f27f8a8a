/*
 * Shows saved creations as rows with a title, file size, duration and fixed thumbnail, and wires
 * three actions to each row. onBindViewHolder fills the text the same way as the other song
 * adapters. It then attaches a DeleteDialogListener to the delete button, and ItemActionListener
 * instances to the share button (kind 0) and the whole row (kind 1). The actual deletion is handed
 * to the DeleteCallback given to the constructor, which receives the position of the confirmed
 * row.
 */
package app.audiolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.model.SongListModel;

import app.callbacks.RatioFormatUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CreationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public Context context;
  public ArrayList<SongListModel> songs;
  /**
   * Overwritten on every bind, so it holds the file of the most recently bound row, not of a row
   * the user picked.
   */
  public File selectedFile;
  public DeleteCallback deleteCallback;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    CreationViewHolder holder = (CreationViewHolder) viewHolder;

    File file = new File(String.valueOf(songs.get(position).getAudioUri()));

    selectedFile = file;

    holder.titleView.setText(songs.get(position).getAudio_title());

    TextView sizeView = holder.sizeView;
    DecimalFormat df = new DecimalFormat("#.##");
    // The length is 0 when no file exists at the path, which shows as "0 B".
    long sizeLength = selectedFile.length();

    String maxSize;
    // Example: 2,621,440 bytes is over 1,048,576, so it goes to appendRatio with the divisor
    // 1,048,576 and then gets " MB".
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

    TextView durationView = holder.durationView;
    String duration = "0";
    long millis = songs.get(position).getAudio_duration();
    // A negative duration leaves "0"; otherwise the text is mm:ss, or hh:mm:ss from one hour up.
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

      // Example: 600,000 ms is minute 10, second 0, so minuteStr is "10", secondStr is "00" and
      // the text is 10:00.
      duration = (hour > 0 ? hourStr + ":" : "") + minuteStr + ":" + secondStr;
    }
    durationView.setText(duration);

    Glide.with(context).load(R.drawable.music_thumb).into(holder.thumbView);


    // A new listener is made on each bind. It keeps the holder rather than a position, so the
    // confirm step uses the row's position at that moment.
    holder.deleteButton.setOnClickListener(new DeleteDialogListener(this, holder));

    // Here the position is captured at bind time, unlike the delete path, so share and open act on
    // the index the row had when it was last bound.
    holder.shareButton.setOnClickListener(new ItemActionListener(this, position, 0));

    holder.itemLayout.setOnClickListener(new ItemActionListener(this, position,1));

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_item, null,false);
    return new CreationViewHolder(viewInflate);
  }

  public CreationListAdapter(Context context, ArrayList<SongListModel> songList,
                             Fragment fragment, DeleteCallback deleteCallback)
  {
    this.context = context;
    songs = songList;
    this.deleteCallback = deleteCallback;
  }

  @Override
  public int getItemCount()
  {
    return songs.size();
  }

  /**
   * An inner class. Its buttons get their listeners in onBindViewHolder, not here, so each bind
   * replaces them.
   */
  public class CreationViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;
    public TextView titleView;
    public TextView sizeView;
    public TextView durationView;
    public RelativeLayout itemLayout;
    public ImageView deleteButton;
    public ImageView shareButton;

    public CreationViewHolder(View itemView)
    {
      super(itemView);

      titleView = itemView.findViewById(R.id.creation_title);
      durationView = itemView.findViewById(R.id.creation_duration);
      sizeView = itemView.findViewById(R.id.creation_size);
      thumbView = itemView.findViewById(R.id.creation_image_thumb);
      deleteButton = itemView.findViewById(R.id.creation_delete_btn);
      shareButton = itemView.findViewById(R.id.creation_share_btn);
      itemLayout = itemView.findViewById(R.id.itemclik);
    }
  }

  /**
   * Implemented by the owner; receives the adapter position of the row whose deletion was
   * confirmed.
   */
  public interface DeleteCallback {
    void deleteAt(int position);
  }
}
