/*
 * Profile screen registered under the router path /user/info. onCreate sets up the toolbar, one
 * reusable AddressChooseDialog, the sex radio group and the save and set-password buttons. It then
 * subscribes to the user, profession and password-set results, and only after that asks
 * UserInfoViewModel to load the local user and profession. Observers and address callbacks receive
 * the activity and work through its public fields: user holds the loaded profile that save edits,
 * and province, city and area hold the chosen area, which refreshAddress displays and save copies.
 */
package com.zallerel.hdf.user.ui.user_info

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.viewmodel.UserInfoViewModel
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.entity.User
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.AddressChooseDialog
import userinfo.callbacks.AddressDialogClickListener
import userinfo.callbacks.PasswordSectionVisibilityObserver
import userinfo.callbacks.ProfessionObserver
import userinfo.callbacks.UserInfoAddressCallback
import userinfo.callbacks.UserInfoAddressSource
import userinfo.callbacks.UserInfoObserver
import userinfo.callbacks.UserInfoViewModelLazy

/**
 * 个人信息：昵称、性别、地区、简介，显示手机号和专业，未设置过密码时可设置密码
 */
@Route(path = "/user/info", extras = 229)
class UserInfoAct : BaseActivityMVVM() {

    /**
     * Null until the user observer sets it; save does nothing while it is null.
     */
    var user: User? = null

    var addressEnabled = true

    /**
     * Built once in onCreate and kept for reuse.
     */
    var addressDialog: AddressChooseDialog? = null

    /**
     * These stay null until a selection is made, and save overwrites only the user's area fields
     * whose entity is non-null.
     */
    var province: AddressEntity? = null
    var city: AddressEntity? = null
    var area: AddressEntity? = null

    private val viewModel: UserInfoViewModel by lazy(UserInfoViewModelLazy(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_act_user_info)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setStatusBarColor(this, toolbar)
        setToolbar(toolbar)

        // Inside apply, plain this is the dialog, so the activity must be named as
        // this@UserInfoAct.
        addressDialog = AddressChooseDialog().apply {
            setProvider(UserInfoAddressSource(this@UserInfoAct))
            setOnSelectListener(UserInfoAddressCallback(this@UserInfoAct))
        }
        findViewById<TextView>(R.id.viewTvAddress).setOnClickListener(AddressDialogClickListener(this))
        // Only mirrors the choice into the label; save reads the gender from the group again.
        findViewById<RadioGroup>(R.id.viewRadioSex).setOnCheckedChangeListener { _, checkedId ->
            findViewById<TextView>(R.id.viewTvSex).text = if (checkedId == R.id.viewRadioMale) "男" else "女"
        }
        findViewById<Button>(R.id.viewBtnSave).setOnClickListener { save() }
        findViewById<Button>(R.id.viewBtnSetPassword).setOnClickListener { setPassword() }

        viewModel.resultUser.observe(this, UserInfoObserver(this))
        viewModel.resultProfession.observe(this, ProfessionObserver(this))
        viewModel.resultPasswordSet.observe(this, PasswordSectionVisibilityObserver(this))
        viewModel.getLocalUser()
        viewModel.getLocalProfessionSubject()
    }

    /**
     * Updates the label only when all three levels are set, joining the three area names with
     * single spaces. A partial selection leaves the old text in place.
     */
    fun refreshAddress() {
        val p = province ?: return
        val c = city ?: return
        val a = area ?: return
        findViewById<TextView>(R.id.viewTvAddress).text = "${p.areaName} ${c.areaName} ${a.areaName}"
    }

    private fun save() {
        // There is nothing to save before the local user has been loaded.
        val u = user ?: return
        val nickname = findViewById<EditText>(R.id.viewEditName).text.toString()
        if (nickname.isEmpty()) {
            toast("请输入昵称")
            return
        }
        // Edits the loaded User object in place before sending it, so the held user carries the
        // new values whatever the request returns.
        u.nickname = nickname
        u.remark = findViewById<EditText>(R.id.viewEditRemark).text.toString()
        // Male maps to 0. Any other id, including -1 when nothing is checked, maps to 1.
        u.gender = if (findViewById<RadioGroup>(R.id.viewRadioSex).checkedRadioButtonId == R.id.viewRadioMale) 0 else 1
        province?.let { u.provinceId = it.id; u.provinceName = it.areaName }
        city?.let { u.cityId = it.id; u.cityName = it.areaName }
        area?.let { u.areaId = it.id; u.areaName = it.areaName }
        viewModel.updateUserInfo(u)
    }

    private fun setPassword() {
        val password = findViewById<EditText>(R.id.viewEditSetPassword).text.toString()
        val confirm = findViewById<EditText>(R.id.viewEditSetPasswordConfirm).text.toString()
        // Only the minimum length is checked here: 5 characters fail and 6 pass. After that the
        // two fields must match exactly.
        if (password.length < 6) {
            toast("请输入6-12位的密码")
            return
        }
        if (password != confirm) {
            toast("两次输入的密码不一致")
            return
        }
        viewModel.setPassword(password)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the status-bar setup made in onCreate.
        releaseStatusBarColor(this)
    }
}
