// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), a chart library no registry here serves:
// one point of a data set.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }
    public float getY() { return y; }
}
