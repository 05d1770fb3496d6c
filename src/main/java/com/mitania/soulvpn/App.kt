/*
 * Acts as the application object. At process start it creates three notification channels, applies
 * a server configuration from the preferences cache or the bundled def_data.json, starts a remote
 * config fetch, and restores the saved connection history. applyRemoteConfig turns a JSON string
 * into a RemoteConfigBean, fills any missing server lists with empty ones, and hands a default
 * list and a main list to two worker threads. The class also listens to its own activities and to
 * the process lifecycle, and it keeps the state that other code reads in static companion fields.
 * onCreate registers those listeners, so every callback below depends on it running first.
 */
package com.mitania.soulvpn

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import background.BackgroundTask
import base.BaseApplication
import callables.RemoteConfigCall
import com.google.android.gms.ads.AdActivity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.mitania.soulvpn.activities.MainActivity
import com.mitania.soulvpn.activities.SplashActivity
import com.mitania.soulvpn.bean.HistoryConnectBean
import com.mitania.soulvpn.bean.LogBean
import com.mitania.soulvpn.bean.RemoteConfigBean
import com.mitania.soulvpn.bean.ServerBean
import initializers.SettingsInitializer
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import config.RemoteConfigManager
import remoteconfig.RemoteConfigRegistry
import services.ServiceApp
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.support.ConfigLoadListener
import app.support.NotificationHelper
import app.support.RemoteConfigCallback
import app.support.RemoteConfigFailureListener
import app.support.ServerUpdateAction
import task.MainExecutors
import taskrunner.TaskRunner
import app.ads2.AdTracker
import util.PreferenceStore
import threads.WorkerThread

/**
 * Implements both the per-activity callbacks and the process-level observer; onCreate registers
 * this same instance for each.
 */
