/*
 * Adds one entry to the root map that ARouter passes in, keyed by group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of group "appraise": ARouter finds the group's table through it.
 */
public class ARouter$$Root$$appraise implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces any class already stored under "appraise".
    routes.put("appraise", ARouter$$Group$$appraise.class);
  }
}
