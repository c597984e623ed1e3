/*
 * Lets the user add a new delivery address or edit an existing one, depending on whether the
 * intent carries a Location under DATA. In edit mode the form is prefilled and a delete menu item
 * appears. Province, city and area are kept in fields, filled either from the existing Location or
 * from AddressChooseDialog. The commit button runs checkData, builds a Location and passes it to
 * the presenter's update or add call. The presenter reports back through showSuccess or showError,
 * and success closes the screen once the user confirms.
 */
package com.zallerel.hdf.me.ui.address

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import address.location.ui.LocationPresenter
import address.location.ui.LocationPresenterImpl
import address.location.ui.LocationView
import cn.torlaro.module_arch.architecture.mvp.BaseActivityMvp
import cn.torlaro.module_arch.extend.toast
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.me.R
import com.zallerel.hdf.me.entity.Location
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.module_service.IUserService
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import com.zallerel.module_public.widget.AddressChooseDialog
import com.blankj.utilcode.util.RegexUtils
import kotlinx.android.synthetic.main.activity_edit_location.*

class EditLocationActivity : BaseActivityMvp<LocationView, LocationPresenter>(), LocationView {
    companion object {
        /**
         * Intent key for the Parcelable Location; when it is absent the screen is in add mode.
         */
        const val DATA = "data"
    }

    // Set once in onCreate; null means add mode, and it also decides whether the delete menu item
    // is inflated.
    var location: Location? = null
    // Province, city and area are all required by checkData; they are set by handleData or by the
    // dialog's select listener.
    var province: AddressEntity? = null
    var city: AddressEntity? = null
    var area: AddressEntity? = null
    var addressChooseDialog: AddressChooseDialog? = null

