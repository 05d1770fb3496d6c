/*
 * Static helpers for a VPN client and its Android host: null-flagged parcel I/O, a WorkManager
 * content-URI trigger quota check, file and view utilities, parent-activity navigation, ICMP
 * latency probing, a reflective bridge to Unity, server selection, drawable tint forwarding, and
 * building and launching an OpenVPN profile. The VPN path shares state through
 * MainActivity.currentServer. selectBestServer sets it, connectVpn reads its IP for the remote
 * line, and disconnectVpn records it in the connection history. selectBestServer filters on the
 * delay that pingServer stores with setDelayValue, so probing first gives it measured values.
 * connectVpn needs currentServer to be set before it runs.
 */
package app.support2;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import collection.LongKeyMap;

import com.google.android.gms.internal.ads.ct0;
import com.google.android.gms.internal.ads.vc0;
import com.google.gson.Gson;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.HistoryConnectBean;
import com.mitania.soulvpn.bean.LogBean;
import com.mitania.soulvpn.bean.RemoteConfigBean;
import com.mitania.soulvpn.bean.ServerBean;

import config.RemoteConfigManager;

import container.ValuePair;

import app.ads2.AdTracker;
import util.PreferenceStore;
import core.ServiceStarter;

import dbutil.DbUtil;

import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.OpenVPNService;

import util.MessageFormatter;

import graphics.DrawableTinting;

import kotlin.collections.CollectionsKt;

import network.CidrAddress;

import persistence.RoomDatabase;
import persistence.RoomSqlQuery;

import pools.SizedPool;

import profile.ConnectionProfile;

import kotlin.random.Random;

import tools.TrafficMonitor;


import kotlin.text.StringsKt;

import vpncore.ConfigParseException;
import vpncore.ManagementTask;
import vpncore.ProfileStore;
import vpncore.RemoteEndpoint;
import vpncore.VpnManagement;

import work.WorkConfig;
import work.WorkSpecRef;

import workflow.WorkChain;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Abstract and made only of static members, so no instance is needed to use any of it.
 */
public abstract class AppHelper {
    /**
     * Filled lazily on the first sendUnityMessage call and reused afterwards; it stays null until
     * then, and stays null if the lookup throws.
     */
    public static Class unityPlayerClass;
    public static final SizedPool pool2 = new SizedPool(2);
    public static final SizedPool pool3 = new SizedPool(3);
    public static final ct0 converter15 = new ct0(15);
    public static final vc0 converter16 = new vc0(16);
    /**
     * Shared empty instance built from zero-length key and value arrays.
     */
    public static final LongKeyMap emptyMap = new LongKeyMap(new long[0], new Object[0]);

