/*
 * Shows a two-column grid of professions, with header items spanning the full row, and lets the
 * user load and save their profession through a view model. In onCreate the grid is built first,
 * then observers for the update result, the current selection and the list are registered and the
 * confirm button gets its save listener. Only after that are the list and the current selection
 * loaded. The observers and listeners each receive this activity, and they reach the view model
 * through viewMode.
 */
package com.zallerel.hdf.user.ui.choose_profession

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.user.R
import com.zallerel.hdf.user.adapter.ProfessionAdapter
import com.zallerel.hdf.user.viewmodel.ProfessionViewModel
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.utils.releaseStatusBarColor
import com.zallerel.module_public.utils.setStatusBarColor
import profession.choose.ChooseProfessionItemClickListener
import profession.choose.ProfessionListObserver
import profession.choose.ProfessionSaveClickListener
import profession.choose.ProfessionSelectedObserver
import profession.choose.ProfessionUpdateObserver
import profession.choose.ProfessionViewModelProvider
import kotlinx.android.synthetic.main.act_choose_profession.*

/**
 * 更改专业
 */
@Route(path = "/user/profession")
class ChooseProfessionAct : BaseActivityMVVM() {

    // Built on first access, which happens in onCreate, so the provider runs only once the
    // activity exists.
    private val viewModeDelegate by lazy { ProfessionViewModelProvider(this).invoke()  }
    var adapter: ProfessionAdapter? = null
    var professionItemEntity: ProfessionSubjectEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_choose_profession)
        // Colors the status bar for this toolbar; onDestroy undoes it with releaseStatusBarColor.
        setStatusBarColor(this, findViewById(R.id.toolbar))
        setToolbar(findViewById(R.id.toolbar))

        // The adapter is created here, before any observer or data load, so the span lookup's
        // adapter!! has an adapter to read.
        initListView()
        viewMode.getProfessionUpdateResult().observe(this, ProfessionUpdateObserver(this))
        viewMode.getSelectedProfession().observe(this, ProfessionSelectedObserver(this))
        viewBtnConfirm.setOnClickListener(ProfessionSaveClickListener(this))
        viewMode.getProfessionList().observe(this, ProfessionListObserver(this))
        viewMode.loadProfessionList()
        viewMode.loadSelectedProfession()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseStatusBarColor(this)
    }


    fun initListView() {
        val layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        adapter = ProfessionAdapter()
        // Header items (view type 1) span both columns
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                // With a header at position 0, it returns 2 and fills the row, while items at 1
                // and 2 return 1 each and share the next row.
                return if (adapter!!.getItemViewType(i) == 1) 2 else 1
            }
        }
        viewChooseProfessionRecyclerView.adapter = adapter
        viewChooseProfessionRecyclerView.layoutManager = layoutManager
        adapter?.expandAll()
        adapter?.setOnItemClickListener(ChooseProfessionItemClickListener(this))
    }

    // Public so the observers and listeners given this activity can reach the view model.
    val viewMode get() = viewModeDelegate
}
