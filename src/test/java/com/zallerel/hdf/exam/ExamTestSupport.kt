/*
 * Shared steps for the exam tests. db runs Room work on the IO dispatcher. download and
 * syncQuestions fetch and store the question bank in the order the sync view model needs. examTab
 * lands on the exam tab as a login leaves it. choose and handIn work the answer screen. The screen
 * helpers settle the main looper after each click, so the next step sees its result.
 */
package com.zallerel.hdf.exam

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.start.AppDriver
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.CommonTabLayout
import com.zallerel.hdf.exam.ui_new.answer.AnswerAct
import com.zallerel.hdf.exam.ui_new.index.ExamMainFrag
import com.zallerel.hdf.ui.main.MainActivity
import com.zallerel.hdf.user.view
import com.zallerel.module_public.config.MAIN_ACTION
import com.zallerel.module_public.config.MAIN_ACTION_REFRESH
import org.junit.Assert.assertEquals
import cn.torlaro.module_network.BackendInterceptor
import com.zallerel.hdf.exam.api.ExamSyncApi
import com.zallerel.hdf.exam.database.RoomAppDataBase
import com.zallerel.hdf.exam.entity.ExamVersion
import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel
import com.zallerel.hdf.user.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs [block] on the exam database off the main thread, as Room requires. */
fun <T> AppDriver.db(block: RoomAppDataBase.() -> T): T =
    runBlocking(Dispatchers.IO) { RoomAppDataBase.getDatabase(app).block() }

/** Downloads the version files into [dir] under the names ExamSyncViewModel reads, as the sync screen does. */
fun download(versions: List<ExamVersion>, dir: File): File {
    // mkdirs also succeeds when the directory already exists.
    dir.mkdirs()
    // Each request passes through BackendInterceptor before it is sent.
    val client = OkHttpClient.Builder().addInterceptor(BackendInterceptor()).build()
    versions.forEach { version ->
        client.newCall(Request.Builder().url(ExamSyncApi.BASE_URL + version.fileName).build()).execute().use {
            // The saved name is the part after the first "/": "a/b.zip" becomes "b.zip", so each
            // fileName must contain a "/".
            File(dir, version.fileName.split("/")[1]).writeBytes(it.body!!.bytes())
        }
    }
    return dir
}


/** Syncs the question bank into the exam database as the exam tab does. */
fun AppDriver.syncQuestions() {
    // The order matters: syncQuestionRecord yields the version list, the files are downloaded, and
    // only then does syncQuestion store them.
    val sync = ExamSyncViewModel()
    sync.syncQuestionRecord()
    await("the version list") { sync.getResultSync().value != null }
    val versions = sync.getResultSync().value!!.syncQuestionFile!!
    sync.syncQuestion(versions, download(versions, File(app.cacheDir, "exam")))
    // The helper returns only once the progress reaches 101.0, so callers can read the stored
    // questions right away.
    await("the questions stored") { sync.getResultSyncState().value?.progress == 101.0 }
}

/** The exam tab /exam/index, the main screen's second tab, chosen after a login as the login screen leaves the main screen (its tabs reloaded). */
fun AppDriver.examTab(): ExamMainFrag {
    // The main screen is opened with the refresh action, as a login leaves it, and its tabs
    // reload.
    ARouter.getInstance().build("/app/main").withString(MAIN_ACTION, MAIN_ACTION_REFRESH).navigation()
    settle()
    val main = top as MainActivity
    val tabs = main.view<CommonTabLayout>(com.zallerel.hdf.R.id.viewTabLayout)
    // Tab index 1 must be the one titled 考试 before it is clicked.
    assertEquals("考试", tabs.getTitleView(1).text.toString())
    (tabs.getTitleView(1).parent.parent as View).performClick()
    settle()
    val container = main.view<ViewPager>(com.zallerel.hdf.R.id.viewContainer)
    // This confirms the click moved the pager to the second page.
    assertEquals(1, container.currentItem)
    return (container.adapter as MainActivity.MainPagerAdapter).getItem(1) as ExamMainFrag
}

/** The text views in [view] and its children. */
fun allTexts(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** On the answer screen: taps the option that reads [text] on the question now shown. */
fun AppDriver.choose(text: String) {
    // The question on show is the first resumed fragment that has a view.
    val page = (top as AnswerAct).supportFragmentManager.fragments.first { it.isResumed && it.view != null }
    // The option is awaited, then tapped, and the looper settled.
    await("the option $text") { allTexts(page.requireView()).any { it.text.toString() == text } }
    allTexts(page.requireView()).first { it.text.toString() == text }.performClick()
    settle()
}

/** On the answer screen: hands the sheet in (交卷) and confirms, a second after the last answer (its page's delayed work done). */
fun AppDriver.handIn() {
    // One second of main looper time runs the last answer's delayed work before the hand-in click.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    (top as AnswerAct).view<TextView>(com.zallerel.hdf.R.id.viewTvFinishAnswered).performClick()
    settle()
    // Exactly one dialog must be open, and its confirm button finishes the hand-in.
    dialogs().single().findViewById<TextView>(cn.pedant.SweetAlert.R.id.confirm_button)!!.performClick()
    settle()
}
