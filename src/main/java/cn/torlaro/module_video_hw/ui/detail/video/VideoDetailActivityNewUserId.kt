package cn.torlaro.module_video_hw.ui.detail.video

import com.zallerel.module_public.module_service.IUserService
import com.alibaba.android.arouter.launcher.ARouter

// Id of the logged-in user, or 0 when nobody is logged in
internal val VideoDetailActivityNew.userId: Long
    get() = ARouter.getInstance().navigation(IUserService::class.java).getUser()?.id ?: 0L
