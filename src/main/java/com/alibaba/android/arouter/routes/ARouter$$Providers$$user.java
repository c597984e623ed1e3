/*
 * Maps one service interface name to the PROVIDER route for UserServiceImpl, so lookup by
 * interface reaches the same class as the path /user/provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import user.service.UserServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is a dotted class name, not a slash path.
    providers.put("com.zallerel.module_public.module_service.IUserService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/user/provider", "user", null, -1, -2147483648));
  }
}