class App : BaseApplication(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * activityCount rises once per created activity and falls once per stop while it is positive.
     * A stop that finds the count already at zero starts BackgroundTask on a worker thread
     * instead. With one activity created, the count is 1, the first stop brings it to 0, and the
     * next stop starts the task.
     */
    override fun onActivityStopped(activity: Activity) {
        if (activityCount > 0) {
            activityCount--
        } else {
            WorkerThread(BackgroundTask(7, this)).start()
        }
    }

    override fun onCreate() {
        super<BaseApplication>.onCreate()

        // Create notification channels for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // "notification" is the NOTIFICATION_SERVICE key, so the cast to NotificationManager
            // holds.
            val notificationManager = getSystemService("notification") as NotificationManager

            // Background channel
            val bgChannelName = getString(R.string.channel_name_background)
            val bgChannel = NotificationHelper.createBackgroundChannel(bgChannelName)
            bgChannel.setDescription(getString(R.string.channel_description_background))
            bgChannel.enableLights(false)
            bgChannel.lightColor = Color.DKGRAY
            notificationManager.createNotificationChannel(bgChannel)

            // Status channel
            val statChannelName = getString(R.string.channel_name_status)
            val statChannel = NotificationHelper.createStatisticsChannel(statChannelName)
            statChannel.setDescription(getString(R.string.channel_description_status))
            NotificationHelper.enableLights(statChannel)
            NotificationHelper.setLightColor(statChannel)
            notificationManager.createNotificationChannel(statChannel)

            // User request channel
            val userReqChannelName = getString(R.string.channel_name_userreq)
            val userReqChannel = NotificationHelper.createUserRequestChannel(userReqChannelName)
            userReqChannel.setDescription(getString(R.string.channel_description_userreq))
            NotificationHelper.enableVibration(userReqChannel)
            userReqChannel.lightColor = Color.CYAN
            notificationManager.createNotificationChannel(userReqChannel)
        }

        // Registering here lets onActivityCreated count activities and keeps currentActivity
        // current for onStart.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Apply the cached server list, or the bundled def_data.json when none is cached
        val cachedServerList = PreferenceStore.getInstance(this).prefs.getString("CacheServerList", "")
        AdTracker.reportLog(LogBean(300, "start__cacheJson:" + cachedServerList))

        val finalConfig = if (!TextUtils.isEmpty(cachedServerList)) {
            cachedServerList
        } else {
            val buffer = StringBuilder()
            // forEachLine drops line breaks and closes the reader when done. Losing the line
            // breaks does not harm JSON, since whitespace between tokens is optional.
            InputStreamReader(assets.open("def_data.json"), Charsets.UTF_8).forEachLine { line ->
                buffer.append(line)
            }
            buffer.toString()
        }

        // Passing false routes the parsed bean to remoteConfig and leaves the "CacheServerList"
        // preference untouched.
        applyRemoteConfig(finalConfig, false)
        AdTracker.reportLog(LogBean(301, "cacheJson:" + finalConfig))

        // The fetch starts after the local config is applied, so servers are already set even if
        // the fetch fails.
        fetchRemoteConfig()

        // Load historical connections from preferences
        val historyJson = PreferenceStore.getInstance(this).prefs.getString("HistoryConnect", "")
        if (!TextUtils.isEmpty(historyJson)) {
            // Nothing catches errors here: a malformed "HistoryConnect" string makes Gson throw
            // out of onCreate, and a stored JSON null fails the !! check.
            val historyList = Gson().fromJson<ArrayList<HistoryConnectBean>>(
                historyJson,
                object : TypeToken<ArrayList<HistoryConnectBean>>() {}.type
            )!!
            if (!historyList.isEmpty()) {
                connectHistory.addAll(historyList)
            }
        }

        // Sum seconds for today
        val today = dateFormat.format(System.currentTimeMillis())
        for (connection in connectHistory) {
            if (TextUtils.equals(today, dateFormat.format(connection.timeStamp))) {
                historySecondsToday += connection.seconds
            }
        }
    }

    /**
     * Starts a fetch of remote config and wires its outcomes to callbacks. startTime and the
     * config are wrapped in Ref holders so the listeners share them. Any exception is swallowed,
     * which leaves the config applied in onCreate in place.
     */
    fun fetchRemoteConfig() {
        try {
            val startTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
            AdTracker.reportLog(LogBean(302, "getRemoteConfig"))
            AdTracker.logEvent(this, "Analytic_Get_RemoteConfig")

            val registry = ServiceApp.getInstance()
            registry.checkNotDeleted()
            val remoteConfig = (registry.componentRuntime.get(RemoteConfigRegistry::class.java) as RemoteConfigRegistry).getDefaultConfig()
            val configRef = Ref.ObjectRef<Any>().apply { element = remoteConfig }

            // Build the config settings and apply them on the config executor
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // SettingsInitializer.DEFAULT fills the builder before the settings are built, and
            // RemoteConfigCall receives them together with the config's own executor.
            SettingsInitializer.DEFAULT.invoke(settingsBuilder)
            val settings = FirebaseRemoteConfigSettings(settingsBuilder)
            TaskRunner.call(RemoteConfigCall(remoteConfig, 3, settings), remoteConfig.executor)

            val fetchTask = remoteConfig.fetchAndActivate()

            fetchTask.addOnCompleteListener(RemoteConfigCallback(this, configRef, 0))

            // Failure and cancellation share one listener type, each run on MainExecutors.MAIN
            // with startTime. The completion listener is added without an executor.
            fetchTask.addOnFailureListener(MainExecutors.MAIN, RemoteConfigFailureListener(this, startTime))
            fetchTask.addOnCanceledListener(MainExecutors.MAIN, RemoteConfigFailureListener(this, startTime))

            // Register the config update listener and start the realtime stream while listeners exist
            val listener = ConfigLoadListener(configRef, this)
            val com = remoteConfig.realtimeHandler
            // The listener is added, and the stream started, while holding the handler's lock, so
            // the add and the emptiness check see the same set.
            synchronized(com) {
                val set = com.listeners
                set.add(listener)
                synchronized(com) {
                    if (com.listeners.isNotEmpty()) {
                        com.client.beginStream(0L)
                    }
                }
            }
        } catch (e: Exception) {
            // Fail silently
        }
    }

    /**
     * Parses jsonString into a RemoteConfigBean; null or empty input does nothing. When
     * saveToCache is true, the bean goes to cachedRemoteConfig, the raw JSON is persisted under
     * "CacheServerList", and a random current server is chosen. When it is false, the bean only
     * replaces remoteConfig.
     */
    fun applyRemoteConfig(jsonString: String?, saveToCache: Boolean) {
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                val config = Gson().fromJson(jsonString, RemoteConfigBean::class.java) as RemoteConfigBean?
                if (config != null) {
                    if (saveToCache) {
                        cachedRemoteConfig = config
                        PreferenceStore.getInstance(this).prefs.edit().putString("CacheServerList", jsonString).apply()
                    } else {
                        remoteConfig = config
                    }

                    // The main list is data followed by datavip, so 3 data and 2 datavip servers
                    // give 5 entries.
                    val serverList = ArrayList<ServerBean>()

                    if (config.data != null) {
                        serverList.addAll(config.data!!)
                    } else {
                        config.data = ArrayList<ServerBean>()
                    }

                    if (config.datavip != null) {
                        serverList.addAll(config.datavip!!)
                        // The type is set after addAll, but the list holds the same objects, so
                        // these entries in serverList also read type 1.
                        for (server in config.datavip!!) {
                            server.type = 1
                        }
                    } else {
                        config.datavip = ArrayList<ServerBean>()
                    }

                    // Null lists become empty ones, so the loops and addAll calls below need no
                    // null checks.
                    if (config.dd == null) config.dd = ArrayList<ServerBean>()
                    if (config.ddvip == null) config.ddvip = ArrayList<ServerBean>()

                    for (server in config.ddvip!!) {
                        server.type = 1
                    }

                    val defaultList = ArrayList<ServerBean>().apply {
                        addAll(config.dd!!)
                        addAll(config.ddvip!!)
                    }

                    // Only a cached config with at least one server picks currentServer. With 5
                    // servers, Random.nextInt returns an index from 0 to 4.
                    if (saveToCache && serverList.size > 0) {
                        MainActivity.currentServer = serverList[Random.nextInt(serverList.size)]
                    }

                    // Each list goes to its own worker thread, the default list with code 0 and
                    // the main list with code 1. Both threads start even when the lists are empty.
                    WorkerThread(ServerUpdateAction(0, Ref.ObjectRef<Any>().apply { element = defaultList })).start()
                    WorkerThread(ServerUpdateAction(1, Ref.ObjectRef<Any>().apply { element = serverList })).start()
                }
                // This log runs whether or not the parsed bean was null, and it reports
                // RemoteConfigManager's config rather than the bean parsed here.
                AdTracker.reportLog(LogBean(307, "remoteConfig:" + Gson().toJson(RemoteConfigManager.getConfig())))
            } catch (e: JsonSyntaxException) {
                // Only JSON syntax errors are caught; other exceptions reach the caller. The extra
                // error log and analytics event are sent only when saveToCache is true.
                AdTracker.reportLog(LogBean(308, "parseError__remoteConfig:" + Gson().toJson(RemoteConfigManager.getConfig())))
                if (saveToCache) {
                    val errorLog = LogBean(12, "remotConfigFailure=" + e.message + " cause=" + e.cause?.message + " localizedMessage=" + e.cause?.localizedMessage + " timeStemp=" + System.currentTimeMillis())
                    AdTracker.reportRawLog(Gson().toJson(errorLog))
                    AdTracker.logEvent(this, "Analytic_Set_RC_Value_Error")
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Both created and started activities become currentActivity, which onStart checks.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        // No-op
    }

    override fun onActivityPaused(activity: Activity) {
        // No-op
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
        activityCount++
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No-op
    }

    /**
     * Runs when the whole process comes to the foreground. It opens SplashActivity unless
     * splashOnStart is set or the current activity is the splash or an ad. splashOnStart starts
     * true, so nothing opens until other code clears it.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (!splashOnStart && (currentActivity !is SplashActivity) && (currentActivity !is AdActivity)) {
            val intent = Intent(this, SplashActivity::class.java)
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        var activityCount: Int = 0
        // Set by applyRemoteConfig when saveToCache is false, as in onCreate.
        @JvmField
        var remoteConfig: RemoteConfigBean? = null
        // Set by applyRemoteConfig when saveToCache is true, alongside the persisted JSON.
        @JvmField
        var cachedRemoteConfig: RemoteConfigBean? = null
        // Holds the last activity created or started; it is not cleared when that activity is
        // destroyed.
        @JvmField
        var currentActivity: Activity? = null
        // Total of today's connection seconds, summed in onCreate from connectHistory.
        @JvmField
        var historySecondsToday: Int = 0
        var adFlag: Boolean = false
        @JvmField
        var connectionState: InterstitialAd? = null
        @JvmField
        var lastConnectTime: Long = 0
        @JvmField
        var vpnConnected: Boolean = false
        @JvmField
        var userRegion: String = "unknown"
        val userName: String = "User_" + System.currentTimeMillis() + ")"
        @JvmField
        var splashOnStart: Boolean = true

        @JvmField
        var connectTimeoutSeconds: Int = 600
        @JvmField
        var reconnectIntervalSeconds: Int = 600
        // Filled in onCreate from the "HistoryConnect" preference.
        @JvmField
        var connectHistory: ArrayList<HistoryConnectBean> = ArrayList()
        @JvmField
        val serverCache: HashMap<Any?, Any?> = HashMap()
        // One shared formatter; the day matching in onCreate depends on this pattern.
        @JvmField
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
        @JvmField
        val pendingRequests: HashMap<Any?, Any?> = HashMap<Any?, Any?>()
        @JvmField
        var currentIp: String = ""
        var currentIpDetail: String = ""
        // The per-install id that the background task of BaseActivity fetches once; the ad value
        // and connection reports carry it.
        @JvmField
        var prefetchedValue: String = ""
        @JvmField
        var remoteConfigFetched: Boolean = false
    }
}
