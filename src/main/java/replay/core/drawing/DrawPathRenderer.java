/*
 * Runnable that moves each draw item due by a given time from a shared list onto a document image
 * view, then shows or hides the drawn paths according to the visible flag.
 */
package replay.core.drawing;

import android.util.Log;

import com.bokecc.sdk.mobile.live.replay.doc.DrawManager;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;
import com.bokecc.sdk.mobile.live.widget.DocImageView;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回放绘图工具
 */
public class DrawPathRenderer implements Runnable {

	public final List drawData;
	public final long time;
	public final DocImageView imageView;
	public final boolean visible;


	public DrawPathRenderer(DrawManager manager, List draws, long time, DocImageView imageView, boolean visible) {
		this.drawData = draws;
		this.time = time;
		this.imageView = imageView;
		this.visible = visible;
	}


	@Override
	public void run() {
		// The class-level lock guards the shared list while items are removed; other code that
		// changes the list must hold the same lock.
		synchronized (DrawManager.class) {
			Iterator iter = drawData.iterator();
			while (iter.hasNext()) {
				ReplayDrawData data = (ReplayDrawData) iter.next();
				// The walk stops at the first null or future item, so the list must be
				// time-ordered; an item whose data fails JSON parsing is logged and still removed.
				if (data != null && data.getTime() <= time) {
					try {
						this.imageView.addDrawPath(new JSONObject(data.getData()));
					} catch (JSONException e) {
						Log.e("DrawManager", e.getLocalizedMessage());
					}
					iter.remove();
				} else {
					break;
				}
			}
			imageView.showDrawPath(visible);
		}
	}
}