    // -1 when no user is logged in
    val userId: Long =
        ARouter.getInstance().navigation(IUserService::class.java).getUser()?.id ?: -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_location)
        setToolbar(toolbar);
        setStatusBarColor(toolbar)

        // Read before handleData and before the options menu is created, since both depend on it.
        location = intent.getParcelableExtra(DATA)
        if (location == null) {
            supportActionBar?.title = getString(R.string.add_address)
        } else {
            supportActionBar?.title = getString(R.string.edit_address)
            handleData()
        }


        viewCommitBtn.setOnClickListener {
            if (!checkData()) return@setOnClickListener
            // The edit branch copies id, userId, postCode and telephone from the original, so
            // fields not on the form are kept. checkData has already required province, city and
            // area, so the -1 and "" fallbacks below are not reached here.
            location?.let {
                val newLocation = Location(
                    id = it.id,
                    userId = it.userId,
                    receiver = viewUserName.text.toString(),
                    provinceId = province?.areaId ?: -1,
                    provinceStr = province?.areaName ?: "",
                    cityId = city?.areaId ?: -1,
                    cityStr = city?.areaName ?: "",
                    townId = area?.areaId ?: -1,
                    townStr = area?.areaName ?: "",
                    address = viewAddress.text.toString(),
                    postCode = it.postCode,
                    mobile = viewPhone.text.toString(),
                    telephone = it.telephone,
                    isFirst = if (viewIsDefault.isChecked) 1 else 0
                )
                presenter?.updateLocation(newLocation)
            } ?: let {
                // A new address gets id -1 and this activity's userId, which is also -1 when no
                // user is logged in; postCode and telephone are empty.
                val newLocation = Location(
                    id = -1,
                    userId = userId,
                    receiver = viewUserName.text.toString(),
                    provinceId = province?.areaId ?: -1,
                    provinceStr = province?.areaName ?: "",
                    cityId = city?.areaId ?: -1,
                    cityStr = city?.areaName ?: "",
                    townId = area?.areaId ?: -1,
                    townStr = area?.areaName ?: "",
                    address = viewAddress.text.toString(),
                    postCode = "",
                    mobile = viewPhone.text.toString(),
                    telephone = "",
                    isFirst = if (viewIsDefault.isChecked) 1 else 0
                )
                presenter?.addLocation(newLocation)
            }
        }
        viewCountryLayout.setOnClickListener {
            // The dialog exists only after initDialog runs at the end of onCreate; the visibility
            // check keeps an open dialog from being shown a second time.
            addressChooseDialog?.let {
                if (!it.isVisible) {
                    it.showNow(
                        supportFragmentManager,
                        AddressChooseDialog.TAG
                    )
                }
            }
        }

        initDialog()
    }

    override fun initPresenter(): LocationPresenter = LocationPresenterImpl()


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Delete is offered only in edit mode, using the shared text menu item with a new title.
        if (location != null) {
            menuInflater.inflate(R.menu.me_text_menu, menu)
            menu?.findItem(R.id.me_action_text)?.title = getString(R.string.delete_address)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.me_action_text) {
            // The item is only inflated when location is non-null, so this always reaches
            // deleteLocation when tapped.
            location?.let { presenter?.deleteLocation(it) }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Checks run in order and stop at the first failure, so only one toast is shown per tap.
    fun checkData(): Boolean {
        if (viewUserName.text.isNullOrEmpty()) {
            toast(this, getString(R.string.address_name_error))
            return false
        }
        // The non-short-circuit `or` still calls RegexUtils.isMobileExact when the text is empty,
        // so it gets an empty string there.
        if (viewPhone.text.isNullOrEmpty() or !RegexUtils.isMobileExact(viewPhone.text.toString())) {
            toast(this, getString(R.string.phone_error))
            return false
        }
        // A non-empty label alone does not pass; all three region entities must also be set.
        if (viewCounty.text.isNullOrEmpty() || province == null || city == null || area == null) {
            toast(this, getString(R.string.area_error))
            return false
        }
        if (viewAddress.text.isNullOrEmpty()) {
            toast(this, getString(R.string.address_error))
            return false
        }
        return true
    }

    private fun initDialog() {
        addressChooseDialog = AddressChooseDialog()
        addressChooseDialog?.setProvider(address.location.ui.AddressProvider(this))


        // Stores the chosen regions, refreshes the label and closes the dialog if it is still
        // showing.
        addressChooseDialog?.setOnSelectListener { selectedProvince, selectedCity, selectedArea ->
            province = selectedProvince
            city = selectedCity
            area = selectedArea
            setAddressText()
            addressChooseDialog?.let {
                if (it.isVisible) {
                    it.dismiss();
                }
            }
        }
    }


    fun setAddressText() {
        // Names are joined with single spaces, for example "A B C", while handleData joins the
        // stored names with no separator.
        viewCounty.text = "${province?.areaName} ${city?.areaName} ${area?.areaName}"
    }

    override fun onDestroy() {
        // The reference is cleared only when the dialog was visible and got dismissed.
        if (addressChooseDialog != null && addressChooseDialog?.isVisible == true) {
            addressChooseDialog?.dismiss()
            addressChooseDialog = null
        }
        releaseStatusBarColor(this)
        super.onDestroy()
    }


    override fun showLocations(location: List<Location>) {

    }

    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        // Closes the sweetDialog after the base class has handled the error.
        sweetDialog?.dismissWithAnimation()
    }

    override fun showSuccess(message: String) {
        showSuccessMessage(message)
        // The activity finishes only when the user taps confirm on the success dialog, not when
        // the message first appears.
        sweetDialog?.setConfirmClickListener { finish() }
    }

    private fun handleData() {
        if (location != null) {
            viewUserName.setText(location?.receiver ?: "")
            viewPhone.setText(location?.mobile ?: "")
            viewCounty.text =
                "${location?.provinceStr}${location?.cityStr}${location?.townStr}"
            viewAddress.setText(location?.address ?: "")
            viewIsDefault.isChecked = location?.isFirst == 1
            // location is non-null inside this check. The region entities are rebuilt from the
            // stored ids and names with 0 for the other two arguments, so an unchanged edit passes
            // checkData and resends the same ids.
            province = AddressEntity(location!!.provinceId, 0, location!!.provinceStr, 0)
            city = AddressEntity(location!!.cityId, 0, location!!.cityStr, 0)
            area = AddressEntity(location!!.townId, 0, location!!.townStr, 0)
        }
    }
}
