// Stand-in for WorkManager: enqueue checks the content-URI-trigger limit (AppHelper.checkContentUriTriggerLimit,
// where the app's build keeps WorkManager's check), stores the work in the workspec table of a real SQLite
// WorkDatabase and runs the worker on a background thread, first at once and then every interval. A worker
// class that is already scheduled keeps its schedule, so enqueueing it on every start adds no second one.
package app.work;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.support2.AppHelper;
import app.support2.WorkSpecDao;
import work.WorkConfig;
import work.WorkSpecRef;
import workflow.WorkChain;

public final class WorkScheduler {
    private static final String TAG = "WorkScheduler";
    private static WorkScheduler instance;

    private final Context context;
    private final WorkDatabase database;
    private final WorkConfig configuration = new WorkConfig();
    private final Set<String> scheduled = new HashSet<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "work-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private WorkScheduler(Context context) {
        this.context = context;
        this.database = new WorkDatabase(context, WorkDatabase.NAME);
    }

    /** The scheduler of this application; a new application (process) gets a new one. */
    public static synchronized WorkScheduler getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            if (instance != null) {
                instance.executor.shutdownNow();
                instance.database.close();
            }
            instance = new WorkScheduler(appContext);
        }
        return instance;
    }

    public void enqueue(WorkSpecRef request) {
        executor.execute(() -> {
            if (!scheduled.add(request.spec.workerClassName)) {
                return;
            }
            try {
                AppHelper.checkContentUriTriggerLimit(database, configuration, new WorkChain(Collections.singletonList(request)));
            } catch (IllegalArgumentException e) {
                scheduled.remove(request.spec.workerClassName);
                Log.e(TAG, "Enqueue refused", e);
                return;
            }
            database.workSpecDao().insertWorkSpec(request);
            executor.scheduleAtFixedRate(() -> runWork(request), 0L, request.spec.intervalDuration, TimeUnit.MILLISECONDS);
        });
    }

    private void runWork(WorkSpecRef request) {
        WorkSpecDao dao = database.workSpecDao();
        String id = request.id.toString();
        dao.setState(id, WorkSpecDao.RUNNING);
        try {
            Class<? extends Worker> workerClass = Class.forName(request.spec.workerClassName, true, context.getClassLoader()).asSubclass(Worker.class);
            Worker worker = workerClass.getConstructor(Context.class).newInstance(context);
            Worker.Result result = worker.doWork();
            Log.i(TAG, "Work " + request.spec.workerClassName + " finished: " + result);
        } catch (Exception e) {
            Log.e(TAG, "Work " + request.spec.workerClassName + " failed", e);
        }
        // A periodic work waits, enqueued, for its next run.
        dao.setState(id, WorkSpecDao.ENQUEUED);
    }
}
