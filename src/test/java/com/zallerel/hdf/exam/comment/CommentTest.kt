/*
 * Opens CommentActivity for question 90001 and posts three replies. The first is a reply to the
 * comment in the list, the second answers that reply, and the third is posted from
 * CommentDetailActivity. Each reply is checked twice: in the visible rows, and in the backend's
 * legacyReplies under parent "C1" as userId, toUserId and content. The view helpers flatten each
 * row's TextViews depth first into one string, so rows compare as plain text.
 */
package com.zallerel.hdf.exam.comment

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.text
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.ui.comment.CommentActivity
import com.zallerel.hdf.exam.ui.comment.comment_detail.CommentDetailActivity
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Question comments /exam/comment/list and /exam/comment/detail: a reply posted in the list, one to that reply, and one in the detail, each read back. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    /**
     * EditText and Button are TextViews too, so their text is included; a TextView is never a
     * ViewGroup, so the branch order does not change the result.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Covers only the children currently attached, that is the rows laid out on screen.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it).texts().joinToString(" ") }

    /** Types [text] into the reply dialog showing now and sends it. */
    private fun reply(text: String) {
        // Takes the last AlertDialog, the reply dialog just opened.
        val dialog = driver.dialogs().filterIsInstance<AlertDialog>().last()
        dialog.findViewById<EditText>(R.id.viewFeedback)!!.setText(text)
        // The positive button sends the reply.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun replies() = Backend.store.rows("legacyReplies") { it.text("parentCode") == "C1" }
        .map { listOf(it.text("userId"), it.text("toUserId"), it.text("commentContent")) }

    @Test
    fun repliesPostedAndReadBack() {
        driver.loginAs("13800000001", "123456")
        CommentActivity.start(driver.top!!, "90001", "")
        driver.await("the comments") { driver.top is CommentActivity }
        val list = driver.top!!.view<RecyclerView>(R.id.viewCommentList)
        driver.await("the question's comment") { list.rows() == listOf("李四 回复 这道题考的是心肌梗死的典型心电图表现") }

        list.getChildAt(0).view<View>(R.id.viewNewComment).performClick()
        reply("ST段抬高")
        driver.await("the reply read back") { list.rows().single().endsWith("张三: ST段抬高") }
        // User 1 replies to the comment's author, so toUserId is 2.
        assertEquals(listOf(listOf("1", "2", "ST段抬高")), replies())

        // a reply to that reply: in the same comment's thread, to the reply's user
        list.getChildAt(0).view<ViewGroup>(R.id.viewReplyList).getChildAt(0).performClick()
        reply("T波高尖")
        driver.await("the reply to the reply read back") { list.rows().single().endsWith("张三: ST段抬高 张三: T波高尖") }
        // That user is user 1 again, so userId and toUserId are both "1".
        assertEquals(listOf("1", "1", "T波高尖"), replies().last())

        list.getChildAt(0).performClick()
        driver.await("the comment detail") { driver.top is CommentDetailActivity }
        val detail = driver.top!!
        val replyList = detail.view<RecyclerView>(R.id.viewReplyRecycler)
        driver.await("the detail's replies") { replyList.rows() == listOf("张三: ST段抬高", "张三: T波高尖") }
        assertEquals("这道题考的是心肌梗死的典型心电图表现", detail.view<TextView>(R.id.viewCommentContent).text.toString())

        // Tapping a reply in the detail aims the new reply at that reply's user, here user 1.
        replyList.getChildAt(0).performClick()
        reply("还有病理性Q波")
        // Waits on the row count because the new reply appears only after it is sent.
        driver.await("the second reply read back") { replyList.rows().size == 3 }
        assertEquals("张三: 还有病理性Q波", replyList.rows().last())
        assertEquals(listOf("1", "1", "还有病理性Q波"), replies().last())
    }
}
