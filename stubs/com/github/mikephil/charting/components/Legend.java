// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), a chart library no registry here serves:
// the chart's legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {}
