/*
 * A bottom-sheet dialog that lists purchasable plan items in a two-column grid and lets the user
 * pick one plus a payment method before confirming an order. Items enter through show(), which
 * stores them with setData before the dialog is displayed, and onViewCreated then builds the grid
 * and wires every click handler. The choice lives in selectPosition and payType, which are
 * internal so the listener classes handed this dialog can reach them. The adapter reads
 * selectPosition to decide which row is checked, and two separate callback slots, a lambda and an
 * interface, hold the receivers of the final choice.
 */
package com.zallerel.hdf.exam.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exam.listeners.ExamMenuAlipayClickListener
import app.exam.listeners.ExamMenuBalanceClickListener
import app.exam.listeners.ExamMenuOrderConfirmListener
import app.exam.listeners.ExamMenuOrderItemClickListener
import app.exam.listeners.ExamMenuWeChatClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zallerel.hdf.exam.R
import com.zallerel.hdf.exam.entity.QuestionMenuPayResult
import kotlinx.android.synthetic.main.exam_dialog_menu_pay.*
import kotlinx.android.synthetic.main.exam_item_menu_pay.view.*

class ExamMenuOrderFragmentDialog : BottomSheetDialogFragment() {

    // Null until setData is called.
    private var payItems: List<QuestionMenuPayResult>? = null
    // Pay type in effect before any payment row is clicked.
    internal var payType: String = "WEIXIN"
    // Setting this slot leaves onItemSelectListener untouched, so both may be set at once.
    internal var listener: ((Int, String) -> Unit)? = null
    internal var onItemSelectListener: OnItemSelectListener? = null
    // Index of the checked grid row; starting at 0 means the first item is checked when the list
    // first appears.
    internal var selectPosition: Int = 0


    interface OnItemSelectListener {
        fun onItemSelected(position: Int, payType: String)
    }

    fun setOnItemSelectListener(listener: ((Int, String) -> Unit)) {
        this.listener = listener
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.onItemSelectListener = listener
    }

    // initListView reads payItems only once, in onViewCreated, so this must run before the view
    // exists; show() does that for callers.
    internal fun setData(payItem: List<QuestionMenuPayResult>) {
        this.payItems = payItem
    }


    private fun initListView() {
        val recyclerBankList =
                viewRecycler
        // Two columns, so items fill rows left to right, two per row.
        recyclerBankList.layoutManager =
                GridLayoutManager(
                        context, 2, RecyclerView.VERTICAL,
                        false
                )
        val mListAdapter =
                object : BaseQuickAdapter<QuestionMenuPayResult, BaseViewHolder>
                (R.layout.exam_item_menu_pay, payItems) {
                    override fun convert(holder: BaseViewHolder, item: QuestionMenuPayResult) {
                        val itemView = holder.itemView
                        // For example, payType "VIP" with days 30 shows as "VIP(30天)".
                        itemView.viewCheck.text = "${item.payType}(${item.days}天)"
                        itemView.viewTvPrice.text = item.currentPrice
                        // The check state is recomputed on every bind, so a new selectPosition
                        // only shows once rows are rebound.
                        itemView.viewCheck.isChecked = selectPosition == holder.adapterPosition
                    }
                }
        viewRecycler.adapter = mListAdapter

        // The item-click handler gets both this dialog and the adapter, so it can reach
        // selectPosition and the rows.
        mListAdapter.setOnItemClickListener(ExamMenuOrderItemClickListener(this, mListAdapter))

    }

    // Each payment row checks its own box and unchecks the other two.
    private fun initListener() {
        viewLayoutAliPay.setOnClickListener(ExamMenuAlipayClickListener(this))
        viewLayoutWeChatPay.setOnClickListener(ExamMenuWeChatClickListener(this))


        viewLayoutBalance.setOnClickListener(ExamMenuBalanceClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog window is created, or the style is
        // not applied.
        setStyle(
                DialogFragment.STYLE_NO_TITLE,
                R.style.bottomSheetDayNight
        )  //底部弹出对话框

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // 填充布局
        return inflater.inflate(R.layout.exam_dialog_menu_pay, container, false)
    }

    // Synthetic view lookups need the view returned by onCreateView, so all wiring happens here
    // rather than in onCreate.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reports the current row and pay type, then closes the dialog.
        viewCreateOrder.setOnClickListener(ExamMenuOrderConfirmListener(this))

        initListView()
        initListener()
    }

    companion object {
        /**
         * DialogFragment.show only commits a transaction, so listeners set on the returned dialog
         * right away are in place before its view is built.
         */
        fun show(fragmentManager: FragmentManager, payItem: List<QuestionMenuPayResult>)
                : ExamMenuOrderFragmentDialog {
            val dialog = ExamMenuOrderFragmentDialog()
            dialog.setData(payItem)
            dialog.show(fragmentManager, "pay")
            return dialog
        }
    }
}
