/*
 * Backs the comment detail screen: each call looks up the logged-in user via ARouter's
 * IUserService, reports error "-1" when there is none, then calls QuestionRepository and forwards
 * the callbacks to the attached view.
 */
package exam.comment.detail

import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.R
import exam.repository.QuestionRepository
import com.zallerel.module_public.module_service.IUserService

/**
 * 评论详情Presenter实现类
 */
class CommentDetailPresenterImpl : BasePresenterMvp<CommentDetailView>(), CommentDetailPresenter {

    /**
     * Built lazily on first access and registered via setRepository.
     */
    private val repository: QuestionRepository by lazy {
        setRepository(QuestionRepository())
    }

    private var pageNumber = 1

    private var pageSize = "20"

    override fun loadCommentDetail(commentCode: String) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (user == null) {
            view?.showError("-1","请登录")
            return
        }
        // The detail request always asks for page "1" with page size "20".
        pageNumber = 1
        repository.loadCommentDetail(user.id,pageNumber.toString(),pageSize,commentCode,{ result ->
            if (result.success) {
                view?.showComment(result.entity!!)
            } else {
                // Unlike the list screen, an unsuccessful result is shown as error code "00003"
                // with the No_data_found string, or an empty message if the view has no context.
                view?.showError("00003",view?.viewContext?.getString(R.string.No_data_found) ?: "")
            }
        },{ code, tip ->
            view?.showError(code,tip)
        })
    }

    override fun sendReply(
        position: Int,
        commentCode: String,
        questionId: String,
        toUserId: String,
        commentContent: String
    ) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (user == null) {
            view?.showError("-1","请登录")
            return
        }
        repository.submitComment(user.id,commentCode,questionId,toUserId,commentContent,{ _ ->
            view?.showCommentResult(position)
        },{ code, tip ->
            view?.showError(code,tip)
        })
    }
}
