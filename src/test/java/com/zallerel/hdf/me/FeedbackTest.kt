/*
 * Fills the feedback form step by step: the two validation refusals first, then a picture added
 * through the system picker, then a submit checked against the stored feedback and upload rows.
 * enclosureList is the form's attachment list. It starts with only the add-cell drawable, and a
 * picked picture enters it as a String placed ahead of that cell. That type difference is how the
 * test tells pictures from the add cell.
 */
package com.zallerel.hdf.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.text
import com.zallerel.hdf.me.ui.feedback.FeedbackAct
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.open
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Feedback /me/feedback: too short a text or a bad number is refused; the text, type, number and an uploaded picture are stored, the form is cleared. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun feedbackWithPictureIsStored() {
        driver.loginAs("13800000001", "123456")
        val activity = driver.open("/me/feedback") as FeedbackAct
        val content = activity.view<EditText>(R.id.viewEditFeedbackContent)
        val mobile = activity.view<EditText>(R.id.viewTvUserMobile)
        val commit = activity.view<Button>(R.id.viewBtnCommit)
        // The number field is prefilled with the logged-in user's phone.
        assertEquals("13800000001", mobile.text.toString())
        assertEquals(listOf<Any>(R.drawable.me_icon_select_img), activity.enclosureList)

        content.setText("太卡")
        commit.performClick()
        // Two characters fall short of the five-character minimum shown in the toast.
        assertEquals("请输入至少5个字符", ShadowToast.getTextOfLatestToast())
        content.setText("视频课程偶尔卡顿，希望优化")
        // "12" is too short to pass as a phone number, so the second refusal is about the number,
        // not the text.
        mobile.setText("12")
        commit.performClick()
        assertEquals("请输入正确的手机号或者电话号码", ShadowToast.getTextOfLatestToast())
        mobile.setText("13800000009")

        // the add cell opens the picker; the picked picture is compressed into the list
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val list = activity.view<RecyclerView>(R.id.viewImgList)
        driver.await("the add cell") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The picture file is written before the result points to it.
        val picked = picture(driver.app.cacheDir, "screen.png")
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker's own intent is answered with the file's Uri, as a gallery would return it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        driver.await("the picture in the list") { activity.enclosureList.firstOrNull() is String }
        // The picked picture comes first, with the add cell still last.
        assertEquals(2, activity.enclosureList.size) // the picture and the add cell

        activity.view<RadioButton>(R.id.viewRadioFeature).isChecked = true
        commit.performClick()
        driver.await("the feedback stored") { Backend.store.rows("feedbacks").isNotEmpty() }
        val stored = Backend.store.rows("feedbacks").single()
        assertEquals("视频课程偶尔卡顿，希望优化", stored.text("content"))
        assertEquals("13800000009", stored.text("mobile"))
        // The feature radio button is stored as questionType "3".
        assertEquals("3", stored.text("questionType"))
        assertEquals("1", stored.text("userId"))
        val image = stored.getAsJsonArray("imageList").single().asJsonObject
        // The image URL equals the single upload's path, so the picture was uploaded before the
        // feedback was saved.
        assertEquals(Backend.store.rows("uploads").single().text("path"), image.text("imageUrl"))
        driver.await("the form cleared") { content.text.isEmpty() }
        // After a successful submit, both the text and the picked pictures are cleared, leaving
        // only the add cell.
        assertTrue(activity.enclosureList.none { it is String })
    }
}
