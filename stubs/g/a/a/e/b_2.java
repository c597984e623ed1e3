// Stand-in for the RTC engine's video canvas under its obfuscated name g.a.a.e.b_2 (an RTC service that no registry
// here serves, not rebuilt): the view a video is drawn in, its render mode and the user it shows.
package g.a.a.e;

import android.view.View;

public class b_2 {
    public final View view;
    public final int renderMode;
    public final int uid;

    public b_2(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
