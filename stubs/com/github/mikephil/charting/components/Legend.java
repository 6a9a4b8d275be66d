// Stand-in for MPAndroidChart's Legend (3.0.x): the chart's legend (not drawn here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
