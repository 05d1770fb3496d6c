// Stand-in for MPAndroidChart's view-port offset job (invented name): with custom view-port offsets
// on, the content area is the whole chart (all offsets 0), applied once the chart is laid out.
package chartjobs;

import com.github.mikephil.charting.charts.LineChart;

public class ChartOffsetTask implements Runnable {
    public final LineChart chart;

    public ChartOffsetTask(LineChart chart) {
        this.chart = chart;
    }

    @Override
    public void run() {
        chart.setViewPortOffsets(0f, 0f, 0f, 0f);
    }
}
