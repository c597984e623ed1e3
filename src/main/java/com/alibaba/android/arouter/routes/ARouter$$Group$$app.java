/*
 * Registers the two activity routes of the "app" group into the caller's path-to-RouteMeta map.
 * Each key repeats the path passed to RouteMeta.build, and put replaces any earlier entry under an
 * equal key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerel.hdf.ui.guide.GuideAct;
import com.zallerel.hdf.ui.main.MainActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/main/guide", RouteMeta.build(RouteType.ACTIVITY, GuideAct.class, "/app/main/guide", "app", null, -1, -2147483648));
  }
}
