/*
 * Comparator that orders draw data by ascending time by subtracting the two times, so times 4 and
 * 9 give -5; the store argument is ignored.
 */
package replay.core.drawing;

import com.bokecc.sdk.mobile.live.replay.doc.DrawDataStore;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;

import java.util.Comparator;

/**
 * 绘图数据比较器
 */
public class DrawDataComparator implements Comparator<ReplayDrawData> {


	public DrawDataComparator(DrawDataStore store) {}


	@Override
	public int compare(ReplayDrawData lhs, ReplayDrawData rhs) {
		return lhs.time - rhs.time;
	}


}
