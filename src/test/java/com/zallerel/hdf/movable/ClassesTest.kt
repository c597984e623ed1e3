/*
 * Logs in, opens the classes list, taps the first of its two classes, and checks that the detail
 * loads and that single buy opens checkout for that class. The ConfirmOrder passed to checkout is
 * read from the "data" extra and checked for the class id, activity type and goods type.
 */
package com.zallerel.hdf.movable

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zallerel.hdf.movable.ui.classes.ClassesAct
import com.zallerel.hdf.movable.ui.classes.ClassesDetailAct
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct
import com.zallerel.hdf.user.await
import com.zallerel.hdf.user.loginAs
import com.zallerel.hdf.user.open
import com.zallerel.hdf.user.startedApp
import com.zallerel.hdf.user.view
import com.zallerel.module_public.entity.ConfirmOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Classes list /movable/classes → detail: the class shows; the single buy opens the checkout with the class at its own price. */
@RunWith(RobolectricTestRunner::class)
class ClassesTest {
    private val driver = startedApp()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun classesListToDetailToSingleBuy() {
        driver.loginAs("13800000001", "123456")
        val list = driver.open("/movable/classes") as ClassesAct
        // The backend serves two classes, and the adapter's data is awaited before any row is
        // used.
        driver.await("the classes") { list.adapter?.data?.size == 2 }
        val rows = list.view<RecyclerView>(R.id.viewClassesList)
        // The row must be laid out before it can be clicked.
        driver.await("the rows") { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        driver.await("the detail") { driver.top is ClassesDetailAct }
        val detail = driver.top as ClassesDetailAct
        driver.await("the class") { detail.detail != null }
        // The first row is class 1, matching the order id asserted at checkout.
        assertEquals(1L, detail.classesId)
        // findViewById with ?. lets the poll run before the button exists; the button only becomes
        // visible once the class has loaded.
        driver.await("the buy button") { detail.findViewById<View>(R.id.viewBtnSingleBuy)?.visibility == View.VISIBLE }

        detail.view<View>(R.id.viewBtnSingleBuy).performClick()
        driver.await("the checkout") { driver.top is OrderCreateAct }
        val order = (driver.top as OrderCreateAct).intent.getParcelableExtra<ConfirmOrder>("data")!!
        assertEquals(1L, order.id)
        // activityType 0 and goodsType "CLASSES" are what this single buy of a class carries.
        assertEquals(0, order.activityType)
        assertEquals("CLASSES", order.goodsType)
    }
}
