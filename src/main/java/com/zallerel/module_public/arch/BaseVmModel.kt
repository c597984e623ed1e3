/*
 * Base data source whose onDestroy does nothing, for subclasses that have nothing to release.
 */
package com.zallerel.module_public.arch

import cn.torlaro.module_arch.architecture.data.BaseDataSource

/**
 * 协程（suspend）接口的数据源基类：请求随协程作用域取消，自身不持有需要释放的资源
 */
open class BaseVmModel : BaseDataSource {
    override fun onDestroy() {
    }
}
