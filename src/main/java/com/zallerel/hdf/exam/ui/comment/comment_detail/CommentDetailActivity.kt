/*
 * Shows one comment with its replies: the comment text in fixed views and each reply as a list
 * row. onCreate reads commentCode, wires the reply list and the new-comment button, and asks the
 * presenter for the detail. showComment stores that detail in commentDetail and replaces the rows.
 * Replying opens showCommentDialog with DetailReplyDialogListener as the send action, and
 * showCommentResult reloads the whole detail by commentCode.
 */
package com.zallerel.hdf.exam.ui.comment.comment_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.architecture.mvp.BaseActivityMvp
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.CommentDetail
import com.zallerel.hdf.exam.entity.CommentItem
import exam.comment.detail.CommentDetailPresenter
import exam.comment.detail.CommentDetailPresenterImpl
import exam.comment.detail.CommentDetailView
import exam.comment.detail.DetailCommentClickListener
import exam.comment.detail.DetailReplyClickListener
import exam.comment.detail.DetailReplyDialogListener
import kotlinx.android.synthetic.main.exam_act_comment_detail.*

/**
 * 评论详情：评论及其回复，回复评论或其中一条回复
 */
@Route(path = "/exam/comment/detail", extras = 229)
class CommentDetailActivity : BaseActivityMvp<CommentDetailView, CommentDetailPresenter>(), CommentDetailView {

    // Key for every load; empty when the intent carries none.
    var commentCode: String = ""

    // The last detail shown; null until the first showComment.
    var commentDetail: CommentDetail? = null

    private val adapter = object : BaseQuickAdapter<CommentItem, BaseViewHolder>(R.layout.exam_item_comment_reply, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: CommentItem) {
            helper.setText(R.id.viewReplyContent, "${item.userName ?: ""}: ${item.commentContent ?: ""}")
            // A new listener is set on each bind, so a recycled row acts on its current item and
            // holder.
            helper.itemView.setOnClickListener(DetailCommentClickListener(this@CommentDetailActivity, helper, item))
        }
    }

    override fun initPresenter(): CommentDetailPresenter = CommentDetailPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_comment_detail)
        setToolbar(toolbar)
        commentCode = intent.getStringExtra("commentCode") ?: ""
        viewReplyRecycler.layoutManager = LinearLayoutManager(this)
        viewReplyRecycler.adapter = adapter
        viewNewComment.setOnClickListener(DetailReplyClickListener(this))
        presenter?.loadCommentDetail(commentCode)
    }

    /**
     * 回复对话框：hint 为被回复的内容
     */
    fun showCommentDialog(position: Int, commentCode: String, toUserId: String, questionId: String, hint: String) {
        // Inflated with a null parent, since the AlertDialog supplies the container.
        val view = LayoutInflater.from(this).inflate(R.layout.exam_dialog_comment, null)
        view.findViewById<EditText>(R.id.viewFeedback).hint = "回复 $hint"
        AlertDialog.Builder(this)
            .setView(view)
            .setNegativeButton("取消", null)
            .setPositiveButton("发送", DetailReplyDialogListener(this, position, commentCode, questionId, toUserId, view))
            .show()
    }

    override fun showComment(comment: CommentDetail) {
        commentDetail = comment
        viewUserName.text = comment.userName ?: ""
        viewCommentContent.text = comment.commentContent ?: ""
        // A missing replyList clears the rows rather than keeping the previous ones.
        adapter.setNewData(comment.replyList ?: emptyList())
    }

    override fun showCommentResult(position: Int) {
        // position is not used; the detail is reloaded so the new reply is shown.
        presenter?.loadCommentDetail(commentCode)
    }

    companion object {
        fun start(context: Context, commentCode: String) {
            // The commentCode extra is read back in onCreate.
            context.startActivity(Intent(context, CommentDetailActivity::class.java).putExtra("commentCode", commentCode))
        }
    }
}
