// Stand-in for MPAndroidChart's LineDataProvider: the chart that draws lines.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
