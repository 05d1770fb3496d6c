package com.mitania.soulvpn.activities;

import android.content.Intent;
import android.os.Bundle;

import compat.CompatActivity;

import com.mitania.soulvpn.App;

public final class NotifyActivity extends CompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the splash only when it is not the current activity and App.splashOnStart is unset. This
        // activity always finishes itself either way.
        if (!(App.currentActivity instanceof SplashActivity) && !App.splashOnStart) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        this.finish();
    }
}
