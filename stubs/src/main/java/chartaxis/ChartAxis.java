// Stand-in for MPAndroidChart's YAxis/AxisBase (invented name): axis settings; v is the axis
// minimum, worked out from the data the chart gets.
package chartaxis;

import com.github.mikephil.charting.components.ComponentBase;

public class ChartAxis extends ComponentBase {
    public int labelCount = 6;
    public boolean forceLabels;
    public int textColor = 0xFF000000;
    /** 1 = labels outside the chart, 2 = inside. */
    public int labelPosition = 1;
    public boolean drawGridLines = true;
    public int axisLineColor = 0xFF808080;
    /** Axis minimum. */
    public float v;
    /** Axis maximum. */
    public float w = 1f;
}
