/*
 * Runs each time the alarm fires. When no activity is counted as open and more than an hour has
 * passed since WorkerJob.lastStartTime, it starts a KeepAliveTask on a WorkerThread with a
 * main-looper handler. It then always re-arms an inexact hourly repeating alarm that targets this
 * receiver again.
 */
package com.mitania.soulvpn.alive

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.holders.HandlerHolder
import app.tasks.KeepAliveTask
import threads.WorkerThread
import com.mitania.soulvpn.App

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        var totalActivities = App.activityCount
        
        val limitTimeMs = System.currentTimeMillis()
        
        val thresholdMs = limitTimeMs - WorkerJob.lastStartTime
        val oneHourMs = (1 * 60 * 60) * 1000L

        // Both conditions must hold: with lastStartTime at 0 the gap far exceeds 3,600,000 ms, so
        // the first alarm with no open activity starts the task.
        if (totalActivities <= 0 && thresholdMs > oneHourMs) {
            val contextHandler = HandlerHolder()
            Handler(Looper.getMainLooper()).let { contextHandler.handler = it }
            
            // The timestamp is set before the task starts, so further alarms within the next hour
            // skip the task.
            WorkerJob.lastStartTime = System.currentTimeMillis()

            val workerTask = KeepAliveTask(
                contextHandler,
                3,
                context
            )
            WorkerThread(workerTask).start()
        }

        val systemAlarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        
        val receiverIntent = Intent(context, AlarmReceiver::class.java)
        val pendingFlags = 67108864 // FLAG_IMMUTABLE

        // The same component intent and request code 0 give the same PendingIntent each time, so
        // the new repeating alarm replaces the earlier one rather than adding another.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            receiverIntent,
            pendingFlags
        )
        
        val currentTime = System.currentTimeMillis()
        val timeInitialPeriod = (1 * 60 * 60) * 1000L
        // First trigger one hour from now, then every hour; being inexact, the system may shift or
        // batch it.
        systemAlarmService.setInexactRepeating(
            0,
            currentTime + (1 * 60 * 60) * 1000L,
            timeInitialPeriod,
            pendingIntent
        )
    }
}
