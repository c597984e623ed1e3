/*
 * Exercises a book's review tab through its add-review dialog. The test logs in, opens a book's
 * detail by route with bookId 1, and finds the one AppraiseFrag. An empty submit must toast and
 * leave the dialog attached. A written submit must put the review into the fragment's adapter and
 * into the backend's "appraises" store. Every view is awaited before use, because fragments and
 * dialogs attach after the clicks that ask for them.
 */
package com.zallerel.hdf.book

import android.view.View
import android.widget.EditText
import backend.Backend
import backend.text
import com.zallerel.hdf.appraise.ui.AppraiseFrag
import com.zallerel.hdf.appraise.view.EditDialogFrag
import com.zallerel.hdf.book.ui.detail.BookDetailAct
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
import org.robolectric.shadows.ShadowToast

/** A book's reviews tab: "add" opens the review dialog; an empty review is refused there, a written one is stored and shows in the list. */
@RunWith(RobolectricTestRunner::class)
class AppraiseTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun addReview() {
        driver.loginAs("13800000001", "123456")
        val detail = driver.open("/book/detail") { withLong("bookId", 1L) } as BookDetailAct
        // The fragment needs a view as well as being attached, since requireView below throws
        // without one.
        driver.await("the reviews tab") { detail.supportFragmentManager.fragments.any { it is AppraiseFrag && it.view != null } }
        val reviews = detail.supportFragmentManager.fragments.filterIsInstance<AppraiseFrag>().single()
        // The book starts with exactly one review, so growth can be seen.
        driver.await("the book's reviews") { reviews.adapter?.data?.size == 1 }

        reviews.requireView().view<View>(R.id.viewAddAppraise).performClick()
        // The dialog is a child fragment of the reviews fragment, found by the tag "editDialog".
        driver.await("the review dialog") { (reviews.childFragmentManager.findFragmentByTag("editDialog") as? EditDialogFrag)?.view != null }
        val dialog = reviews.childFragmentManager.findFragmentByTag("editDialog") as EditDialogFrag
        dialog.requireView().view<View>(R.id.viewTvSubmit).performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        // A dialog that is still added shows that the empty submit was refused rather than closing
        // it.
        assertTrue(dialog.isAdded)

        dialog.requireView().view<EditText>(R.id.viewEditContent).setText("题目讲得细")
        dialog.requireView().view<View>(R.id.viewTvSubmit).performClick()
        // The review is checked in the adapter's data rather than in the views, so it does not
        // depend on where the row is laid out.
        driver.await("the new review in the list") { reviews.adapter?.data?.map { it.content }?.contains("题目讲得细") == true }
        // single() fails if the review was stored zero times or more than once.
        val stored = Backend.store.rows("appraises") { it.text("content") == "题目讲得细" }.single()
        // The stored objectId is the text "1", matching bookId 1L.
        assertEquals("1", stored.text("objectId"))
    }
}
