// Stand-in for MPAndroidChart's Description (3.0.x): the chart's description text (not drawn here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
