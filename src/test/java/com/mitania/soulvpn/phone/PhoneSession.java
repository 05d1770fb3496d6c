package com.mitania.soulvpn.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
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
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/**
 * The phone's session: boots the app from its manifest (Application, then the launcher activity), prints the
 * screen after each input and plays the host's part: it creates the activities and services the app starts,
 * returns to the activity below when one finishes and advances the clock on {@code wait}.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneSession {

    /** The system's VPN consent dialog, which the host shows before the first connection. */
    private static final ComponentName VPN_CONSENT =
            new ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");

    private final PrintStream out = System.out;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private int logIndex;
    private CharSequence lastToast;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowVpnService.setPrepareResult(new Intent().setComponent(VPN_CONSENT));
        // Frames (layout, animations) follow the clock: an animation takes its time on `wait`.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        startActivity(launch);
        settle();
        printScreen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println("> " + line);
            String[] words = line.split("\\s+");
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "screen":
                        break;
                    case "tap":
                        tap(words[1]);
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
                    default:
                        out.println("commands: tap <id-name>, rate <id-name> <stars>, back, wait <ms>, screen, quit");
                        continue;
                }
            } catch (Exception e) {
                appError(e);
            }
            try {
                settle();
            } catch (Exception e) {
                // Thrown by work the app posted or by a result the host delivered: shown like any other.
                appError(e);
            }
            printScreen();
            if (stack.isEmpty()) {
                out.println("(no activity left: the app is closed)");
                return;
            }
        }
    }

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
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * The activity a system dialog answers: the top one that is not finishing (a screen that closes itself and
     * hands over to the one below, e.g. after picking a server, does not ask for the consent itself).
     */
    private Activity requester() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i).get();
            }
        }
        return top();
    }

    private void startActivity(Intent intent) {
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            out.println("no such activity: " + intent.getComponent());
        }
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    /** Runs due work and follows what the app started or finished until nothing changes. */
    private void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // One frame: views laid out and attached, their posted work run.
            shadowOf(Looper.getMainLooper()).idleFor(org.robolectric.shadows.ShadowChoreographer.getFrameDelay());
            boolean changed = false;
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ComponentName component = next.getComponent();
                if (VPN_CONSENT.equals(component) && top() != null) {
                    out.println("system dialog: \"Connection request\" - the user allows the VPN connection");
                    ShadowVpnService.setPrepareResult(null);
                    shadowOf(requester()).receiveResult(next, Activity.RESULT_OK, null);
                } else if (component != null && component.getPackageName().equals(app.getPackageName())) {
                    startActivity(next);
                } else {
                    out.println("intent to another app: " + describe(next));
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing() || controller.get().isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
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
            if (!changed) {
                return;
            }
        }
    }

    private void startService(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            out.println("service intent to another app: " + describe(intent));
            return;
        }
        try {
            Class<? extends Service> cls = Class.forName(component.getClassName()).asSubclass(Service.class);
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            out.println("no such service: " + component);
        }
    }

    private void advance(long ms) {
        long step = 100;
        // Measured on the clock, as settle() itself runs frames that take their time.
        long end = SystemClock.uptimeMillis() + ms;
        for (long now = SystemClock.uptimeMillis(); now < end; now = SystemClock.uptimeMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, end - now)));
            settle();
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private List<View> popupRoots() {
        List<View> roots = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getClass().getName().contains("PopupDecorView") && view.isShown()) {
                roots.add(view);
            }
        }
        return roots;
    }

    private View find(String name) {
        List<View> roots = new ArrayList<>(popupRoots());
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

    private View find(View view, String name) {
        if (!view.isShown()) {
            return null;
        }
        if (name.equals(idName(view)) || name.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tap(String name) {
        View view = find(name);
        if (view == null) {
            out.println("no visible view '" + name + "'");
            return;
        }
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
        bar.setOnRatingBarChangeListener(null);
        bar.setRating(stars);
        bar.setOnRatingBarChangeListener(listener);
        if (listener != null) {
            listener.onRatingChanged(bar, bar.getRating(), true);
        }
    }

    private void back() throws Exception {
        List<View> popups = popupRoots();
        if (!popups.isEmpty()) {
            View decor = popups.get(popups.size() - 1);
            Field owner = decor.getClass().getDeclaredField("this$0");
            owner.setAccessible(true);
            PopupWindow popup = (PopupWindow) owner.get(decor);
            if (popup.isFocusable()) {
                popup.dismiss();
                return;
            }
        }
        if (top() != null) {
            top().onBackPressed();
        }
    }

    private void printScreen() {
        out.println("---------------------------------------------------------------");
        Activity activity = top();
        if (activity == null) {
            out.println("screen: (none)");
        } else {
            out.println("screen: " + activity.getClass().getSimpleName());
            printViews(activity.getWindow().getDecorView(), 1);
        }
        for (View popup : popupRoots()) {
            out.println("popup:");
            printViews(popup, 1);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            out.println("toast: " + toast);
        }
        lastToast = toast;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logIndex < logs.size(); logIndex++) {
            ShadowLog.LogItem item = logs.get(logIndex);
            if (isAppLog(item.tag)) {
                out.println("log " + item.tag + ": " + item.msg);
            }
        }
        out.println("---------------------------------------------------------------");
    }

    private static boolean isAppLog(String tag) {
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
            return text == null || text.length() == 0 ? null : "\"" + text.toString().replace("\n", "\\n") + "\"";
        }
        return null;
    }

    private String idName(View view) {
        int id = view.getId();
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
