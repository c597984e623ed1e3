/*
 * Shows MovableFightEntity rows in a vertical RecyclerView through FightAdapter and reports the
 * row the user picks. newInstance stores the list in the arguments, and onViewCreated copies it
 * into fightList. It then builds the adapter and fills it, in that order, because handleData needs
 * the adapter to exist. Tapping a row or its state button passes that entity to listener and
 * dismisses the dialog.
 */
package com.zallerel.hdf.movable.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.MovableFightEntity
import kotlinx.android.synthetic.main.fight_dialog.*

class FightDialogFrag : DialogFragment() {

    private var adapter: FightAdapter? = null

    private val fightList by lazy {
        mutableListOf<MovableFightEntity>()
    }

    // Set through setFightListener; while it is null, a pick only dismisses the dialog.
    internal var listener: ((MovableFightEntity) -> Unit)? = null

    companion object {
        fun newInstance(fightList: List<MovableFightEntity>): FightDialogFrag {
            val frag = FightDialogFrag()
            // Read back in onViewCreated with getParcelableArray under the same key.
            frag.arguments = bundleOf("data" to fightList.toTypedArray())
            return frag
        }
    }

    private fun handleData() {
        adapter?.setNewData(fightList)
    }

    private fun initListView() {
        adapter = FightAdapter()
        viewListFight.apply {
            // context!! throws if the fragment is not attached.
            layoutManager = LinearLayoutManager(this@FightDialogFrag.context!!, RecyclerView.VERTICAL, false)
            adapter = this@FightDialogFrag.adapter
        }
        // The position indexes fightList, the same list handed to setNewData, so clicked rows map
        // to the right entity.
        adapter?.setOnItemChildClickListener { _, _, position ->
            listener?.invoke(fightList[position])
            dismiss()
        }
        adapter?.setOnItemClickListener { _, _, position ->
            listener?.invoke(fightList[position])
            dismiss()
        }
        viewImgClose.setOnClickListener { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fight_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give null, and filterIsInstance drops any element of another type, so
        // fightList ends up empty instead of failing.
        val list =
            arguments?.getParcelableArray("data")?.filterIsInstance<MovableFightEntity>()
        fightList.addAll(list?.toMutableList() ?: listOf())
        initListView()
        handleData()
    }

    fun setFightListener(listener: (MovableFightEntity) -> Unit) {
        this.listener = listener
    }
}
