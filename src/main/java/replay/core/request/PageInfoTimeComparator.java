package replay.core.request;

import com.bokecc.sdk.mobile.live.replay.data.ReplayPageInfoHandler;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;

import java.util.Comparator;

/**
 * 对PageInfo排序
 */
public class PageInfoTimeComparator implements Comparator<ReplayPageInfo> {

	/**
	 * The handler argument is ignored; the comparator keeps no state.
	 */
	public PageInfoTimeComparator(ReplayPageInfoHandler handler) {
	}


	/**
	 * Orders by time ascending; equal times return 0. getTime() must not be
	 * null.
	 */
	@Override
	public int compare(ReplayPageInfo lhs, ReplayPageInfo rhs) {
		Integer time = lhs.getTime();
		Integer targetTime = rhs.getTime();
		if (time.intValue() == targetTime.intValue()) {
			return 0;
		}
		return time.compareTo(targetTime);
	}
}
