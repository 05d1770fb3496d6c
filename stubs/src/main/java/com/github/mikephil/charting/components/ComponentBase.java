// Stand-in for MPAndroidChart's ComponentBase: a part of a chart (axis, legend, description)
// that can be switched off.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean enabled = true;
}
