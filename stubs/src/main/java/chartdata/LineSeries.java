// Stand-in for MPAndroidChart's LineDataSet (invented name): line, circle and fill settings of one
// line of a LineChart.
package chartdata;

import java.util.ArrayList;
import java.util.List;

public class LineSeries extends BaseSeries implements com.github.mikephil.charting.interfaces.datasets.ILineDataSet {
    /** 0 linear, 1 stepped, 2 cubic bezier, 3 horizontal bezier. */
    public int mode;
    public float cubicIntensity = 0.2f;
    public boolean drawFilled;
    public boolean drawCircles = true;
    public float lineWidth = 2.5f;
    public float circleRadius = 8f;
    public List<Integer> circleColors = new ArrayList<>();
    public int highlightColor = 0xFF8CEAFF;
    public int fillColor = 0xFF8CEAFF;
    public int fillAlpha = 85;
    public boolean drawHorizontalHighlight = true;
    public com.github.mikephil.charting.formatter.IFillFormatter fillFormatter;

    public LineSeries(String label, List<ChartEntry> entries) {
        super(label, entries);
    }
}
