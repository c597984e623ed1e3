package exam.comment

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

/**
 * 评论界面Presenter
 */
interface CommentPresenter :IContractMvp.IPresenter<CommentView>{
    /**
     * 加载评论列表
     */
    fun loadComments(questionId: String)

    /**
     * 回复评论
     */
    fun sendReply(position: Int,commentCode: String?,questionId: String,toUserId:String?,commentContent:String)
}
