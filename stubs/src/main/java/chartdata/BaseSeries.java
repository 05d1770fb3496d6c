// Stand-in for MPAndroidChart's BaseDataSet/DataSet (invented name): a list of entries
// with its colors and value-text settings.
package chartdata;

import java.util.ArrayList;
import java.util.List;

import chartinterfaces.DataSeries;

public abstract class BaseSeries implements DataSeries {
    public final List<ChartEntry> entries;
    public List<Integer> colors = new ArrayList<>();
    public float valueTextSize = 17f;
    public boolean drawValues = true;

    protected BaseSeries(String label, List<ChartEntry> entries) {
        this.entries = entries;
    }

    @Override
    public List<ChartEntry> getEntries() {
        return entries;
    }
}
