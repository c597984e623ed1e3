/*
 * Records microphone audio in a no-title dialog into one AAC file per askId. Clicks on the start
 * button go to a toggle listener. The recording itself runs through the permission-checked
 * showRecordDialog: it builds the recorder in initMediaRecord, starts it, animates the wave bar
 * and starts a countdown. stopRecord releases the recorder and timer, then passes the file path to
 * the registered callbacks. The start button's tag holds the running flag, set true by startRecord
 * and false by stopRecord. The rationale, denial and never-ask-again outcomes each get their own
 * dialog or toast.
 */
package com.zallerel.hdf.exam.view

import android.Manifest
import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zallerel.hdf.exam.R
import app.exam.listeners.*
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import java.io.File
import java.util.Locale

/**
 * 录音
 */
@RuntimePermissions
class AudioRecordFragment : DialogFragment() {

    interface OnRecordListener {
        fun onResult(filePath: String)
    }

    /**
     * Names the output file, so every recording with the same askId writes to the same path. It is
     * set only from the fragment arguments.
     */
    private var askId: Long = 0L
    /**
     * 倒计时
     */
    private var timer: CountDownTimer? = null
    /**
     * 录音对象
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * 录音总时长
     */
    private var totalTime = 600


    /**
     * These are two callback styles, and stopRecord invokes each one that is set with the same
     * path.
     */
    private var recordListener: ((filePath: String) -> Unit)? = null
    private var onRecordListener: OnRecordListener? = null
    
    /**
     * 输出文件
     */
    private var file: File? = null

    companion object {

        /**
         * Stores askId in the arguments bundle so it survives the fragment being recreated.
         * onCreate reads it back and falls back to 0.
         */
        fun newInstance(askId: Long): AudioRecordFragment {
            return AudioRecordFragment().apply {
                arguments = Bundle().apply {
                    putLong("askId", askId)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AudioRecordDialog)
        arguments?.apply {
            askId = getLong("askId", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_framgent_audio_record, container, false)
    }

    override fun onDestroy() {


        // Release runs only while a recorder exists, that is, after initMediaRecord built one and
        // before releaseMediaRecord cleared it. The timer is released in the same branch.
        if (mediaRecorder != null) {
            releaseMediaRecord()
            releaseTimer()
        }

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the two-argument overload that PermissionsDispatcher generates for
        // @RuntimePermissions classes, which routes it to the annotated handlers below.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are read, changed and assigned back so that the 0.2 dim behind the
        // dialog takes effect.
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.2f
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyBlockListener)

        val viewClose =  view.findViewById<ImageView>(R.id.viewClose)
        viewClose.setOnClickListener(AudioRecordDismissListener(this))

        val viewBtnStart = view.findViewById<Button>(R.id.viewBtnStart)
        // The tag starts false because nothing is recording yet.
        viewBtnStart.tag = false
        viewBtnStart.setOnClickListener(AudioRecordToggleListener(this, view))

        // Keeps the wave bar idle until a recording starts.
        requireView().findViewById<SmoothProgressBar>(R.id.viewWave).progressiveStop()
    }

    /**
     * 初始化录音配置项
     */
    private fun initMediaRecord() {
        val cacheDir = context?.externalCacheDir
        // With no external cache the method returns before creating a recorder, so the safe calls
        // in startRecord skip prepare and start.
        if (cacheDir == null) {
            Toast.makeText(context, "cacheDir = null", Toast.LENGTH_LONG).show()
            return
        }

        // A plain file already sitting at this path is deleted and replaced by a directory, so the
        // output file can be created inside it.
        val saveDir = File("${cacheDir.path}/exam_acc")
        if (saveDir.exists()) {
            if (!saveDir.isDirectory) {
                saveDir.delete()
                saveDir.mkdirs()
            }
        } else {
            saveDir.mkdirs()
        }

        // For askId 42 this gives exam_acc/42.aac under the external cache directory.
        file = File("${cacheDir.path}/exam_acc/$askId.aac")

        file?.totalSpace


        // The setters follow the order MediaRecorder requires: audio source, then output format,
        // then encoder and output file, all before prepare.
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file?.path)
        }

    }

