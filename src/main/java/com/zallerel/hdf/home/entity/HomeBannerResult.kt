package com.zallerel.hdf.home.entity

import com.zallerel.module_public.entity.BannerEntity

/**
 * 首页横幅：indexCenterBanner 首页中间的轮播图，zhiboBanner 直播列表顶部的横幅
 */
class HomeBannerResult(
    val indexCenterBanner: List<BannerEntity> = emptyList(),
    val zhiboBanner: List<LiveBannerEntity> = emptyList()
)
