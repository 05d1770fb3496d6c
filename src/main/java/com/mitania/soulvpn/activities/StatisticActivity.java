/*
 * Shows weekly and current-day VPN connection statistics. On creation it shows the current
 * server's IP and refreshes the connection status and today's time. It then adds each history
 * record's seconds to the Monday-to-Sunday slot whose formatted date matches, and sets each day's
 * bar to that day's share of the week. Finally it plots the download and upload totals of the
 * history as two filled line series, trimming the shared history to 200 records and saving it once
 * it grows past that. Leaving the screen posts an event on the event bus.
 */
package com.mitania.soulvpn.activities;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SeekBar;

import app.binding.ActivityStatisticBinding;
import action.BackClickHandler;
import chartanim.ChartAnimation;
import com.github.mikephil.charting.animation.Easing;
import chartaxis.ChartAxis;
import chartdata.BaseSeries;
import chartdata.ChartEntry;
import chartdata.ChartSeriesData;
import chartdata.LineSeries;
import chartdata.LineSeriesData;
import chartinterfaces.DataSeries;
import chartjobs.ChartOffsetTask;
import chartutils.ChartUnits;
import db.DbUtil;
import events.EventBus;
import listener.ClickListenerWrapper;
import kotlin.jvm.internal.Ref;
import app.support.BaseActivity;
import support.DelayedTask;
import app.ads2.AdTracker;
import util.PreferenceStore;
import app.click.ChartValueFormatter;
import kotlin.collections.CollectionsKt;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.bean.EventMessageBean;
import com.mitania.soulvpn.bean.HistoryConnectBean;
import com.mitania.soulvpn.bean.ServerBean;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The activity keeps no per-instance state; all figures come from static fields of App and
 * MainActivity and are written straight into the view binding.
 */
