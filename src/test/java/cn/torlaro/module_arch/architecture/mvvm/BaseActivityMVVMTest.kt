/*
 * Checks how BaseActivityMVVM turns a view model's UI-state calls into a single SweetAlertDialog.
 * Progress, error and success change the type and text of the same dialog, and dismissing it hides
 * the dialog and shows a toast. The empty subclasses give Robolectric a concrete activity and view
 * model to build. setViewModel binds the model before any state call.
 */
package cn.torlaro.module_arch.architecture.mvvm

import android.os.Looper
import cn.torlaro.SweetAlertDialog.SweetAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseActivityMVVMTest {

    class SubmitViewModel : BaseViewModel()

    class SubmitActivity : BaseActivityMVVM()

    private val activity = Robolectric.buildActivity(SubmitActivity::class.java).setup().get()
    private val viewModel = activity.setViewModel(SubmitViewModel::class.java)

    /**
     * Idles the main looper first, so pending main-thread work runs before the latest dialog is
     * read.
     */
    private fun shownDialog(): SweetAlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as SweetAlertDialog
    }

    @Test
    fun progressThenErrorUseTheOneDialogOfTheScreen() {
        // uiState, uiStateOf, uiState() and getUiState() are each used across these tests, and the
        // assertions expect every one of them to drive the same screen dialog.
        viewModel.uiState.showProcessed("正在提交答题数据")
        val progress = shownDialog()
        assertTrue(progress.isShowing)
        assertEquals(SweetAlertDialog.PROGRESS_TYPE, progress.alertType)
        assertEquals("正在提交答题数据", progress.contentText)

        viewModel.uiStateOf.showError("-1", "提交失败")
        val error = shownDialog()
        assertTrue(error === progress && error.isShowing)
        assertEquals(SweetAlertDialog.ERROR_TYPE, error.alertType)
        assertEquals("提交失败", error.contentText)
    }

    @Test
    fun successDialogAndDismissWithToast() {
        viewModel.uiState().showSuccess("提交成功")
        val success = shownDialog()
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, success.alertType)
        assertEquals("提交成功", success.contentText)

        viewModel.getUiState().dismissTips("清空完成")
        assertFalse(shownDialog().isShowing)
        assertEquals("清空完成", ShadowToast.getTextOfLatestToast())
    }
}
