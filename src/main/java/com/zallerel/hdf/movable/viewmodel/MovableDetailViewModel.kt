package com.zallerel.hdf.movable.viewmodel

import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel

/**
 * 活动基本详情页（/movable/detail/basic）的 ViewModel；该页面不在本版本中，仓库由 MovableDetailRepositoryProvider 注册
 */
class MovableDetailViewModel : BaseViewModel()
