/*
 * Publishes a GrabEntity to the detail view model's grabData only for a successful response with
 * an entity; other responses are ignored.
 */
package book.viewmodel.callback

import com.zallerel.hdf.book.viewmodel.BookDetailViewModel
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.module_public.entity.ResultDataBase

/**
 * 加载拼团信息成功回调函数
 */
class GrabResultCallback(val viewModel: BookDetailViewModel) : (ResultDataBase<GrabEntity>) -> Unit {
    override fun invoke(it: ResultDataBase<GrabEntity>) {
        if (it.success && it.entity != null) {
            viewModel.grabData().value = it.entity
        }
    }
}
