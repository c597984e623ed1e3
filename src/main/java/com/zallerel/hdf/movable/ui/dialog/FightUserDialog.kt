/*
 * Shows the users attached to one MovableFightEntity in a horizontal list and offers a button that
 * passes that entity to a caller's callback. newInstance stores the entity in the arguments, and
 * onViewCreated reads it back, closing with a toast if it is missing. Setup then observes the view
 * model's list and errors, builds the adapter, and asks the view model to load users by the
 * entity's spellOrderNumber.
 */
package com.zallerel.hdf.movable.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.extend.toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.MovableFightEntity
import com.zallerel.hdf.movable.viewmodel.FightDetailViewModel

import de.hdodenhof.circleimageview.CircleImageView
import movable.fight.listeners.FightUserListObserver

import kotlinx.android.synthetic.main.movable_frag_dialog_fight_user.*

class FightUserDialog : DialogFragment() {

    companion object {
        /**
         * The entity goes into the arguments bundle so it survives fragment re-creation, and
         * onViewCreated reads it back with the same "data" key.
         */
        fun newInstance(fightList: MovableFightEntity): FightUserDialog {
            val fightUserDialog = FightUserDialog()
            fightUserDialog.arguments = bundleOf("data" to fightList)
            return fightUserDialog
        }
    }

    private lateinit var viewModel: FightDetailViewModel
    var adapter: BaseQuickAdapter<MovableFightEntity, BaseViewHolder>? = null
    var fightEntity: MovableFightEntity? = null

    // Stays null unless setFightListener is called, in which case the button only dismisses. Being
    // a plain field, it is not restored after re-creation.
    var listener: ((MovableFightEntity) -> Unit)? = null

    fun setFightListener(listener: (MovableFightEntity) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the title bar and uses the device default light dialog theme with a minimum width.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.movable_frag_dialog_fight_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the dialog.
        viewModel = ViewModelProviders.of(this).get(FightDetailViewModel::class.java)
        fightEntity = arguments?.getParcelable<MovableFightEntity>("data")
        // Ending setup here means the later non-null assertion on fightEntity cannot fail.
        if (null == fightEntity) {
            context?.toast("拼团信息有误")
            dismiss()
            return
        }

        viewModel.getFightUserList().observe(this, FightUserListObserver<Any>(this))
        viewModel.resultError.observe(this, Observer { context?.toast(it) })

        this@FightUserDialog.viewImageClose.setOnClickListener { dismiss() }

        initListView()

        this@FightUserDialog.viewBtnFight.setOnClickListener {
            // The callback runs before dismiss and receives the same entity passed to newInstance.
            fightEntity?.let { listener?.invoke(it) }
            dismiss()
        }

        this@FightUserDialog.viewTvFightName.text = "参与 ${fightEntity?.userName} 的拼单"
        viewModel.loadFightUserList(fightEntity!!.spellOrderNumber)
    }

    private fun initListView() {
        // context!! relies on the fragment being attached, which holds during onViewCreated.
        this@FightUserDialog.viewListFightUser.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)

        // The list starts empty, and each row binds the avatar, name and master badge from one
        // entity.
        adapter = object :BaseQuickAdapter<MovableFightEntity, BaseViewHolder>(R.layout.movable_item_fight_user, mutableListOf()){
            override fun convert(helper: BaseViewHolder, item: MovableFightEntity) {
                val ivImg =  helper.itemView.findViewById<CircleImageView>(R.id.viewImgAvatar)
                ivImg.loadAsImg(url = "https://static.example${item.userAvatar ?: ""}",
                        defHolder = R.drawable.module_imgload_logo, defError = R.drawable.module_imgload_logo)
                val spellUserName = helper.itemView.findViewById<TextView>(R.id.viewTvUserName)
                spellUserName.text = item.userName
                // Visibility is set on both branches because recycled rows keep the state of the
                // row they showed before.
                if (item.isSpellMaster() == 1) {
                    helper.itemView.findViewById<TextView>(R.id.viewTvMaster).visibility = View.VISIBLE
                } else {
                    helper.itemView.findViewById<TextView>(R.id.viewTvMaster).visibility = View.GONE
                }

                // An empty slot gets a placeholder avatar and name
                if(item.fightNum == -1){
                    // This runs after the normal binding, so it overwrites the avatar and name
                    // already set for that row.
                    ivImg.loadAsImg(R.drawable.movable_icon_null, R.drawable.movable_icon_null, R.drawable.movable_icon_null)
                    spellUserName.text = "？"
                }
            }
        }

        this@FightUserDialog.viewListFightUser.adapter = adapter

    }

}
