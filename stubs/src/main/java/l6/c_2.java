// Stand-in for MPAndroidChart's LineDataProvider (obfuscated name): the chart that draws lines.
package l6;

public interface c_2 {
}
