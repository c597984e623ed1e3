/*
 * Backs the comment list screen: each call looks up the logged-in user via ARouter's IUserService,
 * reports error "-1" when there is none, then calls QuestionRepository and forwards its callbacks
 * to the attached view, which may be null.
 */
package exam.comment

import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.exam.R
import exam.repository.QuestionRepository
import com.zallerel.module_public.module_service.IUserService

/**
 * 评论界面Presenter实现类
 */
class CommentPresenterImpl : BasePresenterMvp<CommentView>(), CommentPresenter {

    /**
     * Created on first use and registered through setRepository, whose return value becomes the
     * field.
     */
    private val repository: QuestionRepository by lazy {
        setRepository(QuestionRepository())
    }

    private var pageNumber = 1

    private val pageSize = "20"

    override fun loadComments(questionId: String) {
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (user == null) {
            view?.showError("-1","请登录")
            return
        }
        // Each load restarts at page 1, sending "1" and page size "20".
        pageNumber = 1
        repository.fetchCommentList(user.id,pageNumber.toString(),pageSize,questionId,{ result ->
            if (result.success) {
                view?.showComment(result.entity!!)
            } else {
                // A failed result clears the list by showing an empty one rather than an error.
                view?.showComment(ArrayList())
            }
        },{ code, tip ->
            view?.showError(code,tip)
        })
    }

    override fun sendReply(
        position: Int,
        commentCode: String?,
        questionId: String,
        toUserId: String?,
        commentContent: String
    ) {
            view?.showWarningMessage(view?.viewContext?.getString(R.string.Posting_comment) ?: "")
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        if (user == null) {
            view?.showError("-1","请登录")
            return
        }
        // The returned data is ignored; only the original row position is passed back to the view.
        repository.submitComment(user.id,commentCode,questionId,toUserId,commentContent,{ _ ->
            view?.showCommentResult(position)
        },{ code, tip ->
            view?.showError(code,tip)
        })
    }
}
