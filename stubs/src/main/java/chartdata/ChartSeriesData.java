// Stand-in for MPAndroidChart's ChartData (invented name): the data sets of a chart and the range
// of their values.
package chartdata;

import java.util.List;

import chartinterfaces.DataSeries;

public class ChartSeriesData {
    public final List<DataSeries> dataSets;

    public ChartSeriesData(List<DataSeries> dataSets) {
        this.dataSets = dataSets;
    }

    /** {xMin, xMax, yMin, yMax} over every entry; all 0 without entries. */
    public float[] range() {
        float[] range = null;
        for (DataSeries set : dataSets) {
            for (ChartEntry entry : set.getEntries()) {
                if (range == null) {
                    range = new float[] {entry.x, entry.x, entry.y, entry.y};
                } else {
                    range[0] = Math.min(range[0], entry.x);
                    range[1] = Math.max(range[1], entry.x);
                    range[2] = Math.min(range[2], entry.y);
                    range[3] = Math.max(range[3], entry.y);
                }
            }
        }
        return range != null ? range : new float[4];
    }
}
