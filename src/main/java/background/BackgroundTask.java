/*
 * Registers two separate keep-alive triggers with the system: a periodic JobScheduler job for
 * JobSchedulerService and an inexact repeating alarm broadcast to AlarmReceiver. Both are keyed,
 * the job by id 7 and the alarm by request code 0, so running this again replaces them rather than
 * adding copies.
 */
package background;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.alive.AlarmReceiver;
import com.mitania.soulvpn.alive.JobSchedulerService;

import app.support.NotificationHelper;

/**
 * Run when the app goes to the background (kind 7): schedules the keep-alive job service and the
 * first hourly keep-alive alarm, which reschedules itself from then on.
 */
public final class BackgroundTask implements Runnable {
    public static final int KEEP_ALIVE_JOB_ID = 7;

    public final App app;

    public BackgroundTask(int kind, App app) {
        this.app = app;
    }

    @Override
    public void run() {
        // Fifteen minutes is the shortest period JobScheduler accepts for a periodic job.
        JobInfo.Builder builder = new JobInfo.Builder(KEEP_ALIVE_JOB_ID, new ComponentName(app, JobSchedulerService.class))
                .setPeriodic(15 * 60 * 1000L);
        NotificationHelper.requireBatteryNotLow(builder, true);
        NotificationHelper.requireStorageNotLow(builder, true);
        JobScheduler jobScheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later, and the intent
        // carries no extras to change.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(app, 0, new Intent(app, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        long hour = 60 * 60 * 1000L;
        // RTC does not wake the device, so the first delivery comes about an hour from now or
        // later, and the system may batch later ones.
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + hour, hour, pendingIntent);
    }
}
