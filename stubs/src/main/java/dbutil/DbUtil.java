// Stand-in for Room's DBUtil.query: runs a RoomSqlQuery on the database with its bound arguments.
package dbutil;

import android.database.Cursor;

import persistence.RoomDatabase;
import persistence.RoomSqlQuery;

public final class DbUtil {
    public static Cursor query(RoomDatabase database, RoomSqlQuery query) {
        return database.getOpenHelper().getReadableDatabase().rawQuery(query.sql, query.bindArgs);
    }
}