public final class StatisticActivity extends BaseActivity {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * The layout is inflated first because every later step reaches its views through
     * getBinding().
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_statistic, true);

        ActivityStatisticBinding binding = (ActivityStatisticBinding) getBinding();

        binding.ivBack.setOnClickListener(new ClickListenerWrapper(6, new BackClickHandler(13, this)));

        // MainActivity.currentServer must already be set before this screen opens, since its IP is
        // read without a check.
        ServerBean currentServer = MainActivity.currentServer;
        String ip = currentServer.getIp();
        ((ActivityStatisticBinding) getBinding()).tvIp.setText(ip);

        // Fills the status row and today's time before the weekly figures are worked out.
        updateConnectionStatus();

        // All seven day bars are zeroed first, so each starts empty before its share is set below.
        for (SeekBar seekBar : (List<SeekBar>) CollectionsKt.listOf(new SeekBar[]{((ActivityStatisticBinding) getBinding()).sbMonday, ((ActivityStatisticBinding) getBinding()).sbTuesday, ((ActivityStatisticBinding) getBinding()).sbWednesday, ((ActivityStatisticBinding) getBinding()).sbThursday, ((ActivityStatisticBinding) getBinding()).sbFriday, ((ActivityStatisticBinding) getBinding()).sbSaturday, ((ActivityStatisticBinding) getBinding()).sbSunday})) {
            seekBar.setProgress(0);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // DAY_OF_WEEK counts Sunday as the first day, but this week runs Monday to Sunday, so
        // Sunday is handled below as the last day, with all six earlier days behind it.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // dates of the current week, Monday to Sunday; days still to come stay empty
        String mondayDate = "";
        String tuesdayDate = "";
        String wednesdayDate = "";
        String thursdayDate = "";
        String fridayDate = "";
        String saturdayDate = "";
        String sundayDate = "";

        // On Sunday the whole week has passed: Monday lies six days back, 6 × 86 400 000 = 518 400
        // 000 ms, and each later day is one day (86 400 000 ms) less.
        if (dayOfWeek == Calendar.SUNDAY) {
            mondayDate = App.dateFormat.format(System.currentTimeMillis() - 518400000);
            tuesdayDate = App.dateFormat.format(System.currentTimeMillis() - 432000000);
            wednesdayDate = App.dateFormat.format(System.currentTimeMillis() - 345600000);
            thursdayDate = App.dateFormat.format(System.currentTimeMillis() - 259200000);
            fridayDate = App.dateFormat.format(System.currentTimeMillis() - 172800000);
            saturdayDate = App.dateFormat.format(System.currentTimeMillis() - 86400000);
            sundayDate = App.dateFormat.format(System.currentTimeMillis());
        }

        // On Monday only today's date is known; the other six dates keep their initial value.
        if (dayOfWeek == Calendar.MONDAY) {
            mondayDate = App.dateFormat.format(System.currentTimeMillis());
        }

        if (dayOfWeek == Calendar.TUESDAY) {
            mondayDate = App.dateFormat.format(System.currentTimeMillis() - 86400000);
            tuesdayDate = App.dateFormat.format(System.currentTimeMillis());
        }

        // 星期三
        if (dayOfWeek == Calendar.WEDNESDAY) {
            mondayDate = App.dateFormat.format(System.currentTimeMillis() - 172800000);
            tuesdayDate = App.dateFormat.format(System.currentTimeMillis() - 86400000);
            wednesdayDate = App.dateFormat.format(System.currentTimeMillis());
        }

        // 星期四
        if (dayOfWeek == Calendar.THURSDAY) {
            // Thursday example: Monday is three days back, 3 × 86 400 000 = 259 200 000 ms,
            // Tuesday two days back, and Wednesday one.
            mondayDate = App.dateFormat.format(System.currentTimeMillis() - 259200000);
            tuesdayDate = App.dateFormat.format(System.currentTimeMillis() - 172800000);
            wednesdayDate = App.dateFormat.format(System.currentTimeMillis() - 86400000);
            thursdayDate = App.dateFormat.format(System.currentTimeMillis());
        }

        // 星期五
        if (dayOfWeek == Calendar.FRIDAY) {
            mondayDate = App.dateFormat.format(System.currentTimeMillis() - 345600000);
            tuesdayDate = App.dateFormat.format(System.currentTimeMillis() - 259200000);
            wednesdayDate = App.dateFormat.format(System.currentTimeMillis() - 172800000);
            thursdayDate = App.dateFormat.format(System.currentTimeMillis() - 86400000);
            fridayDate = App.dateFormat.format(System.currentTimeMillis());
        }

        // 星期六
        if (dayOfWeek == Calendar.SATURDAY) {
            mondayDate = App.dateFormat.format(System.currentTimeMillis() - 432000000);
            tuesdayDate = App.dateFormat.format(System.currentTimeMillis() - 345600000);
            wednesdayDate = App.dateFormat.format(System.currentTimeMillis() - 259200000);
            thursdayDate = App.dateFormat.format(System.currentTimeMillis() - 172800000);
            fridayDate = App.dateFormat.format(System.currentTimeMillis() - 86400000);
            saturdayDate = App.dateFormat.format(System.currentTimeMillis());
        }

        int mondayTotalSeconds = 0;
        int tuesdayTotalSeconds = 0;
        int wednesdayTotalSeconds = 0;
        int thursdayTotalSeconds = 0;
        int fridayTotalSeconds = 0;
        int saturdayTotalSeconds = 0;
        int sundayTotalSeconds = 0;

        // Each record is checked against all seven dates, and its seconds are added to every slot
        // whose date string equals the record's formatted timestamp.
        for (HistoryConnectBean historyConnectBean : App.connectHistory) {
            String date = App.dateFormat.format(historyConnectBean.getTimeStamp());
            if (TextUtils.equals(date, mondayDate)) {
                mondayTotalSeconds = historyConnectBean.getSeconds() + mondayTotalSeconds;
            }

            if (TextUtils.equals(date, tuesdayDate)) {
                tuesdayTotalSeconds = historyConnectBean.getSeconds() + tuesdayTotalSeconds;
            }

            if (TextUtils.equals(date, wednesdayDate)) {
                wednesdayTotalSeconds = historyConnectBean.getSeconds() + wednesdayTotalSeconds;
            }

            if (TextUtils.equals(date, thursdayDate)) {
                thursdayTotalSeconds = historyConnectBean.getSeconds() + thursdayTotalSeconds;
            }

            if (TextUtils.equals(date, fridayDate)) {
                fridayTotalSeconds = historyConnectBean.getSeconds() + fridayTotalSeconds;
            }

            if (TextUtils.equals(date, saturdayDate)) {
                saturdayTotalSeconds = historyConnectBean.getSeconds() + saturdayTotalSeconds;
            }

            if (TextUtils.equals(date, sundayDate)) {
                sundayTotalSeconds = historyConnectBean.getSeconds() + sundayTotalSeconds;
            }
        }

        // Adding 0.0F makes the sum a float, so the percentage divisions below are float
        // divisions. A week with no seconds then gives 0 / 0.0f = NaN, which the int cast turns
        // into 0 instead of throwing. Example: Monday 1 800 s of a 7 200 s week gives 1800 × 100 /
        // 7200 = 25.
        float weeklyTotal = mondayTotalSeconds + tuesdayTotalSeconds + wednesdayTotalSeconds + thursdayTotalSeconds + fridayTotalSeconds + saturdayTotalSeconds + sundayTotalSeconds + 0.0F;
        ((ActivityStatisticBinding) getBinding()).tvTotalTime.setText(AdTracker.formatDuration((int) weeklyTotal));

        ((ActivityStatisticBinding) getBinding()).sbMonday.setProgress((int) (mondayTotalSeconds * 100 / weeklyTotal));
        ((ActivityStatisticBinding) getBinding()).sbTuesday.setProgress((int) (tuesdayTotalSeconds * 100 / weeklyTotal));
        ((ActivityStatisticBinding) getBinding()).sbWednesday.setProgress((int) (wednesdayTotalSeconds * 100 / weeklyTotal));
        ((ActivityStatisticBinding) getBinding()).sbThursday.setProgress((int) (thursdayTotalSeconds * 100 / weeklyTotal));
        ((ActivityStatisticBinding) getBinding()).sbFriday.setProgress((int) (fridayTotalSeconds * 100 / weeklyTotal));
        ((ActivityStatisticBinding) getBinding()).sbSaturday.setProgress((int) (saturdayTotalSeconds * 100 / weeklyTotal));
        ((ActivityStatisticBinding) getBinding()).sbSunday.setProgress((int) (sundayTotalSeconds * 100 / weeklyTotal));

        // With more than one record, the live App.connectHistory list itself goes to setupChart.
        // With one record or none, four fixed entries stamped with the current time are charted
        // instead.
        ArrayList<HistoryConnectBean> chartData = App.connectHistory.size() > 1 ? App.connectHistory : CollectionsKt.arrayListOf(new HistoryConnectBean[]{
                new HistoryConnectBean("", "", 0, System.currentTimeMillis(), 20L, 100L),
                new HistoryConnectBean("", "", 0, System.currentTimeMillis(), 100L, 300L),
                new HistoryConnectBean("", "", 0, System.currentTimeMillis(), 80L, 150L),
                new HistoryConnectBean("", "", 0, System.currentTimeMillis(), 150L, 200L)
        });
        setupChart(chartData);
        DbUtil.attach(this, null);
    }

    /**
     * Sets the chart up as a display that takes no touch input. It builds one series from download
     * totals and one from upload totals, then animates them in vertically.
     */
    public final void setupChart(ArrayList<HistoryConnectBean> arrayList) {
        // The chart is held in a Ref so that both fill formatters built below share the same
        // reference to it.
        final Ref.ObjectRef ref = new Ref.ObjectRef();
        LineChart chart = ((ActivityStatisticBinding) getBinding()).chart;
        ref.element = chart;

        chart.customViewPortEnabled = true;
        // post() runs the offset task later on the UI thread, after this method has finished
        // configuring and filling the chart.
        chart.post(new ChartOffsetTask(chart));

        ((LineChart) ref.element).setBackgroundColor(0);
        ((LineChart) ref.element).getDescription().enabled = false; // hide desc
        ((LineChart) ref.element).setTouchEnabled(false);
        ((LineChart) ref.element).setClickable(false);
        ((LineChart) ref.element).setDragEnabled(false);
        ((LineChart) ref.element).setScaleEnabled(false);
        ((LineChart) ref.element).setPinchZoom(false);
        ((LineChart) ref.element).setDrawGridBackground(false);
        ((LineChart) ref.element).setMaxHighlightDistance(300.0f);
        ((LineChart) ref.element).getXAxis().enabled = false;

        ChartAxis leftAxis = ((LineChart) ref.element).getAxisLeft();
        leftAxis.labelCount = 6;
        leftAxis.forceLabels = false;
        // -1 is the ARGB int 0xFFFFFFFF, opaque white. It is used for the axis text and line and
        // for both series' circle colors.
        Integer white = -1;
        leftAxis.textColor = (-1);
        leftAxis.labelPosition = 2;
        leftAxis.drawGridLines = false;
        leftAxis.axisLineColor = (-1);

        ((LineChart) ref.element).getAxisRight().enabled = false;
        ArrayList<ChartEntry> values1 = new ArrayList();
        ArrayList<ChartEntry> values2 = new ArrayList();

        // Histories longer than 200 records are cut to their first 200. The cut list replaces
        // App.connectHistory and is saved as JSON under the HistoryConnect key, so the trim lasts
        // beyond this screen.
        if (arrayList.size() > 200) {
            // copy, so the trimmed list survives clearing the source list
            List<HistoryConnectBean> history200 = new ArrayList<>(arrayList.subList(0, 200));
            int activityCount = App.activityCount;
            App.connectHistory = (ArrayList<HistoryConnectBean>) history200;
            X509Certificate certificate = AdTracker.certificate;
            String json = new Gson().toJson(App.connectHistory);
            PreferenceStore.getInstance(getApplication()).prefs.edit().putString("HistoryConnect", json).apply();
            // arrayList may be the old App.connectHistory object; it is refilled with the same 200
            // entries so the chart plots only those.
            arrayList.clear();
            arrayList.addAll(history200);
        }
        // Reversing before indexing gives the list's last record x = 0 and its first record the
        // highest x. For example, records [A, B, C] plot as C at 0, B at 1 and A at 2.
        Collections.reverse(arrayList);

        int index = 0;
        for (HistoryConnectBean history : arrayList) {
            values1.add(new ChartEntry(index, history.getDowloadTotal()));
            values2.add(new ChartEntry(index, history.getUploadTotal()));
            index++;
        }

        // Order is restored because the list may be the shared App.connectHistory, which would
        // otherwise stay reversed after this screen.
        Collections.reverse(arrayList);

        // Download series: green line and fill, a smoothed curve with 0.2 intensity, and no point
        // circles drawn.
        LineSeries set1 = new LineSeries("DataSet 1", values1);
        set1.mode = 3;
        set1.cubicIntensity = 0.2f;
        set1.drawFilled = true;
        set1.drawCircles = false;
        set1.lineWidth = ChartUnits.toPixels(1.8f);
        set1.circleRadius = ChartUnits.toPixels(4.0f);
        if (set1.circleColors == null) {
            set1.circleColors = new ArrayList<>();
        }
        set1.circleColors.clear();
        set1.circleColors.add(white);
        set1.highlightColor = Color.rgb(244, 117, 117);
        int green = Color.parseColor("#17C65B");
        if (set1.colors == null) {
            set1.colors = new ArrayList<>();
        }
        set1.colors.clear();
        set1.colors.add(Integer.valueOf(green));
        set1.fillColor = Color.parseColor("#17C65B");
        set1.fillAlpha = 100;
        set1.drawHorizontalHighlight = false;
        // The formatter indices 0 and 1 tell the two series' formatters apart; both get the shared
        // chart Ref.
        set1.fillFormatter = new ChartValueFormatter(0, ref);

        // Upload series: the same styling as the download series, but in blue.
        LineSeries set2 = new LineSeries("DataSet 2", values2);
        set2.mode = 3;
        set2.cubicIntensity = 0.2f;
        set2.drawFilled = true;
        set2.drawCircles = false;
        set2.lineWidth = ChartUnits.toPixels(1.8f);
        set2.circleRadius = ChartUnits.toPixels(4.0f);
        if (set2.circleColors == null) {
            set2.circleColors = new ArrayList<>();
        }
        set2.circleColors.clear();
        set2.circleColors.add(white);
        set2.highlightColor = Color.rgb(244, 117, 117);
        int blue = Color.parseColor("#00B0FF");
        if (set2.colors == null) {
            set2.colors = new ArrayList<>();
        }
        set2.colors.clear();
        set2.colors.add(Integer.valueOf(blue));
        set2.fillColor = Color.parseColor("#00B0FF");
        set2.fillAlpha = 100;
        set2.drawHorizontalHighlight = false;
        set2.fillFormatter = new ChartValueFormatter(1, ref);

        ArrayList<DataSeries> dataSets = new ArrayList();
        dataSets.add(set1);
        dataSets.add(set2);
        ChartSeriesData lineData = new LineSeriesData(dataSets);

        for (DataSeries dataset : dataSets) {
            BaseSeries lineDataSet = (BaseSeries) dataset;
            lineDataSet.valueTextSize = ChartUnits.toPixels(9.0f);
        }

        // Value labels are switched off on every series held by the chart data, so only the lines
        // and fills are drawn.
        for (Object dataSet : lineData.dataSets) {
            ((BaseSeries) dataSet).drawValues = false;
        }

        ((LineChart) ref.element).setData(lineData);
        ((LineChart) ref.element).getLegend().enabled = false; // hide legend

        ChartAnimation animator = ((LineChart) ref.element).animator;
        Easing.EasingFunction easing = Easing.EaseInOutQuad;
        // Animates the chart's phaseY from 0 to 1 over 1 000 ms with ease-in-out quadratic timing.
        // ObjectAnimator finds the property by name, so the animation object must expose a phaseY
        // setter.
        ObjectAnimator duration = ObjectAnimator.ofFloat(animator, "phaseY", 0.0f, 1.0f);
        duration.setInterpolator(easing);
        duration.setDuration(1000);
        // Each animation frame is passed on to the chart animation's own update listener.
        duration.addUpdateListener(animator.updateListener);
        duration.start();
        ((LineChart) ref.element).invalidate();
    }

    /**
     * Shows today's usage from App.historySecondsToday as HH : MM : SS. When the VPN state is
     * anything but 2, it overwrites that time with zeros; otherwise it marks the screen connected
     * and posts a DelayedTask on the time view one second later.
     */
    public final void updateConnectionStatus() {
        X509Certificate certificate = AdTracker.certificate;
        int inAppUsageSeconds = App.activityCount;
        int currentDayUsageSeconds = App.historySecondsToday;

        String hoursText = "00";
        // Hours are split off only from a full hour up. Example: 3 725 s gives hours 01 and leaves
        // 125 s, which becomes minutes 02 and seconds 05, shown as 01 : 02 : 05. Hours of 100 or
        // more print with three or more digits.
        if (currentDayUsageSeconds >= 3600) {
            hoursText = (currentDayUsageSeconds / 3600 < 10) ? "0" + (currentDayUsageSeconds / 3600) : String.valueOf((currentDayUsageSeconds / 3600));
            currentDayUsageSeconds = currentDayUsageSeconds % 3600;
        }

        // Values under 10 get a leading zero, so minutes and seconds always show two digits.
        String minutesText = (currentDayUsageSeconds / 60 < 10) ? "0" + (currentDayUsageSeconds / 60) : String.valueOf((currentDayUsageSeconds / 60));
        String secondsText = (currentDayUsageSeconds % 60 < 10) ? "0" + (currentDayUsageSeconds % 60) : String.valueOf((currentDayUsageSeconds % 60));
        String timeString = hoursText + " : " + minutesText + " : " + secondsText;

        ((ActivityStatisticBinding) getBinding()).tvConnectTime.setText(timeString);

        ServerBean server = MainActivity.currentServer;
        // Only state 2 counts as connected; every other value shows the red Disconnected status
        // and a zero time.
        if (MainActivity.vpnState != 2) {
            ((ActivityStatisticBinding) getBinding()).tvStatus.setText("Disconnected");
            ((ActivityStatisticBinding) getBinding()).tvStatus.setTextColor(Color.parseColor("#FF3434"));
            ((ActivityStatisticBinding) getBinding()).ivStatus.setImageResource(R.mipmap.ic_statistic_icon_gray);
            ((ActivityStatisticBinding) getBinding()).tvConnectTime.setText("00 : 00 : 00");
        } else {
            ((ActivityStatisticBinding) getBinding()).ivStatus.setImageResource(R.mipmap.ic_statistic_icon);
            ((ActivityStatisticBinding) getBinding()).tvStatus.setText("Connected");
            ((ActivityStatisticBinding) getBinding()).tvStatus.setTextColor(Color.parseColor("#00AB3C"));
            ((ActivityStatisticBinding) getBinding()).tvConnectTime.postDelayed(new DelayedTask(1, this), 1000L);
        }
    }

    /**
     * Posts the page-finish event with an empty payload on the default bus before the base class
     * tears the activity down.
     */
    @Override
    public final void onDestroy() {
        EventBus.getDefault().post(new EventMessageBean(EventMessageBean.Companion.getPageFinishShowAD(), ""));
        super.onDestroy();
    }
}
