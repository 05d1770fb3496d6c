// Stand-in for MPAndroidChart's ILineDataSet (obfuscated name): a data set drawn as a line.
package i6;

public interface g_2 extends chartinterfaces.DataSeries {
}
