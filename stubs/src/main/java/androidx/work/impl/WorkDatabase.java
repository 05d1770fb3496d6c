// Stand-in for WorkManager's WorkDatabase: the SQLite database holding the workspec table; workSpecDao() gives its
// WorkSpecDao.
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.support2.WorkSpecDao;
import persistence.RoomDatabase;

public final class WorkDatabase extends RoomDatabase {
    public static final String NAME = "work_specs.db";

    private final WorkSpecDao workSpecDao = new WorkSpecDao(this);

    public WorkDatabase(Context context, String name) {
        super(context, name, 1);
    }

    @Override
    protected void createAllTables(SQLiteDatabase db) {
        // Only a five-column workspec table, unlike WorkManager's database, whose schema has many
        // more tables and columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS workspec (id TEXT NOT NULL PRIMARY KEY, state INTEGER NOT NULL, worker_class_name TEXT NOT NULL, interval_duration INTEGER NOT NULL, content_uri_triggers BLOB NOT NULL)");
    }

    @Override
    protected void dropAllTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS workspec");
    }

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }
}
