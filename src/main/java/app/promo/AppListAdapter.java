/*
 * Binds a list of promoted apps to a RecyclerView grid. onCreateViewHolder inflates more_app_item,
 * the holder looks up the icon and title views once, and onBindViewHolder fills them and wires a
 * tap to openStorePage. The pager adapter also calls openStorePage.
 */
package app.promo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.model.AppAddDataList;

import java.util.ArrayList;

/** Grid rows of the "More apps" screen: each app's icon and title; a tap opens its store link. */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public final Context context;
    public final ArrayList<AppAddDataList> apps;

    public AppListAdapter(Context context, ArrayList<AppAddDataList> apps) {
        this.context = context;
        // The caller's list is kept by reference, so getItemCount follows its current size.
        this.apps = apps;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.more_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // Captured by the click listener, so each row opens the app bound at this position.
        final AppAddDataList app = apps.get(position);
        Glide.with(context).load(app.getNative_icon()).into(holder.icon);
        holder.title.setText(app.getNative_title());
        // Each bind sets a new listener, so a recycled row never opens the app it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStorePage(context, app);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /** Opens the app's store link, or its Play page on the web when no app takes the link. */
    public static void openStorePage(Context context, AppAddDataList app) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getApp_link())));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException leads here; the web link is built from package_name
            // instead of app_link.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackage_name())));
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            title = itemView.findViewById(R.id.app_title);
        }
    }
}
