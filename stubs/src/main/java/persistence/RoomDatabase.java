// Stand-in for Room's RoomDatabase: a real SQLite database (android.database.sqlite) whose tables the
// subclass creates; queries are refused on the main thread.
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

public abstract class RoomDatabase {
    private final SQLiteOpenHelper openHelper;

    protected RoomDatabase(Context context, String name, int version) {
        this.openHelper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // No migrations: the tables are made again, as with a destructive migration.
                dropAllTables(db);
                createAllTables(db);
            }
        };
    }

    protected abstract void createAllTables(SQLiteDatabase db);

    protected abstract void dropAllTables(SQLiteDatabase db);

    public SQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void close() {
        openHelper.close();
    }
}
