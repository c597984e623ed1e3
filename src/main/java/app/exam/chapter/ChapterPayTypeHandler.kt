/*
 * Creates an order for the menu using the package at the chosen index, or shows a toast when there
 * is no package there.
 */
package app.exam.chapter

import cn.torlaro.module_arch.extend.toast

import com.zallerel.hdf.exam.entity.QuestionMenuPayResult
import com.zallerel.hdf.exam.entity.QuestionMenuResult
import com.zallerel.hdf.exam.ui_new.list.ExamChapterListFrag

class ChapterPayTypeHandler(
    val fragment: ExamChapterListFrag,
    val payTypes: List<QuestionMenuPayResult>?,
    val menuResult: QuestionMenuResult
) : (Int, String) -> Unit {

    override fun invoke(index: Int, payType: String) {
        // A null or empty list, or index >= size, goes to the toast; for example, index 2 with two
        // packages.
        if (!payTypes.isNullOrEmpty() && payTypes.size > index) {
            // Any payType other than "WEIXIN" is sent as "ALIPAY".
            fragment.viewModelMenuList.createOrder(
                menuResult.id,
                payTypes[index].id,
                if (payType != "WEIXIN") "ALIPAY" else "WEIXIN"
            )
        } else {
            fragment.context?.toast("暂无套餐")
        }
    }
}
