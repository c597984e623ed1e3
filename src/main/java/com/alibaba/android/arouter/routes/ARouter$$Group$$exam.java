/*
 * Loads the twelve routes of the exam group into the caller's path-keyed map, one put per route.
 * Eleven target activities, and one, /exam/index, targets a fragment. Every route's group string
 * is "exam", matching the first path segment, and each key equals the path passed to
 * RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerel.hdf.exam.ui.comment.CommentActivity;
import com.zallerel.hdf.exam.ui.comment.comment_detail.CommentDetailActivity;
import com.zallerel.hdf.exam.ui.result.ExamResultAct;
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct;
import com.zallerel.hdf.exam.ui_new.exam.ExamIndexAct;
import com.zallerel.hdf.exam.ui_new.index.ExamMainFrag;
import com.zallerel.hdf.exam.ui_new.mistakes.index.MistakesAct;
import com.zallerel.hdf.exam.ui_new.mock.MockAct;
import com.zallerel.hdf.exam.ui_new.paper.PaperIndexAct;
import com.zallerel.hdf.exam.ui_new.paper.detail.ExamPaperDetailAct;
import com.zallerel.hdf.exam.ui_new.paper.me.PaperMeAct;
import com.zallerel.hdf.exam.ui_new.settings.ExamSettingsAct;

import java.util.Map;

public class ARouter$$Group$$exam implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last argument splits this group into two sets. The eight routes answer, answer result,
    // both comment routes, mistakes, mock, paper/me and setting carry 229. The four routes index,
    // online mock, paper detail and paper index carry Integer.MIN_VALUE (-2147483648). Moving a
    // route between the sets changes only this number.
    atlas.put("/exam/answer", RouteMeta.build(RouteType.ACTIVITY, AnswerAct.class, "/exam/answer", "exam", null, -1, 229));
    atlas.put("/exam/answer/result", RouteMeta.build(RouteType.ACTIVITY, ExamResultAct.class, "/exam/answer/result", "exam", null, -1, 229));
    atlas.put("/exam/comment/detail", RouteMeta.build(RouteType.ACTIVITY, CommentDetailActivity.class, "/exam/comment/detail", "exam", null, -1, 229));
    atlas.put("/exam/comment/list", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/exam/comment/list", "exam", null, -1, 229));
    // This is the only fragment route in the group, so a lookup of /exam/index yields a RouteMeta
    // of type FRAGMENT, not ACTIVITY.
    atlas.put("/exam/index", RouteMeta.build(RouteType.FRAGMENT, ExamMainFrag.class, "/exam/index", "exam", null, -1, -2147483648));
    atlas.put("/exam/mistakes", RouteMeta.build(RouteType.ACTIVITY, MistakesAct.class, "/exam/mistakes", "exam", null, -1, 229));
    atlas.put("/exam/mock", RouteMeta.build(RouteType.ACTIVITY, MockAct.class, "/exam/mock", "exam", null, -1, 229));
    // The path is four segments deep, yet the group string is still "exam". As in every route of
    // this file, it equals the first segment: /exam/online/mock/index gives "exam".
    atlas.put("/exam/online/mock/index", RouteMeta.build(RouteType.ACTIVITY, ExamIndexAct.class, "/exam/online/mock/index", "exam", null, -1, -2147483648));
    atlas.put("/exam/paper/detail", RouteMeta.build(RouteType.ACTIVITY, ExamPaperDetailAct.class, "/exam/paper/detail", "exam", null, -1, -2147483648));
    atlas.put("/exam/paper/index", RouteMeta.build(RouteType.ACTIVITY, PaperIndexAct.class, "/exam/paper/index", "exam", null, -1, -2147483648));
    atlas.put("/exam/paper/me", RouteMeta.build(RouteType.ACTIVITY, PaperMeAct.class, "/exam/paper/me", "exam", null, -1, 229));
    atlas.put("/exam/setting", RouteMeta.build(RouteType.ACTIVITY, ExamSettingsAct.class, "/exam/setting", "exam", null, -1, 229));
  }
}
