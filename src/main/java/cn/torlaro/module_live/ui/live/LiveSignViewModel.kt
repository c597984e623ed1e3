/*
 * sign sends the request through the repository, which setRepository registers on first use, and
 * publishes the outcome on resultSign or resultError.
 */
package cn.torlaro.module_live.ui.live

import androidx.lifecycle.MutableLiveData
import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import cn.torlaro.module_live.entity.CourseLiveDirectory
import cn.torlaro.module_live.repository.LiveListRepository

/**
 * 直播签到：签到成功后发出 [课时的位置, 签到结果（带观看时长）]，失败时发出错误信息
 */
class LiveSignViewModel : BaseViewModel() {

    private val repository by lazy { setRepository(LiveListRepository()) }

    val resultSign = MutableLiveData<List<Any>>()

    val resultError = MutableLiveData<String>()

    /** state：0 正在直播，1 其他 */
    fun sign(courseId: Long, userId: Long, liveId: Long, state: Int, position: Int) {
        // liveId is converted to Int because the sign request takes an Int.
        repository.sign(courseId, userId, liveId.toInt(), state, object : MCallback<CourseLiveDirectory> {
            override fun onSuccess(t: CourseLiveDirectory?) {
                // listOfNotNull drops a null result, so observers then get the position alone and
                // must check the size before reading the second element.
                resultSign.value = listOfNotNull(position, t)
            }

            override fun onFailure(code: String, message: String) {
                resultError.value = message
            }
        })
    }
}
