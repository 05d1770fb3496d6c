// Stand-in for MPAndroidChart's LineData (invented name): the line data sets of a LineChart.
package chartdata;

import java.util.List;

import chartinterfaces.DataSeries;

public class LineSeriesData extends ChartSeriesData {
    public LineSeriesData(List<DataSeries> dataSets) {
        super(dataSets);
    }
}
