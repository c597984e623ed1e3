/*
 * Second step of training enrolment. It holds the profession and hospital ids chosen in the first
 * step and a commit callback set by the host. The commit button gets a CommitClickListener holding
 * this fragment, and that listener can reach the ids, the callback and checkDataOf through the
 * public accessors. checkDataOf is the gate that reports the first invalid field.
 */
package com.zallerel.hdf.service.ui.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.school.view.CommitClickListener
import cn.torlaro.module_arch.extend.toast
import com.blankj.utilcode.util.RegexUtils
import com.zallerel.hdf.service.R
import com.zallerel.hdf.service.entity.TrainingUserInfo
import kotlinx.android.synthetic.main.service_frag_commit_school.*

/**
 * 规培第二步：填个人信息（性别、姓名、身份证号、手机号、邮箱、QQ），连同上一步选的专业与医院提交
 */
class CommitSchoolFragment : Fragment() {
    // Both ids stay null until setProfessionIdAndSchoolId is called, so getters can return null.
    private var professionId: String? = null
    private var schoolId: String? = null
    // Receives the filled-in TrainingUserInfo; it is null if the host never set it.
    private var commitListener: ((TrainingUserInfo) -> Unit)? = null

    companion object {
        fun newInstance() = CommitSchoolFragment()
    }

    fun setProfessionIdAndSchoolId(professionId: String, schoolId: String) {
        this.professionId = professionId
        this.schoolId = schoolId
    }

    fun getProfessionId() = professionId

    fun getSchoolId() = schoolId

    fun setOnCommitListener(listener: (TrainingUserInfo) -> Unit) {
        commitListener = listener
    }

    fun getCommitListener() = commitListener

    /** 姓名不能为空、手机号须正确，否则提示并返回 false */
    fun checkDataOf(): Boolean {
        // Checks run in order, so only the first failure is reported: an empty name shows the name
        // prompt even if the phone number is also wrong.
        val message = when {
            viewUserName.text.isNullOrEmpty() -> R.string.please_enter_name
            // RegexUtils.isMobileExact decides whether the phone text counts as a valid mobile
            // number.
            !RegexUtils.isMobileExact(viewPhone.text) -> R.string.please_enter_right_phone
            else -> return true
        }
        // If the fragment is detached, activity is null and no toast appears, but the method still
        // returns false.
        activity?.toast(getString(message))
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.service_frag_commit_school, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCommit.setOnClickListener(CommitClickListener(this))
    }
}
