// Stand-in for Room's RoomSQLiteQuery: an SQL statement with its argument slots, taken from a small pool by
// acquire and put back by release.
package persistence;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class RoomSqlQuery {
    private static final int POOL_LIMIT = 15;
    private static final ArrayDeque<RoomSqlQuery> POOL = new ArrayDeque<>();

    public String sql;
    public String[] bindArgs;

    private RoomSqlQuery() {
    }

    public static RoomSqlQuery acquire(int argCount, String sql) {
        RoomSqlQuery query;
        synchronized (POOL) {
            query = POOL.poll();
        }
        if (query == null) {
            query = new RoomSqlQuery();
        }
        query.sql = sql;
        query.bindArgs = new String[argCount];
        return query;
    }

    public void release() {
        sql = null;
        Arrays.fill(bindArgs, null);
        synchronized (POOL) {
            if (POOL.size() < POOL_LIMIT) {
                POOL.add(this);
            }
        }
    }
}
