/*
 * Launch screen that inflates its layout and posts SplashTask mode 0 to the root view, so the task
 * runs on the main thread after onCreate returns. It logs a splash-create event and routes back
 * presses to SharedActions.SPLASH. navigateTask is built with this activity in mode 3 when the
 * activity is constructed.
 */
package com.mitania.soulvpn.activities;

import android.os.Bundle;

import app.ads2.AdTracker;
import app.binding.SeekBarControlBinding;
import app.click.ActivityActionHandler;
import app.click.SplashTask;
import app.shared.SharedActions;
import app.support.BaseActivity;

import androidx.activity.OnBackPressedDispatcherKt;
import com.mitania.soulvpn.R;

/**
 * Launch screen.
 */
public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public final ActivityActionHandler navigateTask = new ActivityActionHandler(this, 3);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_launcher, true);

        ((SeekBarControlBinding) getBinding()).getRoot().post(new SplashTask(this, 0));

        AdTracker.logEvent(getBaseContext(),"Analytic_Splash_Create");

        OnBackPressedDispatcherKt.addCallback(getScopeOwner(), SharedActions.SPLASH);
    }
}
