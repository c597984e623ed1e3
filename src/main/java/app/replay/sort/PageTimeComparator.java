package app.replay.sort;

import com.bokecc.sdk.mobile.live.replay.local.LocalTask;

import java.util.Comparator;

/**
 * 页面排序
 */
public class PageTimeComparator implements Comparator<com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo> {
    public PageTimeComparator(LocalTask task) {
    }

    /**
     * Orders replay pages by time, ascending.
     */
    @Override
    public int compare(com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo pageOne,
                       com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo pageTwo) {
        Integer timeOne = pageOne.getTime();
        Integer timeTwo = pageTwo.getTime();
        // Equal times return 0, so tied pages compare as equal; compare(a,b)
        // and compare(b,a) both give 0 for a tie.
        if (timeOne.equals(timeTwo)) {
            return 0;
        } else {
            return timeOne.compareTo(timeTwo);
        }
    }
}
