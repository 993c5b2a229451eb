// Stand-in for the phone's SIM phonebook provider (authority "icc"), which no host here has: it
// answers content://icc/adn with the entries it was given, in columns name and number.
package icc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class SimPhonebookProvider extends ContentProvider {

    private final List<Object[]> entries = new ArrayList<>();

    public void add(String name, String number) {
        entries.add(new Object[]{name, number});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Any uri, projection or selection gets every entry here, while the phone's provider answers
     * only its own phonebook paths.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "number"});
        for (Object[] entry : entries) {
            cursor.addRow(entry);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
