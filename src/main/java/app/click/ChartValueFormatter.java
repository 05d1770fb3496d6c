/*
 * Supplies the fill line position for a line chart. It reads the chart from a Kotlin ObjectRef
 * each time it is called, so the chart can be put into the ref after this formatter is built.
 */
package app.click;

import com.github.mikephil.charting.charts.LineChart;
import com.mitania.soulvpn.activities.StatisticActivity;

public final class ChartValueFormatter implements com.github.mikephil.charting.formatter.IFillFormatter {
    public final int action;
    public final kotlin.jvm.internal.Ref.ObjectRef chart;

    public ChartValueFormatter(int action, kotlin.jvm.internal.Ref.ObjectRef chart) {
        this.action = action;
        this.chart = chart;
    }

    /**
     * Both actions return the same value, field v of the left axis of the LineChart in chart.element.
     * The data set and provider are ignored.
     */
    @Override
    public final float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProvider) {
        switch (this.action) {
            case 0: {
                int zero = StatisticActivity.ZERO;
                // checkNotNullParameter throws if the ref is null. The element must hold a
                // LineChart or the cast fails.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.chart, "$chart");
                return ((LineChart) this.chart.element).getAxisLeft().v;
            }
            default: {
                int zero = StatisticActivity.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.chart, "$chart");
                return ((LineChart) this.chart.element).getAxisLeft().v;
            }
        }
    }
}
