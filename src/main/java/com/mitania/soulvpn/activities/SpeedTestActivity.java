/*
 * Runs the speed test screen. The back and stop views are wired to SpeedTestAction modes 0 and 1,
 * and an ActivityActionHandler in mode 2 is handed to DbUtil.attach. isPaused mirrors onPause and
 * onResume so other code can check whether the screen is in the foreground. Both animators start
 * as null.
 */
package com.mitania.soulvpn.activities;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import app.binding.SpeedTestBinding;
import app.click.ActivityActionHandler;
import app.click.SpeedTestAction;
import listener.ClickListenerWrapper;
import app.support.BaseActivity;
import db.DbUtil;

import com.mitania.soulvpn.R;

public final class SpeedTestActivity extends BaseActivity {
    public ValueAnimator pulseAnimator = null;
    public ValueAnimator spinAnimator = null;
    public boolean isPaused = false;
    /**
     * Static so the result outlives this activity. SpeedReportActivity reads it as Mb/s and rates
     * it by testSpeed*1024 against 400 and 800.
     */
    public static float testSpeed = 0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityActionHandler checkProgressTask;
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_speed_test, true);

        View iconBack = ((SpeedTestBinding) this.getBinding()).ivBack;

        SpeedTestAction backListener = new SpeedTestAction(this, 0);
        iconBack.setOnClickListener(new ClickListenerWrapper(6, backListener));

        View tvStop = ((SpeedTestBinding) this.getBinding()).tvStop;
        SpeedTestAction stopListener = new SpeedTestAction(this, 1);
        tvStop.setOnClickListener(new ClickListenerWrapper(6, stopListener));


        checkProgressTask = new ActivityActionHandler(this, 2);
        DbUtil.attach(this, checkProgressTask);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set after super.onPause(), and cleared after super.onResume() below.
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }
}
