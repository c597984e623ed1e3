/*
 * Converts a message list response into either a page event or an error event on MessageViewModel.
 * Both events are tagged with the loadMore flag given at construction.
 */
package app.home.viewmodel.observers

import com.zallerel.hdf.home.entity.MessageResultEntity
import com.zallerel.hdf.home.viewmodel.MessageViewModel
import com.zallerel.module_public.entity.LoadDataEvent
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.entity.ResultDataBase

class MessageListObserver(private val viewModel: MessageViewModel, private val loadMore: Boolean) : Function1<ResultDataBase<MessageResultEntity>, Unit> {
    override fun invoke(it: ResultDataBase<MessageResultEntity>) {
        if (it.success) {
            // A null entity or null list becomes an empty list rather than null.
            val result = it.entity?.userMsgList ?: emptyList()
            // The end is reached when currentPage >= totalPageSize: page 3 of 3 ends, page 2 of 5
            // does not. A missing page object gives 0 >= 0, which counts as the end.
            viewModel.messageListData.value = LoadDataEvent(
                    result,
                    loadMore,
                    (it.entity?.page?.currentPage ?: 0) >= (it.entity?.page?.totalPageSize ?: 0)
            )
        } else {
            // A failure reports code "-1" and falls back to an empty message when none is given.
            viewModel.loadErrorData.value = LoadErrorEvent(
                    loadMore,
                    "-1",
                    it.message ?: ""
            )
        }
    }

}
