/*
 * Lists the comments on one question, each row showing its replies inline. onCreate reads
 * questionId and an optional title from the intent, sets up the list and its listeners, and asks
 * the presenter to load. showComment then swaps in the adapter data. Replies go through
 * showCommentDialog, whose send button is handled by ReplyDialogClickListener. After that,
 * showCommentResult dismisses the dialog and reloads the whole list rather than patching one row,
 * and showError also dismisses the dialog before the base error handling.
 */
package com.zallerel.hdf.exam.ui.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.architecture.mvp.BaseActivityMvp
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.CommentDetail
import exam.comment.CommentDetailOpenListener
import exam.comment.CommentItemChildClickListener
import exam.comment.CommentPresenter
import exam.comment.CommentPresenterImpl
import exam.comment.CommentView
import exam.comment.ReplyClickListener
import exam.comment.ReplyDialogClickListener
import kotlinx.android.synthetic.main.exam_act_comment.*

/**
 * 题目评论：评论列表（每条带回复），回复评论或回复，点击评论打开评论详情
 */
@Route(path = "/exam/comment/list", extras = 229)
class CommentActivity : BaseActivityMvp<CommentView, CommentPresenter>(), CommentView {

    // Empty when the intent has no extra; it is passed unchanged to loadComments and reused on
    // every reload.
    var questionId: String = ""

    private val adapter = object : BaseQuickAdapter<CommentDetail, BaseViewHolder>(R.layout.exam_item_comment, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: CommentDetail) {
            helper.setText(R.id.viewUserName, item.userName ?: "")
            helper.setText(R.id.viewCommentContent, item.commentContent ?: "")
            helper.addOnClickListener(R.id.viewNewComment)
            val replies = helper.getView<LinearLayout>(R.id.viewReplyList)
            // Rows are recycled, so the old reply views are cleared before rebuilding; otherwise
            // replies from an earlier item would pile up in the row.
            replies.removeAllViews()
            item.replyList?.forEach { reply ->
                val view = LayoutInflater.from(this@CommentActivity).inflate(R.layout.exam_item_comment_reply, replies, false)
                (view as TextView).text = "${reply.userName ?: ""}: ${reply.commentContent ?: ""}"
                // Each reply view gets its own listener, which carries the reply, the view and the
                // row holder.
                view.setOnClickListener(ReplyClickListener(reply, this@CommentActivity, view, helper))
                replies.addView(view)
            }
        }
    }

    override fun initPresenter(): CommentPresenter = CommentPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exam_act_comment)
        setToolbar(toolbar)
        questionId = intent.getStringExtra("questionId") ?: ""
        // A missing or empty title keeps the layout's default text.
        intent.getStringExtra("title")?.takeIf { it.isNotEmpty() }?.let { viewTvTitle.text = it }
        viewCommentList.layoutManager = LinearLayoutManager(this)
        viewCommentList.adapter = adapter
        adapter.setOnItemClickListener(CommentDetailOpenListener(this))
        adapter.setOnItemChildClickListener(CommentItemChildClickListener(this))
        // The list loads only if the base class has created a presenter.
        presenter?.loadComments(questionId)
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
            .setPositiveButton("发送", ReplyDialogClickListener(this, position, commentCode, questionId, toUserId, view))
            .show()
    }

    override fun showComment(comments: List<CommentDetail>) {
        adapter.setNewData(comments)
    }

    override fun showCommentResult(position: Int) {
        dismissDialog()
        // position is not used; the full list is fetched again so the new reply shows up.
        presenter?.loadComments(questionId)
    }

    override fun showError(code: String?, message: String?) {
        dismissDialog()
        super.showError(code, message)
    }

    companion object {
        fun start(context: Context, questionId: String, title: String) {
            // The extra keys must match the ones read back in onCreate.
            context.startActivity(Intent(context, CommentActivity::class.java)
                .putExtra("questionId", questionId).putExtra("title", title))
        }
    }
}