    /**
     * Counterpart of writeParcelable: the presence flag is read first, and only a nonzero flag
     * lets the creator consume the object's data; a 0 flag yields null with nothing else read.
     * Reads must follow the same order as the writes.
     */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /**
     * The leading int lets readParcelable tell null from a value: 1 followed by the object's own
     * data, or a lone 0 for null. The flags i go unchanged to writeToParcel.
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, i);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Throws IllegalArgumentException when the stored count of workers with content URI triggers
     * plus the continuation's new ones would exceed the configured limit. The new count comes from
     * the continuation's own work list, and the database is queried only when it is nonzero.
     * Example with a limit of 8: 6 stored plus 3 new gives 9 and throws, while 5 plus 3 gives 8
     * and passes, because the test is strictly greater.
     */
    public static final void checkContentUriTriggerLimit(WorkDatabase database, WorkConfig configuration, WorkChain continuation) {
        ArrayList arrayList = CollectionsKt.arrayListOf(new WorkChain[]{continuation});
        int size2 = 0;
        int size = 0;
        while (!arrayList.isEmpty()) {
            if (arrayList.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // Pops the last entry, so the list behaves as a stack; the work list of that
            // continuation is then scanned.
            List work = ((WorkChain) arrayList.remove(CollectionsKt.getLastIndex(arrayList))).work;
            Iterable iterable = (Iterable) work;
            int count;
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                count = 0;
            } else {
                count = 0;
                for (WorkSpecRef workSpecRef : (Iterable<WorkSpecRef>) iterable) {
                    // Only specs whose constraints report content URI triggers are counted. The
                    // pre-increment lets the check see the new value, so a wrap past
                    // Integer.MAX_VALUE into a negative number throws.
                    if (workSpecRef.spec.constraints.hasContentUriTriggers() && ++count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            size += count;
        }
        // With nothing new to count the limit cannot be exceeded, so the method returns before any
        // database access.
        if (size == 0) {
            return;
        }
        WorkSpecDao workSpecDao = database.workSpecDao();
        // Counts stored specs with a non-empty content_uri_triggers column whose state is outside
        // the listed set.
        RoomSqlQuery repeat = RoomSqlQuery.acquire(0, "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
        RoomDatabase roomDatabase = workSpecDao.database;
        // Throws when called on the main thread, so callers reaching this point must run in the
        // background.
        roomDatabase.assertNotMainThread();
        Cursor cursor = DbUtil.query(roomDatabase, repeat);
        try {
            // An empty result leaves size2 at 0; the finally block closes the cursor and releases
            // the query even if reading fails.
            if (cursor.moveToFirst()) {
                size2 = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            repeat.release();
        }
        // The error message reports the limit, the stored count and the new count so the three can
        // be compared.
        int count4 = configuration.contentUriTriggerWorkersLimit;
        if (size2 + size > count4) {
            throw new IllegalArgumentException("Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: " + count4 + ";\nalready enqueued count: " + size2 + ";\ncurrent enqueue operation count: " + size + ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed.");
        }
    }

    /**
     * Returns false when a directory cannot be listed, since listFiles gives null on an I/O error;
     * for a directory it otherwise reports whether every child call returned true.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            boolean z = true;
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return false;
            }
            for (File file2 : listFiles) {
                // The recursive call comes first in the condition, so every child is still
                // attempted after an earlier failure; z only records that some child failed.
                if (!deleteRecursively(file2) || !z) {
                    z = false;
                }
            }
            return z;
        }
        file.delete();
        return true;
    }

    /**
     * Searches only the children of view, in index order, each with findViewById, which also
     * matches the child itself; view's own id is never compared. Anything that is not a ViewGroup
     * yields null, and the first match wins when several descendants share the id.
     */
    public static View findViewByIdRecursive(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i).findViewById(id);
            if (childAt != null) {
                return childAt;
            }
        }
        return null;
    }

    /**
     * Prefers the platform's answer from getParentActivityIntent, then falls back to the manifest
     * lookup in getParentActivityName. When the parent itself declares no parent it is treated as
     * a root and gets a main-activity intent; otherwise a plain component intent is built. Returns
     * null when no parent is declared.
     */
    public static Intent getNavigationIntent(Activity activity) {
        Intent parentActivityIntent = activity.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        try {
            // A NameNotFoundException for the current activity reaches the outer catch and becomes
            // an IllegalArgumentException, since the activity's own component is expected to
            // exist.
            String str = getParentActivityName(activity, activity.getComponentName());
            if (str == null) {
                return null;
            }
            ComponentName componentName = new ComponentName(activity, str);
            try {
                // On failure here the assignment does not happen, so str still holds the parent
                // name that the log reports, and the method returns null instead of throwing.
                str = getParentActivityName(activity, componentName);
                return str == null ? Intent.makeMainActivity(componentName) : new Intent().setComponent(componentName);
            } catch (PackageManager.NameNotFoundException ex) {
                Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + str + "' in manifest");
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The platform's parentActivityName attribute takes precedence; only without it is the
     * meta-data key read. Both branches request GET_META_DATA, with different extra flags below
     * and from API 29.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        ActivityInfo activityInfo = Build.VERSION.SDK_INT >= 29 ? packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA | 269222400) : packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA | 786944);
        String str = activityInfo.parentActivityName;
        if (str != null) {
            return str;
        }
        BaseBundle bundle2 = activityInfo.metaData;
        if (bundle2 == null) {
            return null;
        }
        String string2 = bundle2.getString("android.support.PARENT_ACTIVITY");
        if (string2 == null) {
            return null;
        }
        // A leading dot marks a name relative to the package, so ".SettingsActivity" in package
        // "a.b" becomes "a.b.SettingsActivity"; other names are returned as given.
        if (string2.charAt(0) == '.') {
            StringBuilder sb = new StringBuilder();
            sb.append(context.getPackageName());
            sb.append(string2);
            return sb.toString();
        }
        return string2;
    }

    /**
     * Sends one echo request with a three-second deadline and waits for ping to exit before
     * reading its output. The integer part of the average round-trip time on the summary line is
     * stored as the server's delay, and an exit status of 0 also marks the server as connectable.
     */
    public static void pingServer(ServerBean serverData) {
        Throwable th;
        Process exec = null;
        try {
            exec = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "3", String.valueOf(serverData.getIp())});
            // Waiting first means the output is read only after the process has finished.
            int waitFor = exec.waitFor();
            InputStream inputStream = exec.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(readLine);
                if (StringsKt.contains(readLine, "avg", false)) {
                    // The average round-trip time sits between the fifth '/' and the next '.'
                    int slashIndex = StringsKt.indexOf(readLine, "/", 20, false);
                    // For a summary such as "rtt min/avg/max/mdev = 12.345/23.456/34.567/1.234
                    // ms", the search for '/' starts at index 20 and finds the one at index 29
                    // after 12.345; the text up to the next '.' at index 32 is "23", so the delay
                    // becomes 23.
                    String substring = readLine.substring(slashIndex + 1, StringsKt.indexOf(readLine, ".", slashIndex, false));
                    Integer delay = Integer.parseInt(substring);
                    serverData.setDelayValue(delay != null ? delay.intValue() : 0);
                }
            }
            // Only exit status 0 sets the connect flag; a nonzero status returns without touching
            // it, though a parsed delay is kept.
            if (waitFor == 0) {
                serverData.setConnect(true);
                return;
            }
            return;
        } catch (IOException e) {
            th = e;
        } catch (InterruptedException e2) {
            th = e2;
        } finally {
            // Destroying the process also closes its streams.
            if (exec != null) {
                exec.destroy();
            }
        }
        // Reached only after one of the catches, since the try block returns on both of its paths.
        th.printStackTrace();
    }

    /**
     * The UnityPlayer class is looked up by name once and cached in unityPlayerClass.
     * UnitySendMessage is then called with the fixed receiver "UnityFacebookSDKPlugin" and the
     * given method name and message. Any failure, including the class being absent, is logged and
     * swallowed, so callers need no handling where Unity is not loaded.
     */
    public static final void sendUnityMessage(String methodName, String message) {
        try {
            if (AppHelper.unityPlayerClass == null) {
                AppHelper.unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            }
            Class unityplayerclass = AppHelper.unityPlayerClass;
            Method unitySendMessageMethod = unityplayerclass.getMethod("UnitySendMessage", new Class[]{String.class, String.class, String.class});
            Class unityplayerclass2 = AppHelper.unityPlayerClass;
            // UnitySendMessage is looked up as a static method, so Method.invoke ignores the class
            // object passed as the receiver.
            unitySendMessageMethod.invoke(unityplayerclass2, new Object[]{"UnityFacebookSDKPlugin", methodName, message});
        } catch (Exception e) {
            Log.e("o3.f", "Failed to send message to Unity", e);
        }
    }

