/*
 * Presents a three-column province, city and area picker as a dialog, filling each column from
 * LiveData that an AddressProvider returns, observed for this fragment's lifecycle. Picking a
 * province clears the lower columns and requests its cities, picking a city requests its areas,
 * and picking an area reports all three picks through selectListener and closes. The adapters read
 * the selected fields to mark chosen rows, so each pick is followed by notifyDataSetChanged.
 * setProvider has to run before onViewCreated, because the province list is requested there and
 * nothing loads while the provider is null.
 */
package com.zallerel.module_public.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.module_public.R
import com.zallerel.module_public.entity.AddressEntity

class AddressChooseDialog : DialogFragment() {

    companion object {
        const val TAG = "AddressChooseDialog"

        // Used by the item-click listeners in app.ui.dialog.listeners: each loads the level below
        // the picked one (the cities of a province, the areas of a city).
        fun loadAreaOf(dialog: AddressChooseDialog, provinceId: Int) = dialog.loadCity(provinceId)

        /**
         * Passes the id to loadArea, so the area column is refilled for that city while the city
         * column stays as it is.
         */
        fun loadCityOf(dialog: AddressChooseDialog, cityId: Int) = dialog.loadArea(cityId)
    }

    /**
     * Current pick at each level; null until chosen, and city and area go back to null whenever a
     * new province is picked.
     */
    var selectedProvince : AddressEntity? = null

    var selectedCity : AddressEntity? = null

    var selectedArea : AddressEntity? = null

    /**
     * Assigned in initListView, so initListener and every load callback must run after it; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var provinceAdapter : BaseQuickAdapter<AddressEntity, BaseViewHolder>
    lateinit var cityAdapter : BaseQuickAdapter<AddressEntity, BaseViewHolder>
    lateinit var areaAdapter : BaseQuickAdapter<AddressEntity, BaseViewHolder>

    /**
     * Each RecyclerView gets its own vertical layout manager and its own empty AddressAdapter
     * before the first load request is made.
     */
    private fun initListView() {
        val llmProvice = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.ViewListProvince)
            .layoutManager = llmProvice
        val llmCity = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.viewListCity)
            .layoutManager = llmCity
        val llmArea = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.viewListArea)
            .layoutManager = llmArea

        provinceAdapter = AddressAdapter()
        cityAdapter = AddressAdapter()
        areaAdapter = AddressAdapter()

        requireView().findViewById<RecyclerView>(R.id.ViewListProvince)
            .adapter = provinceAdapter
        requireView().findViewById<RecyclerView>(R.id.viewListCity)
            .adapter = cityAdapter
        requireView().findViewById<RecyclerView>(R.id.viewListArea)
            .adapter = areaAdapter

        loadProvince()
    }

    private fun initListener() {
        requireView()
            .findViewById<ImageView>(R.id.viewImgClose)
            .setOnClickListener { dismiss() }

        provinceAdapter.setOnItemClickListener { _, _, position ->
            val province = provinceAdapter.getItem(position) ?: return@setOnItemClickListener
            // Choosing a new province clears the previous city and area selections and list
            // contents; the city list fills again when the new city data arrives.
            selectedProvince = province
            selectedCity = null
            selectedArea = null
            cityAdapter.setNewData(arrayListOf())
            areaAdapter.setNewData(arrayListOf())
            provinceAdapter.notifyDataSetChanged()
            // The province's areaId is the key passed as provinceId to getCities.
            loadCity(province.areaId)
        }

        cityAdapter.setOnItemClickListener { _, _, position ->
            val city = cityAdapter.getItem(position) ?: return@setOnItemClickListener
            // A new city pick leaves the earlier area pick and area list in place until the new
            // areas arrive.
            selectedCity = city
            cityAdapter.notifyDataSetChanged()
            loadArea(city.areaId)
        }

        areaAdapter.setOnItemClickListener { _, _, position ->
            val area = areaAdapter.getItem(position) ?: return@setOnItemClickListener
            selectedArea = area
            areaAdapter.notifyDataSetChanged()
            val province = selectedProvince
            val city = selectedCity
            // The listener fires only when a province and a city are both set, but the dialog is
            // dismissed in every case.
            if (province != null && city != null) {
                selectListener?.invoke(province, city, area)
            }
            dismiss()
        }
    }

    private fun loadProvince() {
        // observe adds an observer owned by this fragment, and every emitted list replaces the
        // whole province column.
        provider?.getProvinces()?.observe(this, Observer { provinceAdapter.setNewData(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.frag_dialog_address_choose,container,false)

    /**
     * Runs in onStart, when the dialog window exists, making its background transparent and sizing
     * it to wrap its content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListView()
        initListener()
    }

    inner class AddressAdapter
        : BaseQuickAdapter<AddressEntity,BaseViewHolder>(R.layout.item_address, arrayListOf()){

        override fun convert(helper: BaseViewHolder, item: AddressEntity) {
            helper.itemView.findViewById<TextView>(R.id.viewTitle).text = item.areaName
            // A row is enabled only when its entity equals, by ==, one of the three current picks;
            // every other row is disabled.
            helper.itemView.findViewById<TextView>(R.id.viewTitle)
                .isEnabled = selectedProvince == item || selectedCity == item || selectedArea == item
        }

    }

    /**
     * Null until setProvider is called; the safe calls in the load methods make every load a no-op
     * while it is unset.
     */
    private var provider : AddressProvider? = null

    fun setProvider(provider : AddressProvider) {
        this.provider = provider
    }

    /**
     * Public, so it can be assigned directly or through setOnSelectListener; while null, an area
     * pick only dismisses.
     */
    var selectListener : ((province: AddressEntity, city: AddressEntity, area: AddressEntity) -> Unit)? = null

    fun setOnSelectListener(listener : (province: AddressEntity, city: AddressEntity, area: AddressEntity) -> Unit) {
        this.selectListener = listener
    }

    private fun loadCity(provinceId : Int) {
        // Like loadProvince, replaces the whole city column with each emitted list.
        provider?.getCities(provinceId)?.observe(this, Observer { cityAdapter.setNewData(it) })
    }

    private fun loadArea(cityId: Int) {
        // Replaces the whole area column with each list emitted for the given city id.
        provider?.getAreas(cityId)?.observe(this, Observer { areaAdapter.setNewData(it) })
    }

    /**
     * Supplies each column's data: cities are looked up by the chosen province's areaId and areas
     * by the chosen city's areaId.
     */
    interface AddressProvider {

        fun getProvinces() : LiveData<List<AddressEntity>>

        fun getCities(provinceId:Int) : LiveData<List<AddressEntity>>

        fun getAreas(cityId:Int) : LiveData<List<AddressEntity>>

    }

}
