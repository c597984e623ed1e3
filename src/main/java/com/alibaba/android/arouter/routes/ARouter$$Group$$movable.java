/*
 * Registers the movable group: two activity routes for classes and class detail, and two fragment
 * routes, fight and index. All four entries share a null parameter-type map, -1 and
 * Integer.MIN_VALUE, so none carries 229 like the routes in exam or shopping.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerel.hdf.movable.ui.classes.ClassesAct;
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct;
import com.zallerel.hdf.movable.ui.dialog.FightFragment;
import com.zallerel.hdf.movable.ui.main.MainFrag;

import java.util.Map;

public class ARouter$$Group$$movable implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // /movable/classes and /movable/classes/detail are separate keys. A map lookup needs the exact
    // string, so one never matches the other.
    atlas.put("/movable/classes", RouteMeta.build(RouteType.ACTIVITY, ClassesAct.class, "/movable/classes", "movable", null, -1, -2147483648));
    atlas.put("/movable/classes/detail", RouteMeta.build(RouteType.ACTIVITY, ClassesDetailAct.class, "/movable/classes/detail", "movable", null, -1, -2147483648));
    atlas.put("/movable/fight", RouteMeta.build(RouteType.FRAGMENT, FightFragment.class, "/movable/fight", "movable", null, -1, -2147483648));
    atlas.put("/movable/index", RouteMeta.build(RouteType.FRAGMENT, MainFrag.class, "/movable/index", "movable", null, -1, -2147483648));
  }
}
