// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), a chart library no registry here serves:
// a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {}
