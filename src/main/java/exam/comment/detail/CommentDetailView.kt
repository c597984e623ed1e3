/*
 * Detail screen view: shows one CommentDetail and reports reply results.
 */
package exam.comment.detail

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.hdf.exam.entity.CommentDetail

/**
 * 评论详情视图
 */
interface CommentDetailView :IContractMvp.IView{
    /**
     * 显示评论
     */
    fun showComment(comment:CommentDetail)

    /**
     * Gets back the position given to sendReply.
     */
    fun showCommentResult(position: Int)
}
