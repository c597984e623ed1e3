/*
 * Comparator that orders replay page-change records by ascending time; the replay passed to the
 * constructor is ignored.
 */
package app.replay.message;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;

import java.util.Comparator;

/**
 * 翻页信息排序比较器
 */
public class PageInfoSortComparator implements Comparator<ReplayPageInfo>{

    public PageInfoSortComparator(DWLiveFlexibleReplay replay){

    }

    @Override
    public int compare(ReplayPageInfo lhs, ReplayPageInfo rhs) {
        Integer time = lhs.getTime();
        Integer targetTime = rhs.getTime();
        if(time == targetTime){
            return 0;
        }
        // For times 3 and 7 this returns a negative value, so the earlier page sorts first.
        return time.compareTo(targetTime);
    }
}
