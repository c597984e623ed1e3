/*
 * Registers the shopping group's seven routes, keyed by path: six activities for coupons, orders
 * and wallet, plus a coupon list fragment. Five of the activities carry 229 as the last argument.
 * Only /shopping/order/detail among the activities, and the fragment, carry Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerel.hdf.shopping.ui.coupon.CouponAct;
import com.zallerel.hdf.shopping.ui.coupon.CouponListFrag;
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct;
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct;
import com.zallerel.hdf.shopping.ui.order.detail.OrderDetailAct;
import com.zallerel.hdf.shopping.ui.order.me.MyOrderActivity;
import com.zallerel.hdf.shopping.ui.wallet.MeWalletAct;

import java.util.Map;

public class ARouter$$Group$$shopping implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shopping/coupon", RouteMeta.build(RouteType.ACTIVITY, CouponAct.class, "/shopping/coupon", "shopping", null, -1, 229));
    // /shopping/coupon and /shopping/coupon/list are distinct keys with different route types: the
    // first resolves to an activity, the second to a fragment.
    atlas.put("/shopping/coupon/list", RouteMeta.build(RouteType.FRAGMENT, CouponListFrag.class, "/shopping/coupon/list", "shopping", null, -1, -2147483648));
    atlas.put("/shopping/order", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/shopping/order", "shopping", null, -1, 229));
    // Create and recreate are two separate routes to two classes, both carrying 229. Changing one
    // entry leaves the other as it is.
    atlas.put("/shopping/order/create", RouteMeta.build(RouteType.ACTIVITY, OrderCreateAct.class, "/shopping/order/create", "shopping", null, -1, 229));
    atlas.put("/shopping/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailAct.class, "/shopping/order/detail", "shopping", null, -1, -2147483648));
    atlas.put("/shopping/order/recreate", RouteMeta.build(RouteType.ACTIVITY, OrderRecreateAct.class, "/shopping/order/recreate", "shopping", null, -1, 229));
    atlas.put("/shopping/wallet", RouteMeta.build(RouteType.ACTIVITY, MeWalletAct.class, "/shopping/wallet", "shopping", null, -1, 229));
  }
}
