/*
 * Shows the speed test result from SpeedTestActivity.testSpeed as Mb/s with two decimals, plus a
 * Poor, Good or Great rating. The back button and the statistics text are wired to
 * SpeedReportAction modes 0 and 1. A pulse AnimatorSet on the statistics text is kept in
 * pendingItems so onDestroy can cancel it. A tip animation plays when the "show_tip_speed"
 * preference is true, and a banner ad is loaded into adFrame.
 */
package com.mitania.soulvpn.activities;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import util.PreferenceStore;
import anim.ViewUtils;
import app.binding.SpeedBindingBase;
import app.click.SpeedReportAction;
import listener.ClickListenerWrapper;
import events.EventBus;
import app.support.BaseActivity;
import db.DbUtil;

import com.mitania.soulvpn.R;
import com.mitania.soulvpn.bean.EventMessageBean;

import java.util.ArrayList;

public final class SpeedReportActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_speed_report, true);

        View backButton = ((SpeedBindingBase) getBinding()).backButton;

        backButton.setOnClickListener(new ClickListenerWrapper(6, new SpeedReportAction(this, 0)));


        ((SpeedBindingBase) this.getBinding()).speedValueText.setText(
                String.format("%.2f", SpeedTestActivity.testSpeed)+"Mb/s"
        );
        // The rating compares testSpeed*1024 with 400 and 800. A speed of 0.3 gives 307.2, rated
        // Poor; 0.5 gives 512, rated Good; 1.0 gives 1024, which keeps Great.
        String statusString = "Great";

        if (SpeedTestActivity.testSpeed *1024 < 400){
            statusString = "Poor";
        }
        else if (SpeedTestActivity.testSpeed *1024< 800){
            statusString = "Good";
        }
        ((SpeedBindingBase) this.getBinding()).speedStatusText.setText(statusString);
        View tvStatistics = ((SpeedBindingBase) getBinding()).statisticsText;
        tvStatistics.setOnClickListener(new ClickListenerWrapper(6, new SpeedReportAction(this, 1)));

        DbUtil.attach(this, null);

        TextView statisticsText = ((SpeedBindingBase) this.getBinding()).statisticsText;

        AnimatorSet statisticsTextAnimatorSet = ViewUtils.createPulse(statisticsText);
        statisticsTextAnimatorSet.start();
        // The set is stored in pendingItems so that onDestroy can cancel it if it is still
        // running.
        pendingItems.add(statisticsTextAnimatorSet);

        if (PreferenceStore.getInstance(getApplication()).getBoolean("show_tip_speed"))
        {
            ((SpeedBindingBase) this.getBinding()).speedTipView.setVisibility(View.VISIBLE);
            (( SpeedBindingBase) this.getBinding()).speedTipView.playAnimation();
        }
        FrameLayout frameLayout = ((SpeedBindingBase) this.getBinding()).adFrame;
        this.loadBannerAd(frameLayout);

    }

    @Override
    public void onDestroy() {
        // The page-finish-show-ad event is posted before any cleanup, on every destroy.
        EventBus.getDefault().post(new EventMessageBean(EventMessageBean.Companion.getPageFinishShowAD(), ""));

        // pendingItems is cast to ArrayList<AnimatorSet>, and only sets that are still running are
        // cancelled.
        for (AnimatorSet animatorSet : (ArrayList<AnimatorSet>) pendingItems) {
            if (animatorSet.isRunning()) {
                animatorSet.cancel();
            }
        }
        View speedTipView = ((SpeedBindingBase) this.getBinding()).speedTipView;
        // The tip view is only visible if the preference turned it on in onCreate, so only then is
        // it hidden and its animation cancelled.
        if (speedTipView.getVisibility() == View.VISIBLE) {
            ((SpeedBindingBase) this.getBinding()).speedTipView.setVisibility(View.GONE);
            ((SpeedBindingBase) this.getBinding()).speedTipView.cancelAnimation();
        }
        super.onDestroy();
    }

    /**
     * Only delegates to the superclass and adds no behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
