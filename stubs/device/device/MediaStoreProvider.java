// Stand-in for the device's media store (the "media" authority): the audio and video files under
// /storage/emulated/0, looked at afresh on each query, in an in-memory SQLite table that answers the given
// projection, selection and sort order.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers each query and delete by first rebuilding the audio and video tables from the files
 * under the shared storage, so both see the disk as it is at that moment; ids stay tied to paths
 * across rebuilds, and a path deleted here stays hidden until its modification time changes.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "m4a", "aac", "ogg", "flac", "amr", "opus");
    private static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "3gp", "webm", "avi", "mov");
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, title TEXT, _display_name TEXT,"
            + " artist TEXT, album TEXT, duration INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
            + " mime_type TEXT";

    private SQLiteDatabase db;
    /** Ids stay with their files for the provider's life, as on a device; a deleted row's file stays out until it changes. */
    private final Map<String, Long> ids = new HashMap<>();
    private final Map<String, Long> deleted = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (" + COLUMNS + ")");
        db.execSQL("CREATE TABLE video (" + COLUMNS + ")");
        return true;
    }

    static Uri uriOf(Context context, String path) {
        for (Uri base : new Uri[]{MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            try (Cursor c = context.getContentResolver().query(base, new String[]{"_id"}, "_data = ?", new String[]{path}, null)) {
                if (c != null && c.moveToFirst()) {
                    return ContentUris.withAppendedId(base, c.getLong(0));
                }
            }
        }
        return null;
    }

    private String table(Uri uri) {
        return uri.getPathSegments().contains("video") ? "video" : "audio";
    }

    private synchronized void rescan() {
        db.delete("audio", null, null);
        db.delete("video", null, null);
        List<File> files = new ArrayList<>();
        collect(DeviceMedia.STORAGE, files);
        files.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            String path = f.getAbsolutePath();
            Long gone = deleted.get(path);
            if (gone != null && gone == f.lastModified()) {
                continue;
            }
            String ext = extension(f);
            boolean video = VIDEO.contains(ext);
            Long id = ids.get(path);
            if (id == null) {
                id = nextId++;
                ids.put(path, id);
            }
            String name = f.getName();
            ContentValues v = new ContentValues();
            v.put("_id", id);
            v.put("_data", path);
            v.put("title", name.substring(0, name.length() - ext.length() - 1));
            v.put("_display_name", name);
            v.put("artist", "<unknown>");
            v.put("album", f.getParentFile().getName());
            v.put("duration", DeviceMedia.durationMs(path));
            v.put("_size", f.length());
            v.put("date_added", f.lastModified() / 1000);
            v.put("date_modified", f.lastModified() / 1000);
            v.put("mime_type", (video ? "video/" : "audio/") + (ext.equals("mp3") ? "mpeg" : ext));
            db.insert(video ? "video" : "audio", null, v);
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File f : list) {
            if (f.isDirectory()) {
                collect(f, out);
            } else if (AUDIO.contains(extension(f)) || VIDEO.contains(extension(f))) {
                out.add(f);
            }
        }
    }

    private static String extension(File f) {
        String n = f.getName();
        int dot = n.lastIndexOf('.');
        return dot < 0 ? "" : n.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        rescan();
        String where = selection;
        String[] args = selectionArgs;
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
            where = selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
            List<String> all = new ArrayList<>(selectionArgs == null ? new ArrayList<>() : Arrays.asList(selectionArgs));
            all.add(uri.getLastPathSegment());
            args = all.toArray(new String[0]);
        }
        return db.query(table(uri), projection, where, args, null, null, sortOrder);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        rescan();
        String where = selection;
        String[] args = selectionArgs;
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
            where = "_id = ?";
            args = new String[]{uri.getLastPathSegment()};
        }
        int n = 0;
        for (String t : new String[]{"audio", "video"}) {
            if (!uri.getPathSegments().contains(t) && uri.getPathSegments().contains(t.equals("audio") ? "video" : "audio")) {
                continue;
            }
            try (Cursor c = db.query(t, new String[]{"_data"}, where, args, null, null, null)) {
                while (c.moveToNext()) {
                    deleted.put(c.getString(0), new File(c.getString(0)).lastModified());
                }
            }
            n += db.delete(t, where, args);
        }
        return n;
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for any Uri, where the platform's media store returns the item's MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and gives null, unlike the platform's media store, which adds a row and
        // returns its Uri.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports 0 rows, where the platform's media store updates the
        // matching rows.
        return 0;
    }
}
