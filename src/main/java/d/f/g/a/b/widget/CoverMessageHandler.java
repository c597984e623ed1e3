/*
 * Handler that updates a CoverView's cover bitmap from messages. A message with what 1 sets the
 * Bitmap carried in obj. A message with what 4 sets a new white bitmap sized to the view. Any
 * other code is ignored.
 */
package d.f.g.a.b.widget;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.bokecc.sdk.mobile.live.widget.CoverView;

public class CoverMessageHandler extends Handler {
    public final CoverView coverView;
    public CoverMessageHandler(CoverView coverView) {
        super();
        this.coverView = coverView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bitmap bitmap = (Bitmap) msg.obj;
                CoverView.setCoverBitmap(coverView, bitmap);
                break;
            case 4:
                // Bitmap.createBitmap throws IllegalArgumentException when the view width or
                // height is zero or less; RGB_565 has no alpha, so the white fill is opaque.
                Bitmap bp = Bitmap.createBitmap(CoverView.getViewWidth(coverView), CoverView.getViewHeight(coverView), Bitmap.Config.RGB_565);
                bp.eraseColor(Color.WHITE);
                CoverView.setCoverBitmap(coverView, bp);
                break;
        }
    }
}
