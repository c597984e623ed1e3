/*
 * Adds the live group's three activity routes to the caller's map, keyed by path. Detail and index
 * share the trailing values -1 and Integer.MIN_VALUE, while /live/me differs in its last value.
 */
package com.alibaba.android.arouter.routes;

import cn.torlaro.module_live.ui.list.LiveListAct;
import cn.torlaro.module_live.ui.live.LiveDetailActivityNew;
import cn.torlaro.module_live.ui.me.VideoMyLiveActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/detail", RouteMeta.build(RouteType.ACTIVITY, LiveDetailActivityNew.class, "/live/detail", "live", null, -1, -2147483648));
    atlas.put("/live/index", RouteMeta.build(RouteType.ACTIVITY, LiveListAct.class, "/live/index", "live", null, -1, -2147483648));
    // This is the only live route with 229 as the last argument. Several exam, me, shopping, user
    // and video routes use the same value.
    atlas.put("/live/me", RouteMeta.build(RouteType.ACTIVITY, VideoMyLiveActivity.class, "/live/me", "live", null, -1, 229));
  }
}
