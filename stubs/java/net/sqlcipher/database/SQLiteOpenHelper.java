// Stand-in for SQLCipher's open helper over the platform's SQLite (see SQLiteDatabase). The file is not encrypted;
// the password given at creation is kept as its SHA-256 in a side file, and opening with another password fails
// as SQLCipher does ("file is not a database").
package net.sqlcipher.database;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

public abstract class SQLiteOpenHelper {
    private final Context context;
    private final String name;
    private final int version;
    private final android.database.sqlite.SQLiteOpenHelper helper;
    private SQLiteDatabase current;

    public SQLiteOpenHelper(Context context, String name, Object factory, int version) {
        this.context = context;
        this.name = name;
        this.version = version;
        this.helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        checkPassword(password);
        android.database.sqlite.SQLiteDatabase db = helper.getWritableDatabase();
        if (current == null || current.db != db || !db.isOpen()) {
            current = new SQLiteDatabase(db);
        }
        return current;
    }

    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return getWritableDatabase(password);
    }

    public synchronized void close() {
        helper.close();
        current = null;
    }

    private void checkPassword(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8));
            File db = context.getDatabasePath(name);
            File key = new File(db.getParentFile(), name + ".key");
            // A database without its side file accepts whatever password comes first, whereas
            // SQLCipher rejects any key but the one the file was encrypted with.
            if (!db.exists() || !key.exists()) {
                key.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(key)) {
                    out.write(digest);
                }
            } else if (!MessageDigest.isEqual(digest, Files.readAllBytes(key.toPath()))) {
                throw new android.database.sqlite.SQLiteException("file is not a database");
            }
        } catch (android.database.sqlite.SQLiteException e) {
            throw e;
        } catch (Exception e) {
            throw new android.database.sqlite.SQLiteException(String.valueOf(e));
        }
    }
}
