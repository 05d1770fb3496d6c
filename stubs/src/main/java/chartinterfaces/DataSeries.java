// Stand-in for MPAndroidChart's IDataSet (invented name): a data set the chart can plot.
package chartinterfaces;

import java.util.List;

public interface DataSeries {
    List<chartdata.ChartEntry> getEntries();
}
