/*
 * Comparator that orders draw events by ascending time with explicit results of -1, 0 and 1; the
 * page-info handler passed in is ignored.
 */
package replay.core.request;

import com.bokecc.sdk.mobile.live.replay.data.ReplayPageInfoHandler;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawInterface;

import java.util.Comparator;

/**
 * DrawInterface时间比较器
 */
public class DrawInterfaceTimeComparator implements Comparator<ReplayDrawInterface> {

	public DrawInterfaceTimeComparator(ReplayPageInfoHandler handler) {
	}


	@Override
	public int compare(ReplayDrawInterface lhs, ReplayDrawInterface rhs) {
		// Times are read as primitive ints, so equal values compare as equal.
		int time = lhs.getTime();
		int targetTime = rhs.getTime();
		if (time == targetTime) {
			return 0;
		} else if (time > targetTime) {
			return 1;
		}
		return -1;
	}
}
