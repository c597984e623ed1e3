/*
 * Comparator that orders draw data by ascending time using the difference of the two times; the
 * draw manager passed in is not used.
 */
package replay.core.drawing;

import com.bokecc.sdk.mobile.live.replay.doc.DrawManager;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;

import java.util.Comparator;

/**
 * 绘图数据排序比较器
 */
public class DrawDataSortComparator implements Comparator<ReplayDrawData> {

    public DrawDataSortComparator(DrawManager manager){
        
    }

    @Override
    public int compare(ReplayDrawData lhs, ReplayDrawData rhs) {
        return lhs.time - rhs.time;
    }

}
