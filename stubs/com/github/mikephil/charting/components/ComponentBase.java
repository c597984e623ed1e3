// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), a chart library no registry here serves:
// what every chart component holds (enabled, text size); LineChart draws by it.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public float getTextSize() { return textSize; }
    /**
     * Kept as given; MPAndroidChart clamps it to 6 to 24 dp and stores pixels.
     */
    public void setTextSize(float size) { textSize = size; }
}
