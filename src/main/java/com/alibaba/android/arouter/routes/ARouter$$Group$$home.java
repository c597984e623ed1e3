/*
 * Registers the home group: one fragment route (/home/index) and one activity route
 * (/home/message). Both use a null parameter-type map, -1 and Integer.MIN_VALUE as trailing
 * arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerel.hdf.home.ui.main.HomeFrag;
import com.zallerel.hdf.home.ui.message.MessageAct;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key must equal the path argument; otherwise the entry is filed under a different string
    // than its own RouteMeta path.
    atlas.put("/home/index", RouteMeta.build(RouteType.FRAGMENT, HomeFrag.class, "/home/index", "home", null, -1, -2147483648));
    atlas.put("/home/message", RouteMeta.build(RouteType.ACTIVITY, MessageAct.class, "/home/message", "home", null, -1, -2147483648));
  }
}
