/*
 * Registers three activity routes under the main group: scan, scheme and web. All three use
 * identical trailing arguments (null, -1, Integer.MIN_VALUE), so the entries differ only in path
 * and target class. Each put keys by the same string passed to RouteMeta.build, so a later put
 * with an equal key would replace an earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerel.hdf.ui.jump.SchemeFilterAct;
import com.zallerel.hdf.ui.qrcode.QRCodeScanAct;
import com.zallerel.hdf.ui.web.WebActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/scan", RouteMeta.build(RouteType.ACTIVITY, QRCodeScanAct.class, "/main/scan", "main", null, -1, -2147483648));
    atlas.put("/main/scheme", RouteMeta.build(RouteType.ACTIVITY, SchemeFilterAct.class, "/main/scheme", "main", null, -1, -2147483648));
    atlas.put("/main/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/main/web", "main", null, -1, -2147483648));
  }
}
