/*
 * Replays queued draw events up to a given playback time. Each due page change, draw-data item and
 * page animation is posted to the replay's handler as a message under its own code and is then
 * removed from the queue. If playback has moved backwards since the last run, draw state is reset
 * first. A closing message is posted after the loop, and the time is stored as the previous
 * position that the next run compares against.
 */
package app.replay.message;

import android.os.Message;
import android.util.Log;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawInterface;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageAnimation;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageChange;

import java.util.Iterator;

/**
 * 绘图事件执行任务
 */
public class FlexibleReplayDrawTask implements Runnable {

	public final DWLiveFlexibleReplay replay;
	public final long time;

	public FlexibleReplayDrawTask(DWLiveFlexibleReplay replay, long time) {
		this.replay = replay;
		this.time = time;
	}


	@Override
	public void run() {
		if (DWLiveFlexibleReplay.getPreviousPosition(replay) > time) {
			// 时间倒退，重绘
			DWLiveFlexibleReplay.resetDrawInfo(replay);
			Log.e("DWLiveFlexibleReplay", "previousPosition > time, reset draw info");
		}
		// The loop stops at the first event that is still in the future, so the queue must be
		// sorted by time; with time 10, an event at 12 ends the walk.
		Iterator iterator = DWLiveFlexibleReplay.getDrawInterfaces(replay).iterator();
		while (iterator.hasNext()) {
			ReplayDrawInterface drawInterface = (ReplayDrawInterface) iterator.next();
			if (drawInterface.getTime() > time) {
				// 时间还没到
				break;
			}
			if (drawInterface instanceof ReplayPageChange) {
				// 翻页
				Message message = new Message();
				message.what = 2;
				message.obj = drawInterface;
				DWLiveFlexibleReplay.getHandler(replay).sendMessage(message);
			} else if (drawInterface instanceof ReplayDrawData) {
				// 绘图数据
				Message message = new Message();
				message.what = 11;
				message.obj = drawInterface;
				DWLiveFlexibleReplay.getHandler(replay).sendMessage(message);
			} else if (drawInterface instanceof ReplayPageAnimation) {
				// 动画
				Message message = new Message();
				message.what = 3;
				message.obj = drawInterface;
				DWLiveFlexibleReplay.getHandler(replay).sendMessage(message);
			}
			// Events of other types are removed here too, without a message.
			iterator.remove();
		}
		Message message = new Message();
		message.what = 12;
		DWLiveFlexibleReplay.getHandler(replay).sendMessage(message);
		DWLiveFlexibleReplay.setPreviousPosition(replay, time);
	}

}
