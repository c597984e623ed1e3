/*
 * Fills the caller's map with the book group's two activity routes, keyed by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerel.hdf.book.ui.detail.BookDetailAct;
import com.zallerel.hdf.book.ui.list.BookListAct;

import java.util.Map;

public class ARouter$$Group$$book implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both book entries pass a null parameter-type map, -1 and Integer.MIN_VALUE, so the two
    // routes differ only in path and target class.
    atlas.put("/book/detail", RouteMeta.build(RouteType.ACTIVITY, BookDetailAct.class, "/book/detail", "book", null, -1, -2147483648));
    atlas.put("/book/index", RouteMeta.build(RouteType.ACTIVITY, BookListAct.class, "/book/index", "book", null, -1, -2147483648));
  }
}
