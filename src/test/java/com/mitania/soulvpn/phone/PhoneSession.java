/*
 * Runs the app as a console phone inside a single Robolectric test: run boots the launcher
 * activity, then reads one command per input line, carries it out, settles and prints the screen.
 * The session's state is the stack of activity controllers (bottom first, the last one on top),
 * the inBackground flag, and the bookkeeping for jobs and syncs that the host runs itself. settle
 * drains what the app posted: main-looper work, started services, started activities (including
 * the VPN consent), and activities that finished, resuming the one below in the system's order.
 * advance moves the paused clock in slices of at most 100 ms, settling after each slice and
 * delivering alarms, jobs and syncs that fell due. Views are found by resource entry name or tag,
 * searching shown popups before the top activity's window.
 */
package com.mitania.soulvpn.phone;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The phone's session: boots the app from its manifest (Application, then the launcher activity), prints the
 * screen after each input and plays the host's part: it creates the activities and services the app starts,
 * returns to the activity below when one finishes and advances the clock on {@code wait}, delivering the alarms,
 * jobs and syncs that fall due. It also leaves and reopens the app, shows its notifications and sends unlock and
 * key events, as the system does.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.mitania.soulvpn", "app", "background", "com.google.firebase.remoteconfig", "popup", "db", "openad"})
public class PhoneSession {

    /** The system's VPN consent dialog, which the host shows before the first connection. */
    private static final ComponentName VPN_CONSENT =
            new ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");

    /** Time of day on the phone's clock, which `wait` advances. */
    private static final java.text.SimpleDateFormat CLOCK = new java.text.SimpleDateFormat("HH:mm:ss.SSS", java.util.Locale.ROOT);

    static {
        // The clock is fixed to UTC so notification post times print the same whatever the host
        // machine's time zone.
        CLOCK.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    }

    private final PrintStream out = System.out;
    // Controllers in task order; settle removes an entry once its activity is finishing or
    // destroyed, so the last entry is the visible screen unless inBackground is set.
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    // Count of ShadowLog entries already looked at, so each app log line is printed once even
    // though the log list only grows.
    private int logIndex;
    // ShadowToast keeps returning the latest toast, so a text is printed only when it differs from
    // this one; the same text shown twice in a row prints once.
    private CharSequence lastToast;
    /** Whether the user left the app for the home screen. */
    private boolean inBackground;
    /** Next due time (elapsed realtime) of each scheduled job, by job id. */
    private final Map<Integer, Long> jobDue = new HashMap<>();
    /** Sync requests already run, by account and authority. */
    private final Map<String, Integer> syncsRun = new HashMap<>();
    /** The app's sync adapters from its manifest, read on the first wait. */
    private List<SyncAdapterInfo> syncAdapters;

    /** A sync service of the app with its adapter's authority and account type. */
    private record SyncAdapterInfo(String service, String authority, String accountType) {
    }

