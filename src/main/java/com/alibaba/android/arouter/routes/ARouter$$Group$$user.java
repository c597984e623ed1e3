/*
 * Loads the user group's five routes into the caller's map: four activities and one PROVIDER route
 * that maps /user/provider to UserServiceImpl. Only /user/info carries 229 as the last argument;
 * the others carry Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerel.hdf.user.ui.choose_profession.ChooseProfessionAct;
import com.zallerel.hdf.user.ui.update_passwrd.UpdatePasswordAct;
import com.zallerel.hdf.user.ui.user_info.UserInfoAct;
import com.zallerel.hdf.user.ui_new.login.LoginAct;

import user.service.UserServiceImpl;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/info", RouteMeta.build(RouteType.ACTIVITY, UserInfoAct.class, "/user/info", "user", null, -1, 229));
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginAct.class, "/user/login", "user", null, -1, -2147483648));
    atlas.put("/user/profession", RouteMeta.build(RouteType.ACTIVITY, ChooseProfessionAct.class, "/user/profession", "user", null, -1, -2147483648));
    // This RouteMeta matches, field for field, the one the user provider table stores under an
    // interface name. UserServiceImpl is therefore reachable by path here and by interface name
    // there, and editing one entry without the other makes the two disagree.
    atlas.put("/user/provider", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/user/provider", "user", null, -1, -2147483648));
    atlas.put("/user/update_password", RouteMeta.build(RouteType.ACTIVITY, UpdatePasswordAct.class, "/user/update_password", "user", null, -1, -2147483648));
  }
}
