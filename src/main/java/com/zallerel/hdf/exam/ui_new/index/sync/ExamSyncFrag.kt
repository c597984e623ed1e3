/*
 * Runs the exam home page's sync bar: it downloads new question-bank files and starts the
 * answer-record sync. When both a user and a profession subject are present, onViewCreated raises
 * the shared syncing flag and asks the ViewModel for the record state. bindQuestionSync,
 * handleRecordSync and showQuestionSync are the public steps that take the results. Downloads run
 * one at a time through an OkDownload queue into cache/exam: per-task callbacks report errors and
 * progress, and a queue-end callback receives the folder. The syncing flag lives in the parent's
 * ExamIndexViewModel, so BannerFrag sees every change made here.
 */
package com.zallerel.hdf.exam.ui_new.index.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.exam.sync.QuestionSyncObserver
import app.exam.sync.RecordResyncClickListener
import app.exam.sync.RecordSyncObserver
import app.exam.sync.ResyncClickListener
import app.exam.sync.SyncErrorCallback
import app.exam.sync.SyncProgressCallback
import app.exam.sync.SyncRecordObserver
import app.exam.sync.SyncStartTask
import app.exam.sync.SyncStateCallback
import app.exam.sync.SyncStateObserver
import app.exam.sync.SyncViewModelProvider
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadContextListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.api.ExamSyncApi
import com.zallerel.hdf.exam.entity.QuestionVersionSync
import com.zallerel.hdf.exam.event.SyncRecord
import com.zallerel.hdf.exam.viewmodel.ExamIndexViewModel
import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel
import com.zallerel.module_public.module_service.IUserService
import kotlinx.android.synthetic.main.exam_frag_sync.*
import java.io.File

/**
 * 考试首页的同步条：题库同步（版本文件下载后写入本地）和做题记录同步
 */
class ExamSyncFrag : BaseFragmentMVVM() {

    val syncViewModel: ExamSyncViewModel by lazy(SyncViewModelProvider(this))

    //首页共用的同步状态
    val syncLiveData: MutableLiveData<Boolean>? by lazy {
        (parentFragment as? BaseFragmentMVVM)?.setViewModel(ExamIndexViewModel::class.java)?.syncing
    }

    var questionSync: QuestionVersionSync? = null

    /**
     * Reset to false at the start of each download run and read through isDownloadFailed.
     */
    private var syncFailed = false

    /**
     * Guards handleRecordSync, so the record sync is scheduled only once per fragment instance,
     * however many times it is called.
     */
    private var recordStarted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exam_frag_sync, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewTvReSync.setOnClickListener(ResyncClickListener(this))
        viewTvRecordReSync.setOnClickListener(RecordResyncClickListener(this))
        syncViewModel.getResultLastVersion().observe(viewLifecycleOwner, SyncRecordObserver(this))
        syncViewModel.getResultSync().observe(viewLifecycleOwner, QuestionSyncObserver(this))
        syncViewModel.getResultSyncState().observe(viewLifecycleOwner, SyncStateObserver(this))
        syncViewModel.getRecordSync().observe(viewLifecycleOwner, RecordSyncObserver(this))
        // 未登录或未选专业时不同步
        val userService = ARouter.getInstance().navigation(IUserService::class.java)
        // Both checks must pass. Otherwise the flag stays untouched and no sync request is made.
        if (userService.getUser() != null && userService.getProfessionSubject() != null) {
            // The flag is raised before the request, so the banner entries dim before any result
            // arrives.
            setSyncing(true)
            syncViewModel.syncQuestionRecord()
        }
    }

    fun <VM : BaseViewModel> bindViewModel(c: Class<VM>): VM = setViewModel(c)

    fun getSyncingLiveData(): MutableLiveData<Boolean>? = syncLiveData

    fun setSyncing(syncing: Boolean) {
        syncLiveData?.value = syncing
    }

    /**
     * A null LiveData and a null value both count as not syncing.
     */
    fun isSyncing(): Boolean = syncLiveData?.value == true

    fun setSyncFailed(failed: Boolean) {
        syncFailed = failed
    }

    fun isDownloadFailed(): Boolean = syncFailed

    fun bindQuestionSync(sync: QuestionVersionSync) {
        questionSync = sync
    }

    //上次题库同步的记录已知后开始同步做题记录
    fun handleRecordSync(record: SyncRecord?) {
        // The start task is posted to the view's message queue rather than run inline, so it runs
        // after the current callback returns.
        if (!recordStarted) {
            recordStarted = true
            requireView().post(SyncStartTask(this))
        }
    }

    fun resyncRecord() {
        // Runs the start task directly on the calling thread and skips the once-only guard, so a
        // retry always starts again.
        SyncStartTask(this).run()
    }

    //下载新版本的试题文件，全部结束后写入本地题库
    fun showQuestionSync() {
        // A null questionSync or a null file list counts as nothing to download: the bar hides and
        // the shared flag is cleared.
        val files = questionSync?.syncQuestionFile.orEmpty()
        if (files.isEmpty()) {
            groupQuestionSync.visibility = View.GONE
            setSyncing(false)
            return
        }
        groupQuestionSync.visibility = View.VISIBLE
        viewTvReSync.visibility = View.GONE
        viewTvSync.text = "正在下载数据...0%"
        setSyncing(true)
        setSyncFailed(false)
        // Called before the queue is built, so the first download already goes through
        // SyncDownloadConnection.
        initDownload()
        val dir = File(requireContext().cacheDir, "exam").apply { mkdirs() }
        val builder = DownloadContext.QueueSet().setParentPathFile(dir).commit()
        files.forEach {
            // Each file is fetched from BASE_URL plus its fileName and saved under the second
            // '/'-separated segment. For example, data/q1.json is saved as q1.json in the cache
            // folder, and a/b/c.json is saved as b. fileName therefore needs at least one '/'.
            builder.bind(DownloadTask.Builder(ExamSyncApi.BASE_URL + it.fileName, dir).setFilename(it.fileName.split("/")[1]))
        }
        builder.setListener(object : DownloadContextListener {
            override fun taskEnd(context: DownloadContext, task: DownloadTask, cause: EndCause, realCause: Exception?, remainCount: Int) {
                SyncErrorCallback(this@ExamSyncFrag).invoke(context, task, cause)
                // SyncErrorCallback runs whether or not a view exists, while progress needs one.
                // Progress is a whole percent: with 4 files, remainCount is 3 after the first
                // ends, giving (4-3)*100/4 = 25.
                if (view != null) SyncProgressCallback(this@ExamSyncFrag).invoke((files.size - remainCount) * 100 / files.size)
            }

            override fun queueEnd(context: DownloadContext) {
                if (view != null) SyncStateCallback(this@ExamSyncFrag, dir).invoke(context)
            }
        }).build().startOnSerial(object : DownloadListener2() {
            override fun taskStart(task: DownloadTask) {}
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {}
        })
    }

    /**
     * OkDownload.setSingletonInstance throws IllegalArgumentException once an instance exists, so
     * only the first call installs SyncDownloadConnection.Factory, and later runs keep that
     * instance.
     */
    private fun initDownload() {
        try {
            OkDownload.setSingletonInstance(
                OkDownload.Builder(requireContext().applicationContext).connectionFactory(SyncDownloadConnection.Factory).build()
            )
        } catch (e: IllegalArgumentException) {
            // 已设置过
        }
    }
}
