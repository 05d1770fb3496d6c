/*
 * Robolectric tests of each background trigger (alarm broadcast, work request, job service, sync
 * adapter, user-present receiver and activity stop) plus install referrer handling. Most triggers
 * end with VpnStateNotifier posting the notification with NOTIFICATION_ID, read back from the
 * shadow NotificationManager. The alarm and stop paths also set the hourly repeating alarm on
 * AlarmReceiver that assertHourlyAlarm checks. setUp resets statics, the activity count and the
 * worker's last start time, because the alarm's keep-alive decision depends on those two.
 */
package com.mitania.soulvpn.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.activities.NotifyActivity;
import com.mitania.soulvpn.alive.AlarmReceiver;
import com.mitania.soulvpn.alive.JobSchedulerService;
import com.mitania.soulvpn.alive.WorkerJob;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import app.receivers.UserPresentReceiver;
import app.vpn.ui.ReferrerListener;
import app.work.WorkScheduler;
import app.work.request.WorkRequestBuilder;
import kotlin.jvm.internal.Ref;
import notifier.VpnStateNotifier;
import sync.SyncAdapter;

/** Each background trigger and the VPN-state notification it refreshes. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private static final long HOUR = 3_600_000L;
    /**
     * Notification text while no VPN is connected, which is the state in every test except the
     * sync one.
     */
    private static final String NOT_CONNECTED = "Not connected. Tap to connect.";

    private App app;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        // Zero counted activities and a last start at 0 make the first alarm in the alarm test run
        // the keep-alive.
        App.activityCount = 0;
        WorkerJob.setLastStartTime(0L);
        app = (App) RuntimeEnvironment.getApplication();
    }

    /**
     * The first broadcast runs the keep-alive and sets the alarm. Later ones skip the keep-alive,
     * with the last run half an hour ago or with one activity counted, yet still leave the alarm
     * set.
     */
    @Test
    public void alarmBroadcastRunsKeepAliveWhenIdleOverAnHourAndSetsNextAlarm() {
        long start = System.currentTimeMillis();
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // A start stamp at or after the test start proves the keep-alive ran.
        assertTrue(WorkerJob.getLastStartTime() >= start);
        // The notification shows up later, so the test waits for it.
        TestSupport.waitFor(() -> notification() != null);
        assertEquals(NOT_CONNECTED, text(notification()));
        assertHourlyAlarm(start);

        // Within the hour, or with an activity counted, the keep-alive is skipped; the alarm is still set.
        long recent = System.currentTimeMillis() - HOUR / 2;
        WorkerJob.setLastStartTime(recent);
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The stamp is unchanged, so the keep-alive was skipped for the recent run.
        assertEquals(recent, WorkerJob.getLastStartTime());
        App.activityCount = 1;
        WorkerJob.setLastStartTime(0L);
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Still 0, so a counted activity blocks the keep-alive even when the last run is long
        // past.
        assertEquals(0L, WorkerJob.getLastStartTime());
        // Still exactly one alarm after three broadcasts, so each setting replaces the earlier one
        // rather than adding another.
        assertHourlyAlarm(start);
    }

    @Test
    public void workerEnqueuedAsMainActivityDoesRunsStampsAndNotifies() {
        long start = System.currentTimeMillis();
        // A one-off request for WorkerJob; the wait covers both its start stamp and the
        // notification it posts.
        WorkScheduler.getInstance(app).enqueue(new WorkRequestBuilder(WorkerJob.class).build());
        TestSupport.waitFor(() -> WorkerJob.getLastStartTime() >= start && notification() != null);
        assertEquals(NOT_CONNECTED, text(notification()));
    }

    @Test
    public void jobStartRefreshesNotificationAndFinishes() {
        JobSchedulerService service = Robolectric.setupService(JobSchedulerService.class);
        // onStartJob returns false, which by the JobService contract means the work is done and
        // nothing is held open. The notification only appears after the main looper runs.
        assertFalse(service.onStartJob(null));
        assertNull(notification());
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = notification();
        assertEquals(NOT_CONNECTED, text(n));
        // While not connected the notification is not ongoing, so the user can dismiss it.
        assertEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void syncWhileConnectedShowsConnectedServerOnStatusChannel() {
        // With vpnState set to 2, the notification must read as connected, name the server and be
        // ongoing.
        MainActivity.vpnState = 2;
        new SyncAdapter(app, true).onPerformSync(null, new Bundle(), "com.mitania.soulvpn.accountconnect.provider", null, new SyncResult());
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = notification();
        assertEquals("Connected to United States (127.0.0.1)", text(n));
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist, since on Android 8.0 and later a notification posted to a
        // missing channel is not shown.
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        // Tapping the notification must open NotifyActivity.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotifyActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void userPresentBroadcastRefreshesNotificationOtherActionsDoNot() {
        UserPresentReceiver receiver = new UserPresentReceiver();
        // SCREEN_ON is ignored; only USER_PRESENT posts the notification, and it does so without
        // idling the looper.
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(notification());
        receiver.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(NOT_CONNECTED, text(notification()));
    }

    @Test
    public void lastActivityStoppingAtZeroSchedulesJobAndAlarm() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // setup counts the started activity as 1, and the stop below takes the count back to 0.
        assertEquals(1, App.activityCount);
        controller.pause().stop();
        assertEquals(0, App.activityCount);
        // The stop that took the count to zero schedules nothing; a stop at zero does.
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
        long start = System.currentTimeMillis();
        // A second start-stop cycle; the test then waits until both the job and the alarm are
        // pending.
        controller.restart().resume().pause().stop();
        TestSupport.waitFor(() -> !scheduler.getAllPendingJobs().isEmpty() && !shadowAlarms().getScheduledAlarms().isEmpty());

        JobInfo job = scheduler.getAllPendingJobs().get(0);
        // Job 7 targets JobSchedulerService and repeats every 15 minutes, the platform's minimum
        // periodic interval.
        assertEquals(7, job.getId());
        assertEquals(JobSchedulerService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        assertEquals(15 * 60_000L, job.getIntervalMillis());
        assertHourlyAlarm(start);
    }

    @Test
    public void referrerAnswerStoresReferrerOnlyWhenSetupOk() {
        Ref.ObjectRef<Object> client = new Ref.ObjectRef<>();
        // The stub client always returns the referrer "utm_source=test", and the listener reads it
        // from a Kotlin Ref.
        client.element = new InstallReferrerClient() {
            @Override
            public ReferrerDetails getInstallReferrer() {
                Bundle details = new Bundle();
                details.putString("install_referrer", "utm_source=test");
                return new ReferrerDetails(details);
            }
        };
        App.userRegion = "unknown";
        ReferrerListener listener = new ReferrerListener(client);
        // Any setup code other than OK must leave userRegion as it was.
        listener.onInstallReferrerSetupFinished(2);
        assertEquals("unknown", App.userRegion);
        listener.onInstallReferrerSetupFinished(InstallReferrerClient.OK);
        assertEquals("utm_source=test", App.userRegion);
        // Restored so later tests start from the same value.
        App.userRegion = "unknown";
    }

    /**
     * Exactly one alarm, repeating hourly and aimed at AlarmReceiver. Its first trigger is one
     * hour after some moment between start and now; for example, start 1000 allows triggers from
     * 1000 + HOUR up to now + HOUR.
     */
    private void assertHourlyAlarm(long start) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowAlarms().getScheduledAlarms();
        assertEquals(1, alarms.size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.get(0);
        assertEquals(HOUR, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() >= start + HOUR && alarm.getTriggerAtMs() <= System.currentTimeMillis() + HOUR);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    private ShadowAlarmManager shadowAlarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Fetches the VPN-state notification by its fixed id; returns null if none has been posted.
     */
    private Notification notification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(VpnStateNotifier.NOTIFICATION_ID);
    }

    /**
     * String.valueOf turns a missing text into "null" instead of throwing, so the assert fails
     * with a readable value.
     */
    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
