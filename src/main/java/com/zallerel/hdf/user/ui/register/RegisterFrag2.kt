/*
 * Second registration step. The phone and verification code arrive as fragment arguments, the user
 * picks a type from a string-array dialog and an area from AddressChooseDialog, and createAccount
 * validates the form before passing everything to Register2ViewModel.commitUserInfo. Picker
 * results reach the fragment through the public fields userType, provinceId, cityId and areaId,
 * which the outside listener objects can set and createAccount then reads. The commit result is
 * observed with the view lifecycle through Register2ResultObserver.
 */
package com.zallerel.hdf.user.ui.register

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.viewmodel.Register2ViewModel
import com.zallerel.module_public.widget.AddressChooseDialog
import register.callbacks.AddressProvider
import register.callbacks.NoOpCheckedListener
import register.callbacks.OpenAgreementLinkClickListener
import register.callbacks.Register2FirstClickListener
import register.callbacks.Register2NextClickListener
import register.callbacks.Register2ResultObserver
import register.callbacks.Register2SecondClickListener
import register.callbacks.RegisterAddressCallback
import register.callbacks.RegisterTypeClickListener
import register.callbacks.RegisterViewModelLazy

/**
 * 注册第二步：姓名、类型、地区、密码，创建账号后用手机号和密码登录
 */
class RegisterFrag2 : BaseFragmentMVVM() {

    /**
     * Filled from the arguments in onViewCreated; it stays empty when none were passed.
     */
    var phone: String = ""
    private var verifyCode: String = ""

    /**
     * Zero means no area has been picked yet. createAccount rejects an areaId of 0 or less, while
     * provinceId and cityId are passed on as they are.
     */
    var provinceId = 0
    var cityId = 0
    var areaId = 0

    //用户类型 01..04，对应 typeList
    var userType: String = ""

    /**
     * Read from resources on first use, so the fragment must be attached by then. The type dialog
     * lists these entries in this order.
     */
    val typeList: Array<String> by lazy { resources.getStringArray(R.array.user_register_type) }

    private val viewModel: Register2ViewModel by lazy(RegisterViewModelLazy(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.user_frag_register2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys fall back to empty strings rather than null.
        arguments?.apply {
            phone = getString("phone") ?: ""
            verifyCode = getString("verifyCode") ?: ""
        }
        view.findViewById<TextView>(R.id.viewTvType).setOnClickListener(Register2FirstClickListener(this))
        view.findViewById<TextView>(R.id.viewTvAddress).setOnClickListener(Register2SecondClickListener(this))
        view.findViewById<Button>(R.id.viewBtnRegister).setOnClickListener(Register2NextClickListener(this))
        view.findViewById<CheckBox>(R.id.viewCheckBoxProtocol).setOnCheckedChangeListener(NoOpCheckedListener)
        view.findViewById<TextView>(R.id.viewTvProtocol).setOnClickListener(OpenAgreementLinkClickListener)
        viewModel.resultCommit.observe(viewLifecycleOwner, Register2ResultObserver(this))
    }

    /**
     * Shows typeList as a plain list. The tapped index goes to RegisterTypeClickListener, which
     * holds this fragment.
     */
    fun openGradePicker() {
        AlertDialog.Builder(requireContext())
            .setTitle("请选择类型")
            .setItems(typeList, RegisterTypeClickListener(this))
            .show()
    }

    /**
     * Builds a new dialog on each call and shows it with the child fragment manager, so the dialog
     * belongs to this fragment. The provider and the select listener both receive the fragment.
     */
    fun openAreaPicker() {
        val dialog = AddressChooseDialog()
        dialog.setProvider(AddressProvider(this))
        dialog.setOnSelectListener(RegisterAddressCallback(this))
        dialog.show(childFragmentManager, AddressChooseDialog.TAG)
    }

    fun createAccount() {
        val view = requireView()
        val userName = view.findViewById<EditText>(R.id.viewEditUserName).text.toString()
        val password = view.findViewById<EditText>(R.id.viewEditPassword).text.toString()
        val confirmPwd = view.findViewById<EditText>(R.id.viewEditConfirmPassword).text.toString()
        // Checks run in order and only the first failure shows a toast: name, then type, then
        // area, then password length. For example, with a name and a type but areaId 0, the area
        // prompt appears even if the password is also short. password and confirmPwd are both
        // passed to commitUserInfo.
        when {
            userName.isEmpty() -> context?.toast("请输入姓名")
            userType.isEmpty() -> context?.toast("请选择类型")
            areaId <= 0 -> context?.toast("请选择省市区")
            password.length < 6 -> context?.toast("请输入6-12位的密码")
            else -> viewModel.commitUserInfo(phone, verifyCode, userName, userType,
                provinceId, cityId, areaId, password, confirmPwd)
        }
    }
}
