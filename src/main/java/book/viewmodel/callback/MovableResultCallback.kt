/*
 * Routes a successful MovableEntity response to either grab or spike data on the detail view
 * model, wrapping the entity in the matching type; failed or empty responses change nothing.
 */
package book.viewmodel.callback

import com.zallerel.hdf.book.viewmodel.BookDetailViewModel
import com.zallerel.hdf.movable.entity.GrabEntity
import com.zallerel.hdf.movable.entity.MovableEntity
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.module_public.entity.ResultDataBase

/**
 * 加载活动信息成功回调函数
 */
class MovableResultCallback(val viewModel: BookDetailViewModel) : (ResultDataBase<MovableEntity>) -> Unit {
    override fun invoke(it: ResultDataBase<MovableEntity>) {
        if (it.success && it.entity != null) {
            // Only the type "PATCHWORK" feeds grabData; any other type value is wrapped as a
            // SpikeEntity.
            if (it.entity?.type == "PATCHWORK") {
                viewModel.grabData().value = GrabEntity(it.entity!!)
            } else {
                viewModel.spikeData().value = SpikeEntity(it.entity!!)
            }
        }
    }
}
