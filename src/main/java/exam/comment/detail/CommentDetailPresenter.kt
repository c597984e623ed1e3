package exam.comment.detail

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

/**
 * 评论详情Presenter
 */
interface CommentDetailPresenter :IContractMvp.IPresenter<CommentDetailView>{
    /**
     * 加载评论详情
     */
    fun loadCommentDetail(commentCode:String)

    /**
     * 回复评论
     */
    fun sendReply(position: Int,commentCode: String,questionId: String,toUserId:String,commentContent:String)
}
