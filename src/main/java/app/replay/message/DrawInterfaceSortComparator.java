/*
 * Comparator that orders replay draw events by ascending time, so a list sorted with it can be
 * walked from earliest to latest.
 */
package app.replay.message;

import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawInterface;

import java.util.Comparator;

/**
 * DrawInterface排序比较器
 */
public class DrawInterfaceSortComparator implements Comparator<ReplayDrawInterface>{

    /**
     * The replay argument is neither stored nor read.
     */
    public DrawInterfaceSortComparator(DWLiveFlexibleReplay replay){

    }

    @Override
    public int compare(ReplayDrawInterface lhs, ReplayDrawInterface rhs) {
        Integer time = lhs.getTime();
        Integer targetTime = rhs.getTime();
        if(time == targetTime){
            return 0;
        }
        // For times 5 and 9 this returns a negative value, so the earlier event sorts first.
        return time.compareTo(targetTime);
    }
}
