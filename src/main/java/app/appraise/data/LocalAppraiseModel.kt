package app.appraise.data

import cn.torlaro.module_arch.architecture.data.BaseModel

/**
 * Des:处理本地数据相关源码存储
 */
class LocalAppraiseModel : BaseModel(), AppraiseSource {

}
