/*
 * Adds a single fragment route, /appraise/index, to the caller's route map. Its group string
 * "appraise" matches the first path segment, and -2147483648 is Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerel.hdf.appraise.ui.AppraiseFrag;

import java.util.Map;

public class ARouter$$Group$$appraise implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/appraise/index", RouteMeta.build(RouteType.FRAGMENT, AppraiseFrag.class, "/appraise/index", "appraise", null, -1, -2147483648));
  }
}
