// Stand-in for zxinglibrary's ZxingConfig (not served here), under the one-letter setter names the app calls:
// the scan screen's switches and colours, passed to it as an extra.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private final boolean[] switches = new boolean[5];
    private final int[] colors = new int[3];

    public void a(boolean value) { switches[0] = value; }
    public void b(boolean value) { switches[1] = value; }
    public void c(boolean value) { switches[2] = value; }
    public void d(boolean value) { switches[3] = value; }
    public void e(boolean value) { switches[4] = value; }

    public void a(int colorRes) { colors[0] = colorRes; }
    public void b(int colorRes) { colors[1] = colorRes; }
    public void c(int colorRes) { colors[2] = colorRes; }
}
