/*
 * Shows LoginFragmentDialog on a bare FragmentActivity, types into its input, clicks one control
 * and records which callback got the input. Each clickAfterInput call builds a fresh dialog under
 * the same "login" tag. The four calls in the test stay independent only because each dialog is
 * removed, which the null lookup checks. The recorded strings carry a callback prefix, so one list
 * comparison checks both the route and the value.
 */
package com.zallerel.hdf.me

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.zallerel.hdf.R
import com.zallerel.hdf.dialog.LoginFragmentDialog
import com.zallerel.hdf.user.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** LoginFragmentDialog (nothing in the app opens it yet): confirm and done hand the input to the primary callback, cancel and close to the secondary; each closes it. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun clickAfterInput(id: Int, input: String): List<String> {
        val got = mutableListOf<String>()
        val dialog = LoginFragmentDialog()
        dialog.primaryCallback = { got.add("primary:$it") }
        dialog.secondaryCallback = { got.add("secondary:$it") }
        dialog.show(activity.supportFragmentManager, "login")
        // Idling the main looper runs the pending show transaction, so requireView has a view.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().view<EditText>(R.id.viewEditLoginInput).setText(input)
        dialog.requireView().view<View>(id).performClick()
        // Idling again commits the dismissal before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("login"))
        return got
    }

    @Test
    fun buttonsReachTheirCallbacks() {
        // A different input letter for each control ties every recorded entry to its own click.
        assertEquals(listOf("primary:a"), clickAfterInput(R.id.viewBtnLoginConfirm, "a"))
        assertEquals(listOf("primary:b"), clickAfterInput(R.id.viewTvLoginDone, "b"))
        assertEquals(listOf("secondary:c"), clickAfterInput(R.id.viewBtnLoginCancel, "c"))
        assertEquals(listOf("secondary:d"), clickAfterInput(R.id.viewImgLoginClose, "d"))
    }
}