    /**
     * Does nothing without a remote config. Otherwise it picks uniformly at random among regular
     * and VIP servers with a delay below 600. If none qualify, it falls back to the first server
     * seen, regular before VIP, or keeps the current server when both lists are empty. Log code 322
     * marks a random pick and 323 the fallback.
     */
    public static void selectBestServer() {
        int activityCount3 = App.activityCount;
        // The config is read again below and passed through requireNonNull, which throws if it has
        // become null since this check.
        if (RemoteConfigManager.getConfig() != null) {
            ArrayList<ServerBean> arrayList = new ArrayList<>();
            RemoteConfigBean remoteConfig = RemoteConfigManager.getConfig();
            Objects.requireNonNull(remoteConfig);
            Iterator<ServerBean> it = remoteConfig.getData().iterator();
            ServerBean serverBean = null;
            while (it.hasNext()) {
                ServerBean next = it.next();
                TextUtils.equals("203.0.113.10", next.getIp());
                // The first server met, regular list before VIP, becomes the fallback whatever its
                // delay.
                if (serverBean == null) {
                    serverBean = next;
                }
                // Strictly below 600: a delay of 599 qualifies and 600 does not.
                if (next.getDelayValue() < 600) {
                    arrayList.add(next);
                }
                next.getIp();
            }
            int activityCount2 = App.activityCount;
            RemoteConfigBean remoteConfig2 = RemoteConfigManager.getConfig();
            Objects.requireNonNull(remoteConfig2);
            Iterator<ServerBean> it2 = remoteConfig2.getDatavip().iterator();
            while (it2.hasNext()) {
                ServerBean next2 = it2.next();
                TextUtils.equals("203.0.113.10", next2.getIp());
                if (serverBean == null) {
                    serverBean = next2;
                }
                if (next2.getDelayValue() < 600) {
                    arrayList.add(next2);
                }
                next2.getIp();
            }
            LogBean logBean;
            if (arrayList.size() > 0) {
                ServerBean previousServer = MainActivity.currentServer;
                // nextInt(size) returns an index from 0 to size-1, so each qualifying server,
                // regular or VIP, is equally likely.
                MainActivity.currentServer = (ServerBean) arrayList.get(Random.Default.nextInt(arrayList.size()));
                X509Certificate certificate = AdTracker.certificate;
                String serverJson = new Gson().toJson(MainActivity.currentServer);
                Gson gson = new Gson();
                int activityCount = App.activityCount;
                // The log carries the chosen server and the whole remote config as JSON.
                logBean = new LogBean(322, "ServerBean:" + serverJson + "__RemoteConfig" + gson.toJson(RemoteConfigManager.getConfig()));
            } else {
                ServerBean previousServer = MainActivity.currentServer;
                // Both lists empty means no fallback exists, and the current server stays.
                MainActivity.currentServer = serverBean != null ? serverBean : previousServer;
                X509Certificate certificate = AdTracker.certificate;
                String serverJson = new Gson().toJson(MainActivity.currentServer);
                Gson gson = new Gson();
                int activityCount = App.activityCount;
                logBean = new LogBean(323, "ServerBean:" + serverJson + "__RemoteConfig" + gson.toJson(RemoteConfigManager.getConfig()));
            }
            // Sent in both branches, so every call that finds a config produces exactly one log
            // record.
            AdTracker.reportLog(logBean);
            MainActivity.currentServer.getIp();
        }
    }

    /**
     * The three tint helpers only forward their arguments unchanged to DrawableTinting.
     */
    public static void applyTint(Drawable drawable, int i) {
        DrawableTinting.setTint(drawable, i);
    }

    public static void applyTintList(Drawable drawable, ColorStateList colorStateList) {
        DrawableTinting.setTintList(drawable, colorStateList);
    }

    public static void applyTintMode(Drawable drawable, PorterDuff.Mode mode) {
        DrawableTinting.setTintMode(drawable, mode);
    }

