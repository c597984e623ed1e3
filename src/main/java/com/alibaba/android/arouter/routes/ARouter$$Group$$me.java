/*
 * Loads the me group's five routes into the caller's map: four activities and the fragment at
 * /me/index. Each key equals its RouteMeta path, and the group string "me" equals the first
 * segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerel.hdf.me.ui.address.LocationManagerActivity;
import com.zallerel.hdf.me.ui.feedback.FeedbackAct;
import com.zallerel.hdf.me.ui.main.MainFragNew;
import com.zallerel.hdf.me.ui.settings.SettingsAct;
import com.zallerel.hdf.me.ui.share.ShareAct;

import java.util.Map;

public class ARouter$$Group$$me implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Address and feedback carry 229 as the last argument; index, setting and share carry
    // Integer.MIN_VALUE instead.
    atlas.put("/me/address", RouteMeta.build(RouteType.ACTIVITY, LocationManagerActivity.class, "/me/address", "me", null, -1, 229));
    atlas.put("/me/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackAct.class, "/me/feedback", "me", null, -1, 229));
    // This is the only fragment in the me group, so the map value's type here is FRAGMENT.
    atlas.put("/me/index", RouteMeta.build(RouteType.FRAGMENT, MainFragNew.class, "/me/index", "me", null, -1, -2147483648));
    atlas.put("/me/setting", RouteMeta.build(RouteType.ACTIVITY, SettingsAct.class, "/me/setting", "me", null, -1, -2147483648));
    atlas.put("/me/share", RouteMeta.build(RouteType.ACTIVITY, ShareAct.class, "/me/share", "me", null, -1, -2147483648));
  }
}
