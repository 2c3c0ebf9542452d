package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the device's media store (the "media" authority): one in-memory SQLite table of
 * audio files, queried, inserted into and deleted from with the selection and arguments given. The
 * host registers it; a delete that matches nothing returns 0, as on a device.
 */
public class MediaStoreProvider extends ContentProvider
{
    private SQLiteDatabase database;

    @Override
    public boolean onCreate()
    {
        // The table lives in memory, so every row is lost when the process ends, unlike the
        // device's lasting store.
        this.database = SQLiteDatabase.create(null);
        this.database.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " mime_type TEXT, artist TEXT, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER,"
                + " is_music INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        // The uri is ignored here and in insert, delete and update, so every media uri reaches
        // this one audio table.
        return this.database.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri)
    {
        Cursor cursor = this.database.query("audio", new String[] { "mime_type" }, "_id = ?",
                new String[] { String.valueOf(ContentUris.parseId(uri)) }, null, null, null);
        try
        {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
        finally
        {
            cursor.close();
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return ContentUris.withAppendedId(uri, this.database.insert("audio", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return this.database.delete("audio", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return this.database.update("audio", values, selection, selectionArgs);
    }
}