    /**
     * Builds a temporary OpenVPN profile from the bundled asset vpn_client.ovpn, with a "remote"
     * line for MainActivity.currentServer prepended. Each recognised option is mapped onto a
     * ConnectionProfile. The given name, serverIp and country are then stamped on, the profile is
     * saved and OpenVPNService is started for it. currentServer must be set beforehand, since only
     * its IP goes into the remote line; serverIp only becomes serverName. Any throwable, including
     * ConfigParseException for a rejected option, is rethrown unchecked.
     */
    public static void connectVpn(MainActivity context, String name, String serverIp, String c_n_ccc) {
        try {
            ConfigParser parser = new ConfigParser(12);
            AssetManager assets = context.getAssets();
            StringBuffer stringBuffer = new StringBuffer();
            InputStream open = assets.open("vpn_client.ovpn");
            InputStreamReader inputStreamReader = new InputStreamReader(open);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String str = "";
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // A "\n" follows every line, so the joined text ends with a newline.
                str = str + readLine + "\n";
            }
            bufferedReader.readLine();
            stringBuffer.append(str);
            bufferedReader.close();
            String remoteLine = "remote " + MainActivity.currentServer.getIp() + " \n";
            // Starts true and is cleared when no "secret" is given; cert, pkcs12 and cryptoapicert
            // set it again. auth-user-pass reads it to choose between password-only and combined
            // authentication.
            boolean authOptionsFound = true;
            // The remote line goes at position 0, ahead of everything from the asset.
            stringBuffer.insert(0, remoteLine);
            String stringBuffer3 = stringBuffer.toString();
            parser.parseConfig(new StringReader(stringBuffer3));
            final ConnectionProfile remoteProfile = new ConnectionProfile();
            // These defaults hold for every option the config leaves out; each later block only
            // overrides the fields for options that are present.
            remoteProfile.serverName = "unknown";
            remoteProfile.usePull = false;
            remoteProfile.useLzo = false;
            remoteProfile.useDefaultRoute = false;
            remoteProfile.useDefaultRouteV6 = false;
            remoteProfile.expectTlsCert = false;
            remoteProfile.checkRemoteCn = false;
            remoteProfile.persistTun = false;
            remoteProfile.allowLocalLan = true;
            remoteProfile.pushPeerInfo = false;
            remoteProfile.mssFix = 0;
            remoteProfile.nobind = false;
            // Either option turns on pull; both keys are taken out of F so the final pass over F's
            // remaining entries does not see them.
            if (((HashMap) parser.F).containsKey("client") || ((HashMap) parser.F).containsKey("pull")) {
                remoteProfile.usePull = true;
                ((HashMap) parser.F).remove("pull");
                ((HashMap) parser.F).remove("client");
            }
            // Arguments start at index 1, so size 3 means a direction follows the file name.
            // Without secret, authOptionsFound drops to false.
            Vector<String> arg_secret = parser.o("secret", 1, 2);
            if (arg_secret != null) {
                remoteProfile.authenticationType = 4;
                remoteProfile.useTlsAuth = true;
                remoteProfile.tlsAuthFilename = arg_secret.get(1);
                if (arg_secret.size() == 3) {
                    remoteProfile.tlsAuthDirection = arg_secret.get(2);
                }
            } else {
                authOptionsFound = false;
            }
            // Netmask defaults to a single host and gateway to "vpn_gateway". A route via
            // "net_gateway" leaves the tunnel, so it is collected in routes_in and stored as
            // excludedRoutes; every other route goes to customRoutes. Each entry is followed by a
            // space.
            Vector<Vector<String>> args_route = parser.m("route", 1, 4);
            if (args_route != null) {
                String routes_in = "";
                String routes_ex = "";
                for (Vector<String> option_route : args_route) {
                    String netmask = "255.255.255.255";
                    if (option_route.size() >= 3) {
                        netmask = option_route.get(2);
                    }
                    String gateway = "vpn_gateway";
                    if (option_route.size() >= 4) {
                        gateway = option_route.get(3);
                    }
                    String gateway2 = option_route.get(1);
                    try {
                        CidrAddress net = new CidrAddress(gateway2, netmask);
                        if (gateway.equals("net_gateway")) {
                            routes_in = routes_in + net.toString() + " ";
                        } else {
                            routes_ex = routes_ex + net.toString() + " ";
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        throw new ConfigParseException("Could not parse netmask of route " + netmask);
                    } catch (NumberFormatException e) {
                        throw new ConfigParseException("Could not parse netmask of route " + netmask);
                    }
                }
                remoteProfile.customRoutes = routes_ex;
                remoteProfile.excludedRoutes = routes_in;
            }
            // Only the first argument of each route-ipv6 line is kept; gateways are dropped.
            Vector<Vector<String>> args_route2 = parser.m("route-ipv6", 1, 4);
            if (args_route2 != null) {
                String routes6 = "";
                for (Vector<String> option_route2 : args_route2) {
                    routes6 = routes6 + option_route2.get(1) + " ";
                }
                remoteProfile.customRoutesV6 = routes6;
            }
            if (parser.o("route-nopull", 0, 0) != null) {
                remoteProfile.routeNoPull = true;
            }
            Vector<Vector<String>> args_auth = parser.m("tls-auth", 1, 2);
            if (args_auth != null) {
                for (Vector<String> extra_auth : args_auth) {
                    if (extra_auth != null) {
                        // An "[inline]" argument keeps the file set by an earlier option and does
                        // not set useTlsAuth here; with several tls-auth lines the last one wins.
                        if (!extra_auth.get(1).equals("[inline]")) {
                            remoteProfile.tlsAuthFilename = extra_auth.get(1);
                            remoteProfile.useTlsAuth = true;
                        }
                        if (extra_auth.size() == 3) {
                            remoteProfile.tlsAuthDirection = extra_auth.get(2);
                        }
                    }
                }
            }
            // Runs after secret and tls-auth, so an explicit key-direction overrides the direction
            // either of them set.
            Vector<String> dir = parser.o("key-direction", 1, 1);
            if (dir != null) {
                remoteProfile.tlsAuthDirection = dir.get(1);
            }
            // tls-crypt-v2 is checked second, so it wins when both appear; the direction field
            // then holds the option name rather than a direction.
            String[] cryptOptions = {"tls-crypt", "tls-crypt-v2"};
            for (int i = 0; i < 2; i++) {
                String option = cryptOptions[i];
                Vector<String> arg_crypt = parser.o(option, 1, 1);
                if (arg_crypt != null) {
                    remoteProfile.useTlsAuth = true;
                    remoteProfile.tlsAuthFilename = arg_crypt.get(1);
                    remoteProfile.tlsAuthDirection = option;
                }
            }
            // redirect-gateway and redirect-private go to the same checker, told apart by the
            // boolean flag.
            Vector<Vector<String>> redirectGateway = parser.m("redirect-gateway", 0, 7);
            if (redirectGateway != null) {
                ConfigParser.checkRedirectParameters(remoteProfile, redirectGateway, true);
            }
            Vector<Vector<String>> redirectPrivate = parser.m("redirect-private", 0, 5);
            if (redirectPrivate != null) {
                ConfigParser.checkRedirectParameters(remoteProfile, redirectPrivate, false);
            }
            Vector<String> dev = parser.o("dev", 1, 1);
            Vector<String> devType = parser.o("dev-type", 1, 1);
            // Rejects only when dev or dev-type is present and neither names tun. "dev tap" alone
            // throws; "dev tun0" passes through startsWith; "dev-type tun" passes whatever dev
            // says; a config with neither passes.
            if ((devType == null || !devType.get(1).equals("tun")) && ((dev == null || !dev.get(1).startsWith("tun")) && (devType != null || dev != null))) {
                throw new ConfigParseException("Sorry. Only tun mode is supported. See the FAQ for more detail");
            }
            // No argument gives 1450, one argument must parse as an integer, and a second argument
            // is accepted only if it is "mtu".
            Vector<String> mssfix_args = parser.o("mssfix", 0, 2);
            if (mssfix_args != null) {
                if (mssfix_args.size() >= 2) {
                    try {
                        remoteProfile.mssFix = Integer.parseInt(mssfix_args.get(1));
                    } catch (NumberFormatException e) {
                        throw new ConfigParseException("Argument to --mssfix has to be an integer");
                    }
                } else {
                    remoteProfile.mssFix = 1450;
                }
                if (mssfix_args.size() >= 3 && !mssfix_args.get(2).equals("mtu")) {
                    throw new ConfigParseException("Second argument to --mssfix unkonwn");
                }
            }
            Vector<String> mtu_arg = parser.o("tun-mtu", 1, 1);
            if (mtu_arg != null) {
                try {
                    remoteProfile.tunMtu = Integer.parseInt(mtu_arg.get(1));
                } catch (NumberFormatException e) {
                    throw new ConfigParseException("Argument to --tun-mtu has to be an integer");
                }
            }
            Vector<String> modearg = parser.o("mode", 1, 1);
            if (modearg != null && !modearg.get(1).equals("p2p")) {
                throw new ConfigParseException("Invalid mode for --mode specified, need p2p");
            }
            Vector<Vector<String>> dhcpopt_args = parser.m("dhcp-option", 2, 2);
            if (dhcpopt_args != null) {
                for (Vector<String> optionargs : dhcpopt_args) {
                    String key = optionargs.get(1);
                    String val = optionargs.get(2);
                    if (key.equals("DOMAIN")) {
                        remoteProfile.searchDomain = optionargs.get(2);
                    } else if (key.equals("DNS")) {
                        remoteProfile.overrideDns = true;
                        if (remoteProfile.dns1.equals("9.9.9.9")) {
                            remoteProfile.dns1 = val;
                            remoteProfile.dns2 = "";
                        } else {
                            remoteProfile.dns2 = val;
                        }
                    }
                }
            }
            // Address and netmask are combined into a CidrAddress and stored in string form; a
            // number parse error becomes ConfigParseException.
            Vector<String> ifcon_args = parser.o("ifconfig", 2, 2);
            if (ifcon_args != null) {
                try {
                    String ip = ifcon_args.get(1);
                    remoteProfile.ipv4Address = new CidrAddress(ip, ifcon_args.get(2)).toString();
                } catch (NumberFormatException e) {
                    throw new ConfigParseException("Could not pase ifconfig IP address: " + e.getLocalizedMessage());
                }
            }
            if (parser.o("remote-random-hostname", 0, 0) != null) {
                remoteProfile.remoteRandomHostname = true;
            }
            if (parser.o("float", 0, 0) != null) {
                remoteProfile.useFloat = true;
            }
            if (parser.o("comp-lzo", 0, 1) != null) {
                remoteProfile.useLzo = true;
            }
            // data-ciphers takes precedence over ncp-ciphers when both are present; cipher is
            // recorded separately.
            Vector<String> ncp_ciphers = parser.o("ncp-ciphers", 1, 1);
            Vector<String> ncp_args = parser.o("data-ciphers", 1, 1);
            Vector<String> cipher_arg = parser.o("cipher", 1, 1);
            if (cipher_arg != null) {
                remoteProfile.cipher = cipher_arg.get(1);
            }
            if (ncp_args != null) {
                remoteProfile.dataCiphers = ncp_args.get(1);
            } else if (ncp_ciphers != null) {
                remoteProfile.dataCiphers = ncp_ciphers.get(1);
            }
            // The value must exactly match one of the four names. tlsCertProfile is set only on a
            // match, so the equality check afterwards catches an unknown value such as "strict"
            // and throws.
            Vector<String> certProfileArgs = parser.o("tls-cert-profile", 1, 1);
            if (certProfileArgs != null) {
                String val2 = certProfileArgs.get(1);
                for (String p : new String[]{"insecure", "preferred", "legacy", "suiteb"}) {
                    if (p.equals(val2)) {
                        remoteProfile.tlsCertProfile = val2;
                        break;
                    }
                }
                if (!val2.equals(remoteProfile.tlsCertProfile)) {
                    throw new ConfigParseException(MessageFormatter.concat("Invalid tls-cert-profile '", val2, "'"));
                }
            }
            // Legacy mode is recognised from a combined first argument "legacy:default" or
            // "default:legacy", or from any element equal to "legacy", compared in lower case.
            Vector<String> providerArgs = parser.o("provider", 1, 9);
            if (providerArgs != null) {
                String val3 = providerArgs.get(1).toLowerCase(Locale.ROOT);
                if (val3.equals("legacy:default") || val3.equals("default:legacy")) {
                    remoteProfile.useLegacyProvider = true;
                }
                Iterator<String> it = providerArgs.iterator();
                while (it.hasNext()) {
                    if ("legacy".equals(it.next().toLowerCase(Locale.ROOT))) {
                        remoteProfile.useLegacyProvider = true;
                    }
                }
            }
            // A dotted version is packed as major*10000 + minor*100 + patch, so "2.4.7" gives
            // 20407. Fewer than three numeric parts makes Scanner throw, and that exception is
            // rethrown from the method.
            Vector<String> compatModeArgs = parser.o("compat-mode", 1, 1);
            if (compatModeArgs != null) {
                String val4 = compatModeArgs.get(1);
                Scanner version = new Scanner(val4);
                version.useDelimiter("\\.");
                remoteProfile.compatMode = (version.nextInt() * 10000) + (version.nextInt() * 100) + version.nextInt();
            }
            Vector<String> auth = parser.o("auth", 1, 1);
            if (auth != null) {
                remoteProfile.authDigest = auth.get(1);
            }
            Vector<String> l_ca = parser.o("ca", 1, 1);
            if (l_ca != null) {
                remoteProfile.caFilename = l_ca.get(1);
            }
            Vector<Vector<String>> peer_fingerprints = parser.m("peer-fingerprint", 1, 1);
            if (peer_fingerprints != null) {
                remoteProfile.checkPeerFingerprint = true;
                for (Vector<String> fp : peer_fingerprints) {
                    StringBuilder sb;
                    String fingerprint;
                    // An inline fingerprint loses its 10-character "[[INLINE]]" prefix. Each
                    // fingerprint is then added to peerFingerprints together with "\n".
                    if (fp.get(1).startsWith("[[INLINE]]")) {
                        sb = new StringBuilder();
                        sb.append(remoteProfile.peerFingerprints);
                        fingerprint = fp.get(1).substring(10);
                    } else {
                        sb = new StringBuilder();
                        sb.append(remoteProfile.peerFingerprints);
                        fingerprint = fp.get(1);
                    }
                    remoteProfile.peerFingerprints = MessageFormatter.appendAndBuild(sb, fingerprint, "\n");
                }
            }
            // Later blocks overwrite authenticationType: cert sets 0, while pkcs12 and
            // cryptoapicert, read afterwards, set 2. A key alone leaves the type unchanged.
            Vector<String> l_cert = parser.o("cert", 1, 1);
            if (l_cert != null) {
                remoteProfile.clientCertFilename = l_cert.get(1);
                remoteProfile.authenticationType = 0;
                authOptionsFound = true;
            }
            Vector<String> l_key = parser.o("key", 1, 1);
            if (l_key != null) {
                remoteProfile.clientKeyFilename = l_key.get(1);
            }
            Vector<String> l_pkcs12 = parser.o("pkcs12", 1, 1);
            if (l_pkcs12 != null) {
                remoteProfile.pkcs12Filename = l_pkcs12.get(1);
                remoteProfile.authenticationType = 2;
                authOptionsFound = true;
            }
            Vector<String> l_capiprov = parser.o("cryptoapicert", 1, 1);
            if (l_capiprov != null) {
                remoteProfile.authenticationType = 2;
                authOptionsFound = true;
            }
            // tls-remote sets the expected name with type 0, or type 1 when compat-names has a
            // second argument or no-name-remapping is present.
            Vector<String> compat_name = parser.o("compat-names", 1, 2);
            Vector<String> noremap = parser.o("no-name-remapping", 1, 1);
            Vector<String> tlsremote = parser.o("tls-remote", 1, 1);
            if (tlsremote != null) {
                remoteProfile.remoteCn = tlsremote.get(1);
                remoteProfile.checkRemoteCn = true;
                remoteProfile.x509AuthType = 0;
                if ((compat_name != null && compat_name.size() > 2) || noremap != null) {
                    remoteProfile.x509AuthType = 1;
                }
            }
            // Read after tls-remote, so it overrides both the expected name and the match type. No
            // second argument or "subject" gives 2, "name" gives 3, "name-prefix" gives 4, and
            // anything else throws.
            Vector<String> verify_x509 = parser.o("verify-x509-name", 1, 2);
            if (verify_x509 != null) {
                remoteProfile.remoteCn = verify_x509.get(1);
                remoteProfile.checkRemoteCn = true;
                if (verify_x509.size() <= 2) {
                    remoteProfile.x509AuthType = 2;
                } else if (verify_x509.get(2).equals("name")) {
                    remoteProfile.x509AuthType = 3;
                } else if (verify_x509.get(2).equals("subject")) {
                    remoteProfile.x509AuthType = 2;
                } else if (verify_x509.get(2).equals("name-prefix")) {
                    remoteProfile.x509AuthType = 4;
                } else {
                    throw new ConfigParseException("Unknown parameter to verify-x509-name: " + verify_x509.get(2));
                }
            }
            Vector<String> x509_username_field = parser.o("x509-username-field", 1, 1);
            if (x509_username_field != null) {
                remoteProfile.x509UsernameField = x509_username_field.get(1);
            }
            Vector<String> verb = parser.o("verb", 1, 1);
            if (verb != null) {
                verb.get(1);
            }
            if (parser.o("nobind", 0, 0) != null) {
                remoteProfile.nobind = true;
            }
            if (parser.o("persist-tun", 0, 0) != null) {
                remoteProfile.persistTun = true;
            }
            if (parser.o("push-peer-info", 0, 0) != null) {
                remoteProfile.pushPeerInfo = true;
            }
            // The first argument is the retry delay and the optional second one the maximum time;
            // connect-retry-max is stored separately.
            Vector<String> route_delay_opt = parser.o("connect-retry", 1, 2);
            if (route_delay_opt != null) {
                remoteProfile.connectRetry = route_delay_opt.get(1);
                if (route_delay_opt.size() > 2) {
                    remoteProfile.connectRetryMaxTime = route_delay_opt.get(2);
                }
            }
            Vector<String> route_delay_opt2 = parser.o("connect-retry-max", 1, 1);
            if (route_delay_opt2 != null) {
                remoteProfile.connectRetryMax = route_delay_opt2.get(1);
            }
            // Only the first remote-cert-tls line is looked at. "server" sets expectTlsCert; any
            // other value is put into F under "remotetls", so the final pass over F sees it.
            Vector<Vector<String>> cert_tls_vec = parser.m("remote-cert-tls", 1, 1);
            if (cert_tls_vec != null) {
                String crt = cert_tls_vec.get(0).get(1);
                if (crt.equals("server")) {
                    remoteProfile.expectTlsCert = true;
                } else {
                    ((HashMap) parser.F).put("remotetls", cert_tls_vec);
                }
            }
            // Without another auth option this is password-only (3). Combined with cert (0) it
            // becomes 5, with pkcs12 or cryptoapicert (2) it becomes 7, and with secret (4) the
            // type stays 4. An argument is read as inline data whose first two lines are the
            // username and password; with fewer than two lines the username stays null.
            Vector<String> authUserPass = parser.o("auth-user-pass", 0, 1);
            if (authUserPass != null) {
                if (!authOptionsFound) {
                    remoteProfile.authenticationType = 3;
                } else {
                    int authType = remoteProfile.authenticationType;
                    if (authType == 0) {
                        remoteProfile.authenticationType = 5;
                    } else if (authType == 2) {
                        remoteProfile.authenticationType = 7;
                    }
                }
                if (authUserPass.size() > 1) {
                    remoteProfile.username = null;
                    String[] parts = ConnectionProfile.getInlineData(authUserPass.get(1)).split("\n");
                    if (parts.length >= 2) {
                        remoteProfile.username = parts[0];
                        remoteProfile.password = parts[1];
                    }
                }
            }
            // "none" maps to 0, "interact" and "nointeract" both map to 2, and any other value
            // throws.
            Vector<String> retryarg = parser.o("auth-retry", 1, 1);
            if (retryarg != null) {
                if (retryarg.get(1).equals("none")) {
                    remoteProfile.authRetry = 0;
                } else if (retryarg.get(1).equals("nointeract") || retryarg.get(1).equals("interact")) {
                    remoteProfile.authRetry = 2;
                } else {
                    throw new ConfigParseException("Unknown parameter to auth-retry: " + retryarg.get(1));
                }
            }
            // With a third element "dir", the whole option line, name included, is joined with
            // spaces and appended to customConfigOptions; both join branches give the same text.
            // Otherwise the argument becomes crlFilename.
            Vector<String> crl_verify = parser.o("crl-verify", 1, 2);
            if (crl_verify != null) {
                if (crl_verify.size() == 3 && crl_verify.get(2).equals("dir")) {
                    StringBuilder builder = new StringBuilder().append(remoteProfile.customConfigOptions);
                    String joined;
                    if (Build.VERSION.SDK_INT > 26) {
                        StringBuilder joinBuilder = new StringBuilder();
                        Iterator<String> iterator = crl_verify.iterator();
                        if (iterator.hasNext()) {
                            while (true) {
                                joinBuilder.append((CharSequence) iterator.next());
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                joinBuilder.append((CharSequence) " ");
                            }
                        }
                        joined = joinBuilder.toString();
                    } else {
                        joined = TextUtils.join(" ", crl_verify);
                    }
                    remoteProfile.customConfigOptions = MessageFormatter.appendAndBuild(builder, joined, "\n");
                } else {
                    remoteProfile.crlFilename = crl_verify.get(1);
                }
            }
            // The pair's second element is cast to an endpoint array and becomes the connection
            // list. Its first element is the base handed to each connection block's own parse
            // below.
            ValuePair re = parser.v(null);
            remoteProfile.connections = (RemoteEndpoint[]) re.second;
            Vector<Vector<String>> connect_blocks = parser.m("connection", 1, 1);
            // Endpoints already found and connection blocks together are rejected.
            if (remoteProfile.connections.length > 0 && connect_blocks != null) {
                throw new ConfigParseException("Using a <connection> block and --remote is not allowed.");
            }
            if (connect_blocks != null) {
                remoteProfile.connections = new RemoteEndpoint[connect_blocks.size()];
                int i2 = 0;
                for (Vector<String> blocks : connect_blocks) {
                    String connect_block = blocks.get(1);
                    RemoteEndpoint defaultremote = (RemoteEndpoint) re.first;
                    ConfigParser blockParser = new ConfigParser(12);
                    // Each block is parsed by a fresh parser after its first 10 characters are
                    // dropped. It must yield exactly one endpoint, which fills the next slot of
                    // connections in block order.
                    String block_data = connect_block.substring(10);
                    blockParser.parseConfig(new StringReader(block_data));
                    ValuePair newremotelist = blockParser.v(defaultremote);
                    RemoteEndpoint[] bv = (RemoteEndpoint[]) newremotelist.second;
                    if (bv.length != 1) {
                        throw new ConfigParseException("A <connection> block must have exactly one remote");
                    }
                    remoteProfile.connections[i2] = bv[0];
                    i2++;
                }
            }
            if (parser.o("remote-random", 0, 0) != null) {
                remoteProfile.remoteRandom = true;
            }
            // Only "udp" and "tcp" are accepted; endpoints using the other protocol stay in the
            // list but are disabled.
            Vector<String> remoteproto = parser.o("proto-force", 1, 1);
            if (remoteproto != null) {
                String protoname = remoteproto.get(1);
                boolean isudp = false;
                if (protoname.equals("udp")) {
                    isudp = true;
                } else if (!protoname.equals("tcp")) {
                    throw new ConfigParseException(String.format("Unknown protocol %s in proto-force", protoname));
                }
                for (RemoteEndpoint r : remoteProfile.connections) {
                    if (r.useUdp != isudp) {
                        r.enabled = false;
                    }
                }
            }
            // FRIENDLY_NAME is checked after PROFILE and wins when both are set in G, though name
            // is replaced by the argument at the end anyway.
            for (String k : new String[]{"PROFILE", "FRIENDLY_NAME"}) {
                Vector<String> val5 = (Vector) ((HashMap) parser.G).get(k);
                if (val5 != null && val5.size() > 1) {
                    remoteProfile.name = val5.get(1);
                }
            }
            // A USERNAME value from G overrides one taken from inline auth-user-pass data.
            Vector<String> val6 = (Vector) ((HashMap) parser.G).get("USERNAME");
            if (val6 != null && val6.size() > 1) {
                remoteProfile.username = val6.get(1);
            }
            // Any key from A still present in F aborts the parse, while keys from B are removed
            // from F silently.
            for (String string : (String[]) parser.A) {
                if (((HashMap) parser.F).containsKey(string)) {
                    throw new ConfigParseException(String.format("Unsupported Option %s encountered in config file. Aborting", string));
                }
            }
            for (String string2 : (String[]) parser.B) {
                ((HashMap) parser.F).remove(string2);
            }
            // Becomes true when r returns false for any option line left in F.
            boolean couldntfollow = false;
            Iterator optionIterator = ((HashMap) parser.F).values().iterator();
            while (optionIterator.hasNext()) {
                for (Vector<String> option : (Vector<Vector<String>>) optionIterator.next()) {
                    if (!parser.r(option)) {
                        couldntfollow = true;
                    }
                }
            }
            // A header line goes in front of customConfigOptions. Every entry left in F, not only
            // the rejected ones, is then appended after passing through p, and useCustomConfig is
            // turned on.
            if (couldntfollow) {
                remoteProfile.customConfigOptions = "# These options found in the config file do not map to config settings:\n" + remoteProfile.customConfigOptions;
                Iterator it3 = ((HashMap) parser.F).values().iterator();
                while (it3.hasNext()) {
                    remoteProfile.customConfigOptions = remoteProfile.customConfigOptions + parser.p((Vector) it3.next());
                }
                remoteProfile.useCustomConfig = true;
            }
            // Compared while serverName is still "unknown", before the argument replaces it, so
            // only an expected name of "unknown" is cleared.
            if (remoteProfile.remoteCn.equals(remoteProfile.serverName)) {
                remoteProfile.remoteCn = "";
            }
            // These assignments come after parsing, so they beat anything the config supplied.
            remoteProfile.name = name;
            remoteProfile.serverName = serverIp;
            remoteProfile.countryName = c_n_ccc;
            remoteProfile.temporary = true;
            // The profile is held in memory as the temporary profile and also saved; the intent
            // below identifies it to the service by UUID and version.
            ProfileStore.temporaryProfile = remoteProfile;
            ProfileStore.saveProfile(context, remoteProfile);
            final Intent startVpnIntent = new Intent(context, OpenVPNService.class);
            startVpnIntent.putExtra("de.blinkt.openvpn.profileUUID", remoteProfile.uuid.toString());
            startVpnIntent.putExtra("de.blinkt.openvpn.profileVersion", remoteProfile.version);
            // From API 26 the start goes through ServiceStarter.startForegroundService; older
            // versions use startService.
            if (Build.VERSION.SDK_INT >= 26) {
                ServiceStarter.startForegroundService(context, startVpnIntent);
            } else {
                context.startService(startVpnIntent);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw here tells the compiler that control ends,
            // and the original throwable reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only when vpnState equals 2 does it stop the traffic timer and record history. The
     * management task at the end is posted whenever a management interface is active, whatever the
     * state.
     */
    public static void disconnectVpn() {
        if (MainActivity.vpnState == 2) {
            TimerTask timerTask2 = TrafficMonitor.timerTask;
            if (timerTask2 != null) {
                // Both the task and the timer are cancelled and their static fields cleared, so
                // the fields no longer refer to them.
                timerTask2.cancel();
            }
            Application application = null;
            TrafficMonitor.timerTask = null;
            Timer timer = TrafficMonitor.timer;
            if (timer != null) {
                timer.cancel();
            }
            TrafficMonitor.timer = null;
            // The entry goes to index 0, so the history list is newest first. It records the
            // server's IP and country, App.reconnectIntervalSeconds minus
            // App.connectTimeoutSeconds, the current time in milliseconds and the traffic
            // counters.
            App.connectHistory.add(0, new HistoryConnectBean(MainActivity.currentServer.getIp(), MainActivity.currentServer.getC_n(), App.reconnectIntervalSeconds - App.connectTimeoutSeconds, System.currentTimeMillis(), TrafficMonitor.uploadBytes, TrafficMonitor.downloadBytes));
            Activity activity = App.currentActivity;
            if (activity != null) {
                application = activity.getApplication();
            }
            X509Certificate certificate = AdTracker.certificate;
            // Throws when no activity is current; by then the new entry is already in
            // App.connectHistory but not yet written.
            Objects.requireNonNull(application);
            String historyJson = new Gson().toJson(App.connectHistory);
            // The whole history is stored as one JSON string under "HistoryConnect"; apply writes
            // it asynchronously.
            PreferenceStore.getInstance(application).prefs.edit().putString("HistoryConnect", historyJson).apply();
        }
        VpnManagement service = OpenVPNService.activeManagement;
        if (service != null) {
            // The task is posted to the service's handler, so it runs on that handler's thread
            // rather than the caller's.
            service.handler.post(new ManagementTask(service, 0));
        }
    }

    /**
     * ZigZag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2. For 3: 3 >>> 1 is 1, -(3 & 1) is -1 with
     * all bits set, and 1 ^ -1 is -2. The unsigned shift keeps the top bit clear before the sign
     * mask is applied.
     */
    public static int decodeZigZagInt(int param) {
        int encoded = (int) param;
        return (encoded >>> 1) ^ -(encoded & 0x1);
    }

    /**
     * Same decoding on 64 bits; the operands widen to long, so the mask covers every bit.
     */
    public static long decodeZigZagLong(long param) {
        return (param >>> 1) ^ -(param & 0x1);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so no ClassCastException occurs.
        // Because T is inferred as RuntimeException at the call site, checked exceptions pass
        // without a throws clause.
        throw (T) thrown;
    }
}
