/*
 * Adds the video group's eight routes to the caller's map: five activities and three fragments
 * (boutique index, free index, record index). Each key is the path passed to RouteMeta.build, and
 * the group string is "video". Only /video/me and /video/record carry 229 as the last argument;
 * every other entry carries Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.torlaro.module_video_hw.ui.boutique_list.BoutiqueVideosFragment;
import cn.torlaro.module_video_hw.ui.detail.video.VideoDetailActivityNew;
import cn.torlaro.module_video_hw.ui.free_list.FreeVideosFragment;
import cn.torlaro.module_video_hw.ui.list.VideoListAct;
import cn.torlaro.module_video_hw.ui.me.course.VideoMyCourseActivity;
import cn.torlaro.module_video_hw.ui.me.notes.VideoNotesActivity;
import cn.torlaro.module_video_hw.ui.me.notes.VideoRecordFrag;
import cn.torlaro.module_video_hw.ui.setting.VideoSettingAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The boutique and free lists are fragments under /video/<kind>/index, while the plain
    // /video/index is the VideoListAct activity.
    atlas.put("/video/boutique/index", RouteMeta.build(RouteType.FRAGMENT, BoutiqueVideosFragment.class, "/video/boutique/index", "video", null, -1, -2147483648));
    atlas.put("/video/detail", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivityNew.class, "/video/detail", "video", null, -1, -2147483648));
    atlas.put("/video/free/index", RouteMeta.build(RouteType.FRAGMENT, FreeVideosFragment.class, "/video/free/index", "video", null, -1, -2147483648));
    atlas.put("/video/index", RouteMeta.build(RouteType.ACTIVITY, VideoListAct.class, "/video/index", "video", null, -1, -2147483648));
    atlas.put("/video/me", RouteMeta.build(RouteType.ACTIVITY, VideoMyCourseActivity.class, "/video/me", "video", null, -1, 229));
    // /video/record is an activity while /video/record/index is a fragment. Lookups match the
    // whole string, so the two keys never collide.
    atlas.put("/video/record", RouteMeta.build(RouteType.ACTIVITY, VideoNotesActivity.class, "/video/record", "video", null, -1, 229));
    atlas.put("/video/record/index", RouteMeta.build(RouteType.FRAGMENT, VideoRecordFrag.class, "/video/record/index", "video", null, -1, -2147483648));
    atlas.put("/video/setting", RouteMeta.build(RouteType.ACTIVITY, VideoSettingAct.class, "/video/setting", "video", null, -1, -2147483648));
  }
}