    /**
     * Runs only once RECORD_AUDIO is granted, when it is called through the permission check
     * generated for this annotation.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun showRecordDialog() {

        startRecord()

    }

    fun startRecord() {

        initMediaRecord()

        // The recorder must be prepared before start is called.
        mediaRecorder?.prepare()
        mediaRecorder?.start()

        //播放波形效果
        startWave()

        //修改录制按钮样式
        view?.findViewById<Button>(R.id.viewBtnStart)?.text = "\u5b8c\u6210\u5f55\u5236"
        view?.findViewById<Button>(R.id.viewBtnStart)?.tag = true

        //开始倒计时
        startTimer()

    }

    /**
     * Both buttons receive the pending request so the chosen one can continue or cancel it.
     * setCancelable(false) leaves the buttons as the only way out.
     */
    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    fun onShowRationale(request: PermissionRequest) {
        AlertDialog.Builder(context!!).apply {
            setTitle("\u8b66\u544a")
            setMessage("\u5f00\u542f\u5f55\u97f3\u6743\u9650\u624d\u53ef\u4ee5\u8fdb\u884c\u8bed\u97f3\u5f55\u5236")
            setCancelable(false)
            setPositiveButton("\u7ee7\u7eed", RecordProceedListener(
                this@AudioRecordFragment,
                request
            ))
            setNegativeButton("\u53d6\u6d88\u5f55\u97f3", RecordCancelListener(
                this@AudioRecordFragment,
                request
            ))
            create().apply {
                setCanceledOnTouchOutside(false)
            }
            show()
        }

    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    fun onPermissionDenied() {
        Toast.makeText(context, "\u8bf7\u540c\u610f\u5f55\u97f3\u6743\u9650\u624d\u53ef\u4ee5\u8fdb\u884c\u8bed\u97f3\u5f55\u5236", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shown after the permission was denied with never-ask-again, when the system will no longer
     * show the prompt.
     */
    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    fun onNeverAskAgain() {
        AlertDialog.Builder(context!!).apply {
            setTitle("\u63d0\u793a")
            setMessage("\u8bf7\u524d\u5f80\u8bbe\u7f6e\u5f00\u542f\u5f53\u524d\u5e94\u7528\u7684\u5f55\u97f3\u6743\u9650")
            setCancelable(false)
            setPositiveButton("\u7ee7\u7eed",
                OpenAppSettingsListener(
                    this
                ))
            setNegativeButton("\u53d6\u6d88\u5f55\u97f3",
                RecordDismissListener(
                    this@AudioRecordFragment
                ))
            create().apply {
                setCanceledOnTouchOutside(false)
            }
            show()
        }
    }

    /**
     * 开启波形效果
     */
    private fun startWave() {
       requireView().findViewById<SmoothProgressBar>(R.id.viewWave).progressiveStart()
    }

    /**
     * 结束波形效果
     */
    private fun stopWave() {
        requireView().findViewById<SmoothProgressBar>(R.id.viewWave).progressiveStop()
    }

    fun stopRecord() {
        // The recorder is stopped and released before the path is handed out below, so the
        // listeners receive a finished file.
        view?.findViewById<Button>(R.id.viewBtnStart)?.tag = false
        view?.findViewById<Button>(R.id.viewBtnStart)?.text = "\u5f00\u59cb\u5f55\u5236"

        //关闭录制
        releaseMediaRecord()
        releaseTimer()
        stopWave()

        //如果停止了录音，则发送事件
        file?.apply {
            // Reached only when initMediaRecord set a file. Otherwise no callback fires and the
            // dialog stays open.
            this@AudioRecordFragment.recordListener?.invoke(path)
            this@AudioRecordFragment.onRecordListener?.onResult(path)
            dismiss()
        }

    }

    private fun releaseTimer() {
        // Clearing the field lets startTimer and onDestroy treat the countdown as gone.
        timer?.cancel()
        timer = null
    }

    /**
     * stop() throws if the recorder never reached a started state, so the exception is swallowed;
     * reset, release and clearing the field run in finally either way, freeing the microphone and
     * letting a later start build a fresh recorder.
     */
    private fun releaseMediaRecord() {
        try {
            mediaRecorder?.stop()
        } catch (e: Exception) {
        } finally {
            mediaRecorder?.reset()
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }

    private fun startTimer() {
        // Cancelling any earlier countdown first keeps at most one running.
        releaseTimer()
        // A totalTime of 600 seconds becomes a 600000 ms countdown that ticks every 1000 ms.
        timer = RecordCountdownTimer(this, (totalTime * 1000).toLong(), 1000L)
        timer?.start()
    }

    fun getStringTime(cnt: Int): String {
        // The input is seconds. 125 gives 125 % 3600 / 60 = 2 and 125 % 60 = 5, formatted as
        // "02:05". The first field wraps each hour, so 3725 also gives "02:05".
        val hour = cnt % 3600 / 60
        val second = cnt % 60
        return String.format(Locale.CHINA, "%02d:%02d", hour, second)
    }

    fun setRecordListener(listener: ((filePath: String) -> Unit)) {
        recordListener = listener
    }

    /**
     * 获取内部存储可用容量
     */
    fun getAvailableInternalMemorySize(context: Context): Long {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        // API 18 added the Long getters, and older releases use the Int ones widened to Long.
        val blockSize: Long = if (Build.VERSION.SDK_INT >= 18) {
            stat.blockSizeLong
        } else {
            stat.blockSize.toLong()
        }
        val availableBlocks: Long = if (Build.VERSION.SDK_INT >= 18) {
            stat.availableBlocksLong
        } else {
            stat.availableBlocks.toLong()
        }
        // Gives the free bytes on the data partition: for example, 1,000,000 available blocks of
        // 4096 bytes give 4,096,000,000.
        return availableBlocks * blockSize
    }

}
