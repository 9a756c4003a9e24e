// Stand-in for SQLCipher's cursor type (net.zetetic:android-database-sqlcipher ships only native Android libraries,
// which do not load under Robolectric): the platform's cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
