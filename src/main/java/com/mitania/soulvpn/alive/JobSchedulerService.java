package com.mitania.soulvpn.alive;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import app.support.ActionRunnable;

/**
 * Keep-alive job scheduled when the app goes to the background: each run refreshes the VPN-state
 * notification on the main thread and finishes at once.
 */
public final class JobSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(3, this));
        // The work is handed to the main thread, so the job is done.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Ask to be rescheduled if the system stops the job early.
        return true;
    }
}
