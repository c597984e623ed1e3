/*
 * Adds seven routes under the service group to the caller's map: six activities (education, job,
 * policy, practicing, referral, training) and one fragment at /service/index. Every entry is built
 * with a null parameter-type map, -1 and Integer.MIN_VALUE, so this group has no route with 229.
 * Each key equals the path passed to RouteMeta.build, and the group string "service" equals the
 * first segment of every path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerel.hdf.service.ui.ServiceFragment;
import com.zallerel.hdf.service.ui.education.EducationActivity;
import com.zallerel.hdf.service.ui.job.JobActivity;
import com.zallerel.hdf.service.ui.policy.PolicyActivity;
import com.zallerel.hdf.service.ui.practicing.PracticingActivity;
import com.zallerel.hdf.service.ui.quickReferral.QuickReferralActivity;
import com.zallerel.hdf.service.ui.study.StudyActivity;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/education", RouteMeta.build(RouteType.ACTIVITY, EducationActivity.class, "/service/education", "service", null, -1, -2147483648));
    atlas.put("/service/index", RouteMeta.build(RouteType.FRAGMENT, ServiceFragment.class, "/service/index", "service", null, -1, -2147483648));
    atlas.put("/service/job", RouteMeta.build(RouteType.ACTIVITY, JobActivity.class, "/service/job", "service", null, -1, -2147483648));
    atlas.put("/service/policy", RouteMeta.build(RouteType.ACTIVITY, PolicyActivity.class, "/service/policy", "service", null, -1, -2147483648));
    atlas.put("/service/practicing", RouteMeta.build(RouteType.ACTIVITY, PracticingActivity.class, "/service/practicing", "service", null, -1, -2147483648));
    // The path segment and the class name differ here ("referral" against QuickReferralActivity),
    // as they do at /service/training with StudyActivity. Lookups go by the path string only.
    atlas.put("/service/referral", RouteMeta.build(RouteType.ACTIVITY, QuickReferralActivity.class, "/service/referral", "service", null, -1, -2147483648));
    atlas.put("/service/training", RouteMeta.build(RouteType.ACTIVITY, StudyActivity.class, "/service/training", "service", null, -1, -2147483648));
  }
}
