// Stand-in for WorkManager's WorkSpecDao_Impl: reads and writes the workspec table of its database.
package app.support2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import persistence.RoomDatabase;
import work.WorkSpecRef;

public final class WorkSpecDao {
    /** Work states as stored: enqueued, running, succeeded, failed, blocked, cancelled. */
    public static final int ENQUEUED = 0;
    public static final int RUNNING = 1;

    public final RoomDatabase database;

    public WorkSpecDao(RoomDatabase database) {
        this.database = database;
    }

    /** Stores a new work as enqueued; its content URI triggers go in as newline-separated text. */
    public void insertWorkSpec(WorkSpecRef request) {
        database.assertNotMainThread();
        String triggers = TextUtils.join("\n", request.spec.constraints.contentUriTriggers);
        ContentValues values = new ContentValues();
        values.put("id", request.id.toString());
        values.put("state", ENQUEUED);
        values.put("worker_class_name", request.spec.workerClassName);
        values.put("interval_duration", request.spec.intervalDuration);
        values.put("content_uri_triggers", triggers.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        database.getOpenHelper().getWritableDatabase().insertWithOnConflict("workspec", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void setState(String id, int state) {
        database.assertNotMainThread();
        ContentValues values = new ContentValues();
        values.put("state", state);
        database.getOpenHelper().getWritableDatabase().update("workspec", values, "id = ?", new String[]{id});
    }
}
