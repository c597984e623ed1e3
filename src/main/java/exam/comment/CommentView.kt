package exam.comment

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.hdf.exam.entity.CommentDetail

/**
 * 评论界面
 */
interface CommentView :IContractMvp.IView{
    /**
     * 显示评论列表
     */
    fun showComment(comments: List<CommentDetail>)

    /*
    * 回复评论结果
    * */
    fun showCommentResult(position: Int)
}
