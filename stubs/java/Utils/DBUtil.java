// Stand-in for the PBOC kernel's terminal database helper (an outside library, not in the tree): the exception
// file (card numbers the terminal refuses), kept in the platform's SQLite.
package Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBUtil extends SQLiteOpenHelper {

    public DBUtil(Context context) {
        super(context, "pboc_terminal.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE abnormal_file (pan TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isExistAbtornalFile() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM abnormal_file", null)) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    public boolean PANIsExistInAbtornalFile(String pan) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM abnormal_file WHERE pan = ?", new String[]{String.valueOf(pan)})) {
            return c.moveToFirst();
        }
    }

    public void addAbnormalPAN(String pan) {
        ContentValues v = new ContentValues();
        v.put("pan", pan);
        getWritableDatabase().insertWithOnConflict("abnormal_file", null, v, SQLiteDatabase.CONFLICT_IGNORE);
    }
}
