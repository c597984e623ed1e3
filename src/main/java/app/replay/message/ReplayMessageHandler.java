/*
 * Applies replay document events on this Handler's thread, choosing the action by msg.what while
 * msg.obj carries the event. Codes 1 and 11 draw or append a path from a ReplayDrawData. Code 2
 * builds a PageInfo from a ReplayPageChange and lays the page out. Code 3 posts an animation step,
 * and 12 hides drawn paths. Any other code is ignored.
 */
package app.replay.message;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bokecc.sdk.mobile.live.pojo.PageInfo;
import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageAnimation;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageChange;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayMessageHandler extends Handler {
    public final DWLiveFlexibleReplay replay;


    public ReplayMessageHandler(DWLiveFlexibleReplay replay) {
        this.replay = replay;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // msg.obj must be a ReplayDrawData here and in case 11; another type throws
            // ClassCastException, which nothing here catches.
            case 1:  // 绘制画笔数据
                ReplayDrawData replayDrawData = (ReplayDrawData) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(replayDrawData.getData());
                    DWLiveFlexibleReplay.l(replay).drawPath(jsonObject, false);
                } catch (JSONException e) {
                    Log.e("DWLiveFlexibleReplay", e.getLocalizedMessage());
                }
                break;

            case 2:  // 页面切换，直接切换
                ReplayPageChange replayPageChange = (ReplayPageChange) msg.obj;
                PageInfo pageInfo = new PageInfo();
                pageInfo.setPageIndex(replayPageChange.getPageNum());
                // The page URL is passed through HttpUtil.getUrl, with DWLiveFlexibleReplay.m's
                // value as the second argument, before it is stored.
                pageInfo.setPageUrl(HttpUtil.getUrl(replayPageChange.getUrl(), DWLiveFlexibleReplay.m(replay)));
                pageInfo.setDocId(replayPageChange.getEncryptDocId());
                pageInfo.setUseSDk(replayPageChange.isUseSDK());
                pageInfo.setWidth(replayPageChange.getWidth());
                pageInfo.setHeight(replayPageChange.getHeight());
                // SDK pages post a PageLayoutTask to DWLiveFlexibleReplay.c. Other pages post a
                // HideDocTask to l, set the page as l's background bitmap, and size the doc
                // through k using the page's width and height, b's value and true.
                if (pageInfo.isUseSDk()) {
                    DWLiveFlexibleReplay.c(replay).post(new PageLayoutTask(this, pageInfo));
                } else {
                    DWLiveFlexibleReplay.l(replay).post(new HideDocTask(this));
                    DWLiveFlexibleReplay.l(replay).setBackgroundBitmap(pageInfo);
                    DWLiveFlexibleReplay.k(replay).setDocLayoutParams(pageInfo.getWidth(), pageInfo.getHeight(),
                            DWLiveFlexibleReplay.b(replay), true);
                }
                break;
            case 3:  // 页面动画
                ReplayPageAnimation pageAnimation = (ReplayPageAnimation) msg.obj;
                try {
                    // The payload uses the keys docid, step and page, and a JSONException here
                    // skips posting the task.
                    JSONObject data = new JSONObject();
                    data.put("docid", pageAnimation.getEncryptDocId());
                    data.put("step", pageAnimation.getStep());
                    data.put("page", pageAnimation.getPageNum());
                    DWLiveFlexibleReplay.c(replay).post(new AnimationChangeTask(this, data));
                } catch (JSONException e) {
                    // Unlike cases 1 and 11, this failure is printed as a stack trace instead of
                    // being logged under a tag.
                    e.printStackTrace();
                }
                break;
            case 11:  // 追加画笔数据
                ReplayDrawData replayDrawData1 = (ReplayDrawData) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(replayDrawData1.getData());
                    DWLiveFlexibleReplay.l(replay).addDrawPath(jsonObject);
                } catch (JSONException e) {
                    Log.e("DWLiveFlexibleReplay", e.getLocalizedMessage());
                }
                break;
            case 12:  // 不显示绘制路径
                DWLiveFlexibleReplay.l(replay).showDrawPath(false);
                break;
        }
    }

}
