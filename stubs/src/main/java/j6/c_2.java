// Stand-in for MPAndroidChart's IFillFormatter (obfuscated name): the y value down to which the
// area under a line is filled.
package j6;

public interface c_2 {
    float g(i6.g_2 dataSet, l6.c_2 dataProvider);
}
