/*
 * Publishes a SpikeEntity to the detail view model's spikeData only for a successful response with
 * an entity; other responses leave it unchanged.
 */
package book.viewmodel.callback

import com.zallerel.hdf.book.viewmodel.BookDetailViewModel
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.module_public.entity.ResultDataBase

/**
 * 加载秒杀信息成功回调函数
 */
class SpikeResultCallback(val viewModel: BookDetailViewModel) : (ResultDataBase<SpikeEntity>) -> Unit {
    override fun invoke(it: ResultDataBase<SpikeEntity>) {
        if (it.success && it.entity != null) {
            viewModel.spikeData().value = it.entity
        }
    }
}
