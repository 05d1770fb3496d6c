// Stand-in for MPAndroidChart's Entry (invented name): one point of a data set.
package chartdata;

public class ChartEntry {
    public final float x;
    public final float y;

    public ChartEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
