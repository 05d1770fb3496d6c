package com.mitania.soulvpn.alive

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import app.support.ActionRunnable

/**
 * Periodic keep-alive work. Each run stamps lastStartTime (AlarmReceiver skips its own keep-alive
 * within an hour of it) and refreshes the VPN-state notification on the main thread.
 */
class WorkerJob(context: Context) : Worker(context) {

    override fun doWork(): Result {
        lastStartTime = System.currentTimeMillis()
        Handler(Looper.getMainLooper()).post(ActionRunnable(4, this))
        return Result.SUCCESS
    }

    companion object {
        @JvmStatic
        var lastStartTime: Long = 0L
    }
}