    // The only test method; returning from it ends the session (quit, end of input, or no activity
    // left). An exception thrown outside the per-command catch blocks fails the test and is
    // printed by Phone.
    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // VpnService.prepare now returns this consent intent, so the app's first connect starts
        // the consent activity, which settle answers on the user's behalf.
        ShadowVpnService.setPrepareResult(new Intent().setComponent(VPN_CONSENT));
        // Frames (layout, animations) follow the clock: an animation takes its time on `wait`.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The package manager resolves the manifest's launcher activity, so the session starts
        // where a tap on the app icon would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        startActivity(launch);
        settle();
        printScreen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // Reads until end of input; blank lines and lines starting with # are skipped without
        // settling or printing the screen.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println("> " + line);
            String[] words = line.split("\\s+");
            try {
                // A missing argument (e.g. "tap" alone) or a non-number argument throws inside
                // this try, and the catch prints it like an error from the app.
                switch (words[0]) {
                    case "quit":
                        return;
                    case "screen":
                        break;
                    case "tap":
                        // With a count n above 0 the n-th match in screen order is tapped; without
                        // one, the topmost match is.
                        tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                        break;
                    case "rate":
                        rate(words[1], Float.parseFloat(words[2]));
                        break;
                    case "back":
                        back();
                        break;
                    case "wait":
                        advance(Long.parseLong(words[1]));
                        break;
                    case "home":
                        home();
                        break;
                    case "open":
                        open();
                        break;
                    case "notification":
                        // Boxed so that a missing id stays null, which tapNotification reads as
                        // the latest notification.
                        tapNotification(words.length > 1 ? Integer.valueOf(words[1]) : null);
                        break;
                    case "unlock":
                        out.println("system: the user unlocks the screen (USER_PRESENT)");
                        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
                        break;
                    case "key":
                        key(words[1]);
                        break;
                    default:
                        out.println("commands: tap <id-name> [n], rate <id-name> <stars>, back, key <name>, wait <ms>, home,"
                                + " open, notification [id], unlock, screen, quit");
                        // An unknown command only prints the help; continue skips settling and the
                        // screen print.
                        continue;
                }
            } catch (Exception e) {
                // Errors thrown by the command itself, including the app's own click or key
                // handlers, are shown and the session goes on.
                appError(e);
            }
            try {
                // Runs even after an error, so the printed screen shows what the app did up to the
                // point where it failed.
                settle();
            } catch (Exception e) {
                // Thrown by work the app posted or by a result the host delivered: shown like any other.
                appError(e);
            }
            printScreen();
            // Once the last activity has finished and been removed by settle, the session ends as
            // the app would close.
            if (stack.isEmpty()) {
                out.println("(no activity left: the app is closed)");
                return;
            }
        }
    }

    // Prints the exception and its frames down to the first Robolectric or JUnit frame, which cuts
    // the harness frames and keeps the app's; causes are not printed.
    private void appError(Exception e) {
        out.println("app error: " + e);
        for (StackTraceElement el : e.getStackTrace()) {
            if (el.getClassName().startsWith("org.robolectric") || el.getClassName().startsWith("org.junit")) {
                break;
            }
            out.println("    at " + el);
        }
    }

    private Activity top() {
        // Null while at the home screen as well, so commands that need a screen (key, tap) find
        // none until the app is opened again.
        return stack.isEmpty() || inBackground ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * The activity a system dialog answers: the top one that is not finishing (a screen that closes itself and
     * hands over to the one below, e.g. after picking a server, does not ask for the consent itself).
     */
    private Activity requester() {
        // Scans from the top down and takes the first activity that is not finishing.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i).get();
            }
        }
        // When every activity is finishing, falls back to the top one, which may then be finishing
        // or null.
        return top();
    }

    private void startActivity(Intent intent) {
        // A singleTask activity already in the stack is reused instead of created, so its launch
        // mode is handled before anything is paused.
        if (bringToFront(intent)) {
            return;
        }
        // From the home screen (a notification, or the app's own start) the task comes back with the new activity
        // on top; the one below stays stopped.
        ActivityController<? extends Activity> below = stack.isEmpty() || inBackground ? null : stack.get(stack.size() - 1);
        // Starting an activity from the home screen brings the task back, so the next screen is
        // shown rather than hidden.
        inBackground = false;
        if (below != null) {
            // The system pauses the old top before the new one is created.
            below.pause();
        }
        try {
            // The activity class is loaded by the component name of the intent.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            // setup runs the new activity through create, start, postCreate, resume and making it
            // visible.
            controller.setup();
        } catch (ClassNotFoundException e) {
            out.println("no such activity: " + intent.getComponent());
        }
        // The old top is stopped only after the new one is up, in the system's order; one that
        // finished itself meanwhile is left to settle, which destroys it.
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    /**
     * A singleTask activity that is in the task already is not created again: the activities above it finish and
     * it gets the intent (onNewIntent), as the system does for its launch mode.
     */
    private boolean bringToFront(Intent intent) {
        try {
            // getActivityInfo throws NameNotFoundException for a component that is not in the
            // manifest, which the catch below turns into an ordinary start.
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            // The launch-mode test sits in the loop condition, so other modes leave at once; the
            // search goes from the bottom and takes the lowest live instance.
            for (int i = 0; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i < stack.size(); i++) {
                Activity existing = stack.get(i).get();
                if (existing.getClass().getName().equals(info.name) && !existing.isFinishing()) {
                    for (int j = i + 1; j < stack.size(); j++) {
                        // Only marked finishing here; settle later removes these, resumes the
                        // reused activity and destroys them in order.
                        stack.get(j).get().finish();
                    }
                    stack.get(i).newIntent(intent);
                    // Reaching an existing activity from the home screen, e.g. through a
                    // notification, also brings the task back.
                    inBackground = false;
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not an activity of the app: started as before
        }
        return false;
    }

    /** Runs due work and follows what the app started or finished until nothing changes. */
    private void settle() {
        // Capped at 50 rounds, so an app that keeps starting things cannot hang the session; what
        // is still queued is handled by the next settle.
        for (int round = 0; round < 50; round++) {
            // Runs the main-looper work due at the current time without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            // One frame: views laid out and attached, their posted work run.
            shadowOf(Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.getFrameDelay());
            boolean changed = false;
            Intent service;
            // Each service the app started is built and given a start command before activities
            // are handled.
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            Intent next;
            // getNextStartedActivity hands out the recorded start intents one at a time, in the
            // order they were started.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ComponentName component = next.getComponent();
                // The consent is answered only while an app screen shows; from the home screen its
                // intent falls to the branch for other apps, since its package is not the app's.
                if (VPN_CONSENT.equals(component) && top() != null) {
                    out.println("system dialog: \"Connection request\" - the user allows the VPN connection");
                    // After the user allows, prepare returns null from now on, so later connects
                    // need no consent, as on a device.
                    ShadowVpnService.setPrepareResult(null);
                    // Delivers onActivityResult with RESULT_OK to the activity that asked, matched
                    // by the consent intent.
                    shadowOf(requester()).receiveResult(next, Activity.RESULT_OK, null);
                } else if (component != null && component.getPackageName().equals(app.getPackageName())) {
                    startActivity(next);
                } else {
                    out.println("intent to another app: " + describe(next));
                }
                changed = true;
            }
            // Goes from the top down so that removing an entry does not shift the indices still to
            // be visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing() || controller.get().isDestroyed()) {
                    // In the background the top activity is already paused and stopped.
                    boolean wasTop = i == stack.size() - 1 && !inBackground;
                    stack.remove(i);
                    // Order as on a device: the finishing top pauses, the activity below restarts
                    // and resumes, and only then is the finishing one stopped and destroyed.
                    if (wasTop && !controller.get().isDestroyed()) {
                        controller.pause();
                    }
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().start().resume();
                    }
                    if (!controller.get().isDestroyed()) {
                        if (wasTop) {
                            controller.stop();
                        }
                        // The window token is read before destroy, while the decor view is still
                        // attached, so that its popups can be closed afterwards.
                        IBinder token = controller.get().getWindow().getDecorView().getApplicationWindowToken();
                        controller.destroy();
                        // As the system does when an activity is destroyed: its popups go with it.
                        if (token != null) {
                            WindowManagerGlobal.getInstance().closeAll(token, controller.get().getClass().getName(), "Activity");
                        }
                    }
                    changed = true;
                }
            }
            // Any change means another round, since handling a start or a finish can post more
            // work; a round with no change ends settle.
            if (!changed) {
                return;
            }
        }
    }

    private void startService(Intent intent) {
        ComponentName component = intent.getComponent();
        // Intents without a component or for another package are only printed, not started.
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            out.println("service intent to another app: " + describe(intent));
            return;
        }
        try {
            Class<? extends Service> cls = Class.forName(component.getClassName()).asSubclass(Service.class);
            // A new service instance is built and created for every start intent, and given start
            // id 1 with no flags.
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            out.println("no such service: " + component);
        }
    }

    /** The user leaves the app for the home screen: the top activity is paused and stopped; the process stays. */
    private void home() {
        // Ignored when already at home or when no activity is left.
        if (inBackground || stack.isEmpty()) {
            return;
        }
        // Only the top activity needs pausing and stopping; the ones below were stopped when it
        // was started.
        stack.get(stack.size() - 1).pause().stop();
        inBackground = true;
        // The home screen shows for a moment: the threads the app started on leaving run before the clock moves,
        // and its process notices that it has left (after its own delay).
        try {
            // A real-time pause lets the app's background threads run; advance then moves the
            // phone's clock by one second.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        advance(1000);
    }

    /** The user opens the app from its icon: its task comes back and the top activity is restarted. */
    private void open() {
        // Does nothing when the app is already in front.
        if (inBackground) {
            inBackground = false;
            stack.get(stack.size() - 1).restart().start().resume();
        }
    }

    /** A tap on a posted notification (default: the latest) sends its content intent. */
    private void tapNotification(Integer id) throws PendingIntent.CanceledException {
        StatusBarNotification picked = null;
        // The loop keeps the last match, so without an id the last active notification is taken,
        // and with an id the one with that id.
        for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            if (id == null || posted.getId() == id) {
                picked = posted;
            }
        }
        if (picked == null || picked.getNotification().contentIntent == null) {
            out.println("no notification to tap");
            return;
        }
        if ((picked.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            // An auto-cancel notification is removed before its intent is sent, as the system does
            // on a tap.
            app.getSystemService(NotificationManager.class).cancel(picked.getId());
        }
        PendingIntent content = picked.getNotification().contentIntent;
        out.println("system: the user taps notification " + picked.getId() + ", which opens "
                + shadowOf(content).getSavedIntent().getComponent().getShortClassName());
        // The intent is recorded as a started activity, which the settle after this command
        // follows.
        content.send();
    }

    /** A key press (down and up) goes to the top activity. */
    private void key(String name) {
        // The name gets the KEYCODE_ prefix, so "back" becomes KEYCODE_BACK; an unknown name
        // yields KEYCODE_UNKNOWN.
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name.toUpperCase(java.util.Locale.ROOT));
        if (code == KeyEvent.KEYCODE_UNKNOWN || top() == null) {
            out.println("no key '" + name + "' or no app screen");
            return;
        }
        boolean taken = top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        // top is read again because the down event may have closed the screen or left the app; the
        // key counts as taken if either event was handled.
        taken |= top() != null && top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        out.println("key " + name + (taken ? ": taken by the app" : ": not taken by the app"));
    }

    /** Delivers the alarms that fell due; a repeating one is set again by its interval. Returns whether any fell due. */
    private boolean deliverAlarms() throws PendingIntent.CanceledException {
        boolean delivered = false;
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Iterates over a copy because cancelling and setting an alarm again change the scheduled
        // list.
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(shadowOf(alarms).getScheduledAlarms())) {
            boolean wallClock = alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP;
            // Wall-clock alarm types are compared with the current time, the others with elapsed
            // realtime.
            long now = wallClock ? ShadowSystem.currentTimeMillis() : SystemClock.elapsedRealtime();
            if (alarm.operation == null || alarm.triggerAtTime > now) {
                continue;
            }
            alarms.cancel(alarm.operation);
            if (alarm.interval > 0) {
                // The next trigger counts from the old trigger time, not from now: an alarm due at
                // 1000 with interval 60000, delivered at 1200, next falls due at 61000.
                alarms.setInexactRepeating(alarm.type, alarm.triggerAtTime + alarm.interval, alarm.interval, alarm.operation);
            }
            out.println("system: alarm delivered to " + shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName());
            alarm.operation.send();
            delivered = true;
        }
        return delivered;
    }

    /**
     * Starts the JobService of each job that fell due: a periodic job once per interval, another one once. Returns
     * whether any was started.
     */
    private boolean runDueJobs() throws ClassNotFoundException {
        boolean started = false;
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        // A job seen for the first time is not run: its due time is set to now plus its interval
        // (periodic) or its minimum latency, so even a job with no latency runs on the next step
        // at the earliest.
        long now = SystemClock.elapsedRealtime();
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            Long due = jobDue.get(job.getId());
            if (due == null) {
                jobDue.put(job.getId(), now + (job.isPeriodic() ? job.getIntervalMillis() : job.getMinLatencyMillis()));
                continue;
            }
            if (due > now) {
                continue;
            }
            if (job.isPeriodic()) {
                // A periodic job's next due time counts from the previous one, so delays in the
                // steps do not add up.
                jobDue.put(job.getId(), due + job.getIntervalMillis());
            } else {
                jobDue.remove(job.getId());
                // A one-off job is cancelled so that the scheduler does not list it again.
                scheduler.cancel(job.getId());
            }
            Class<? extends JobService> cls = Class.forName(job.getService().getClassName()).asSubclass(JobService.class);
            // A new service instance is created for each run of the job.
            ServiceController<? extends JobService> service = Robolectric.buildService(cls).create();
            out.println("system: job " + job.getId() + " started: " + cls.getSimpleName() + ".onStartJob");
            // Only the job id and its extras are filled in; the other parameters are null or
            // false.
            JobParameters params = new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                    null, 0, false, false, false, null, null, null);
            // onStartJob returning false means the work is done, so the service is destroyed; one
            // that returns true is left running.
            if (!service.get().onStartJob(params)) {
                service.destroy();
            }
            started = true;
        }
        return started;
    }

    /**
     * Runs each sync requested through ContentResolver through the app's sync service and its adapter. Returns
     * whether any ran.
     */
    private boolean runRequestedSyncs() throws Exception {
        boolean ran = false;
        // The sync-adapter action serves both to find the app's sync services and to bind to them.
        Intent bind = new Intent("android.content.SyncAdapter").setPackage(app.getPackageName());
        // The manifest is read once and cached for the whole session.
        if (syncAdapters == null) {
            syncAdapters = new ArrayList<>();
            for (ResolveInfo info : app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA)) {
                // The service's meta-data names the XML resource that declares its authority and
                // account type.
                XmlResourceParser xml = app.getResources().getXml(info.serviceInfo.metaData.getInt("android.content.SyncAdapter"));
                // The first start tag is the root sync-adapter element, whose attributes are read
                // next.
                while (xml.next() != XmlResourceParser.START_TAG) {
                    // to the sync-adapter element
                }
                String ns = "http://schemas.android.com/apk/res/android";
                syncAdapters.add(new SyncAdapterInfo(info.serviceInfo.name, xml.getAttributeValue(ns, "contentAuthority"),
                        xml.getAttributeValue(ns, "accountType")));
            }
        }
        for (SyncAdapterInfo syncAdapter : syncAdapters) {
            String authority = syncAdapter.authority();
            for (Account account : AccountManager.get(app).getAccountsByType(syncAdapter.accountType())) {
                ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, authority);
                String key = account + "/" + authority;
                Integer done = syncsRun.get(key);
                // Runs only when the request count grew since the last run: two requestSync calls
                // between steps give count 2 against 0, so one sync runs and 2 is recorded.
                if (status == null || status.syncRequests <= (done == null ? 0 : done)) {
                    continue;
                }
                syncsRun.put(key, status.syncRequests);
                Class<? extends Service> cls = Class.forName(syncAdapter.service()).asSubclass(Service.class);
                ServiceController<? extends Service> service = Robolectric.buildService(cls, bind).create();
                final CountDownLatch finished = new CountDownLatch(1);
                // Binding in-process gives the adapter's own binder, so startSync is called
                // directly on it.
                ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(service.get().onBind(bind));
                adapter.startSync(new ISyncContext.Stub() {
                    @Override
                    public void sendHeartbeat() {
                    }

                    @Override
                    public void onFinished(SyncResult result) {
                        finished.countDown();
                    }
                }, authority, account, status.syncExtras != null ? status.syncExtras : new Bundle());
                // Waits at most ten seconds of real time for onFinished; on timeout it goes on all
                // the same.
                finished.await(10, TimeUnit.SECONDS);
                out.println("system: sync ran: " + cls.getSimpleName() + " for " + account.name + " (" + authority + ")");
                service.unbind().destroy();
                ran = true;
            }
        }
        return ran;
    }

    private void advance(long ms) {
        // Slices of 100 ms: wait 250 moves 100, then 100, then whatever is still left, each slice
        // followed by settle.
        long step = 100;
        // Measured on the clock, as settle() itself runs frames that take their time.
        long end = SystemClock.uptimeMillis() + ms;
        for (long now = SystemClock.uptimeMillis(); now < end; now = SystemClock.uptimeMillis()) {
            // Runs the looper work that falls due within the slice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, end - now)));
            settle();
            try {
                // Each runs, whatever the others did; what they started is followed at once.
                boolean hostWork = deliverAlarms();
                hostWork |= runDueJobs();
                if (runRequestedSyncs() || hostWork) {
                    settle();
                }
            } catch (Exception e) {
                appError(e);
                settle();
            }
            try {
                // A millisecond of real time lets the app's background threads run between slices.
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private List<View> popupRoots() {
        List<View> roots = new ArrayList<>();
        if (inBackground) {
            return roots;
        }
        // Every window view is checked, and only shown popup decor views are kept, in the order
        // the popups were added.
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getClass().getName().contains("PopupDecorView") && view.isShown()) {
                roots.add(view);
            }
        }
        return roots;
    }

    private View find(String name) {
        List<View> roots = new ArrayList<>(popupRoots());
        // Reversed so that the newest popup is searched first and the activity's window last.
        java.util.Collections.reverse(roots);
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (View root : roots) {
            View found = find(root, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The n-th visible view with that id name, counted from the top of the screen. */
    private View findNth(String name, int n) {
        List<View> found = new ArrayList<>();
        List<View> roots = new ArrayList<>(popupRoots());
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (View root : roots) {
            collect(root, name, found);
        }
        // n counts from 1, matches in popups come before those in the activity, and a count past
        // the last match gives null.
        return n <= found.size() ? found.get(n - 1) : null;
    }

    private void collect(View view, String name, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        // A view matches by its resource entry name or by a string tag equal to the name.
        if (name.equals(idName(view)) || name.equals(view.getTag())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), name, found);
            }
        }
    }

    private View find(View view, String name) {
        if (!view.isShown()) {
            return null;
        }
        if (name.equals(idName(view)) || name.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched last first, so when siblings overlap the one drawn above wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tap(String name, int n) {
        View view = n > 0 ? findNth(name, n) : find(name);
        if (view == null) {
            out.println("no visible view '" + name + "'");
            return;
        }
        // performClick returns false when the view has no click listener.
        if (!view.performClick()) {
            out.println("(" + name + " does nothing when tapped)");
        }
    }

    private void rate(String name, float stars) {
        View view = find(name);
        if (!(view instanceof RatingBar)) {
            out.println("no visible rating bar '" + name + "'");
            return;
        }
        RatingBar bar = (RatingBar) view;
        RatingBar.OnRatingBarChangeListener listener = bar.getOnRatingBarChangeListener();
        // The listener is detached while the rating is set, so it is called once, below, with
        // fromUser true as for a touch.
        bar.setOnRatingBarChangeListener(null);
        bar.setRating(stars);
        bar.setOnRatingBarChangeListener(listener);
        if (listener != null) {
            // Passes the rating the bar actually holds after its own rounding and limits, not the
            // number that was typed.
            listener.onRatingChanged(bar, bar.getRating(), true);
        }
    }

    private void back() throws Exception {
        List<View> popups = popupRoots();
        if (!popups.isEmpty()) {
            // The last popup in the list is the newest, the one on top.
            View decor = popups.get(popups.size() - 1);
            // The popup's decor view is an inner class whose enclosing PopupWindow is reached
            // through the this$0 field.
            Field owner = decor.getClass().getDeclaredField("this$0");
            owner.setAccessible(true);
            PopupWindow popup = (PopupWindow) owner.get(decor);
            // A popup that is not focusable does not take the back key, so back then goes to the
            // activity.
            if (popup.isFocusable()) {
                popup.dismiss();
                return;
            }
        }
        if (top() != null) {
            // onBackPressed is called directly on the top activity rather than through a key
            // event.
            top().onBackPressed();
        }
    }

    private void printScreen() {
        out.println("---------------------------------------------------------------");
        Activity activity = top();
        // The background check comes first, so a stack with activities still prints as the home
        // screen.
        if (inBackground) {
            out.println("screen: (home screen: the app is in the background)");
        } else if (activity == null) {
            out.println("screen: (none)");
        } else {
            out.println("screen: " + activity.getClass().getSimpleName());
            printViews(activity.getWindow().getDecorView(), 1);
        }
        for (View popup : popupRoots()) {
            out.println("popup:");
            printViews(popup, 1);
        }
        for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Bundle extras = posted.getNotification().extras;
            // The post time is formatted on the phone's clock in UTC.
            out.println("notification " + posted.getId() + " (posted " + CLOCK.format(new java.util.Date(posted.getNotification().when))
                    + "): " + extras.getCharSequence(Notification.EXTRA_TITLE) + " - " + extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            out.println("toast: " + toast);
        }
        lastToast = toast;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Only log entries added since the last print are looked at, then filtered by tag.
        for (; logIndex < logs.size(); logIndex++) {
            ShadowLog.LogItem item = logs.get(logIndex);
            if (isAppLog(item.tag)) {
                out.println("log " + item.tag + ": " + item.msg);
            }
        }
        out.println("---------------------------------------------------------------");
    }

    private static boolean isAppLog(String tag) {
        // Drops untagged entries and framework tags, keeping the app's own logging.
        return tag != null && !tag.isEmpty() && !tag.startsWith("View") && !tag.equals("Choreographer")
                && !tag.startsWith("Surface") && !tag.equals("HardwareRenderer") && !tag.equals("ResourcesManager")
                && !tag.startsWith("AssetManager") && !tag.equals("InputEventReceiver") && !tag.equals("Zygote")
                && !tag.equals("ContextImpl") && !tag.equals("WindowManager") && !tag.equals("FrameTracker")
                && !tag.startsWith("Robolectric") && !tag.equals("OverlayConfig") && !tag.equals("LifecycleMonitor")
                && !tag.equals("WindowOnBackDispatcher") && !tag.equals("PhoneWindow") && !tag.equals("ApplicationPackageManager");
    }

    private void printViews(View view, int depth) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        String text = describeView(view);
        // A view with neither an id nor text is not printed, and its children are printed at the
        // same depth, so plain containers take no indent of their own.
        if (id != null || text != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(id != null ? id : view.getClass().getSimpleName());
            if (text != null) {
                sb.append(": ").append(text);
            }
            out.println(sb);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), id != null || text != null ? depth + 1 : depth);
            }
        }
    }

    private static String describeView(View view) {
        // RatingBar is tested before ProgressBar, and CompoundButton before TextView, because each
        // extends the class tested after it.
        if (view instanceof RatingBar) {
            return "rating " + ((RatingBar) view).getRating();
        }
        if (view instanceof ProgressBar) {
            return "progress " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax();
        }
        if (view instanceof CompoundButton) {
            return ((CompoundButton) view).getText() + (((CompoundButton) view).isChecked() ? " [on]" : " [off]");
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty text counts as no text, and newlines are escaped so that each view stays on
            // one line.
            return text == null || text.length() == 0 ? null : "\"" + text.toString().replace("\n", "\\n") + "\"";
        }
        return null;
    }

    private String idName(View view) {
        int id = view.getId();
        // Only ids in the app's own resource package (top byte 0x7f) have names here; framework
        // ids and ids made at run time give null.
        if (id == View.NO_ID || (id >>> 24) != 0x7f) {
            return null;
        }
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String describe(Intent intent) {
        StringBuilder sb = new StringBuilder();
        // A null action is printed as "null"; extras that are intents are described in brackets,
        // recursively.
        sb.append(intent.getAction());
        if (intent.getData() != null) {
            sb.append(' ').append(intent.getData());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof Intent) {
                    value = "[" + describe((Intent) value) + "]";
                }
                sb.append(' ').append(key).append('=').append(value);
            }
        }
        return sb.toString();
    }
}
