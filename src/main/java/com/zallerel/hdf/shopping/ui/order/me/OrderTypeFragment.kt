/*
 * Lists the current user's orders for one state string in a swipe-to-refresh RecyclerView, acting
 * as the view side of an OrderPresenter. The state comes from the bundle built by newInstance and
 * is read in onCreate; it is sent with the lazily resolved user id on every page-1 request. Every
 * resume and every swipe reloads page 1. Results return through showOrderList, which resets or
 * appends rows and sets load-more state from the page info, or through showError, which stops the
 * spinner. Row clicks, child-button clicks and load-more are handed to listener objects that
 * receive this fragment.
 */
package com.zallerel.hdf.shopping.ui.order.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.shopping.order.presenter.CurrentUserIdProvider
import app.shopping.order.presenter.OrderDetailItemClickListener
import app.shopping.order.presenter.OrderLoadMoreListener
import app.shopping.order.presenter.OrderPresenter
import app.shopping.order.presenter.OrderPresenterImpl
import app.shopping.order.presenter.OrderTypeItemClickListener
import app.shopping.order.presenter.OrderView
import cn.torlaro.common_imgload.extend.loadAsImg
import cn.torlaro.module_arch.architecture.mvp.BaseLazyFragmentMvp
import cn.torlaro.module_arch.extend.toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.ShoppingOrderDetail
import com.zallerel.hdf.shopping.entity.ShoppingOrderList
import kotlinx.android.synthetic.main.shopping_fragment_my_order.*
import kotlinx.android.synthetic.main.shopping_item_order_list.view.*
import java.math.BigDecimal
import java.math.RoundingMode

class OrderTypeFragment : BaseLazyFragmentMvp<OrderView, OrderPresenter>() , OrderView,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the most recent ShoppingOrderList passed to showOrderList, whether it was a first page
     * or an appended one.
     */
    var videoOrderList: ShoppingOrderList? = null
    var adapter: BaseQuickAdapter<ShoppingOrderDetail, BaseViewHolder>? = null
    /**
     * Stays empty until onCreate reads the argument; onRefresh sends it unchanged, so a fragment
     * created without newInstance requests with "".
     */
    var state: String = ""

    companion object {
        /**
         * Use this instead of the constructor so the state survives recreation through the
         * arguments bundle.
         */
        fun newInstance(state: String): OrderTypeFragment {
            val fragment = OrderTypeFragment()
            val bundle = Bundle()
            bundle.putString("state", state)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The delegate is kept as a field so the provider runs only on the first read of userId, and
     * the value is then reused by every later refresh.
     */
    private val userIdDelegate = lazy(CurrentUserIdProvider::invoke)
    val userId: Long by userIdDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The "" default covers a bundle without the key, so state is never null.
            state = this.getString("state", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.shopping_fragment_my_order, container, false)
    }

    /**
     * Builds the adapter once per view and wires refresh, item, child and load-more listeners;
     * onResume then calls lazyLoadData to fill it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewSwipeRefresh.setOnRefreshListener(this)
        viewGoodsListView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val goods = ArrayList<ShoppingOrderDetail>()
        adapter = object :
            BaseQuickAdapter<ShoppingOrderDetail, BaseViewHolder>(R.layout.shopping_item_order_list, goods) {
            // Rows are recycled, so every visibility, text and background touched here must be set
            // for each item or it keeps the previous row's value.
            override fun convert(helper: BaseViewHolder, item: ShoppingOrderDetail) {
                val container = helper.itemView
                container.viewOrderNo.text = item.orderNo
                container.viewPayPrice.text = "￥" + item.realPrice
                container.viewOrderDate.text = item.createTime + getString(R.string.create_order)
                // Hidden by default and shown again only in the INIT branch, so only unpaid orders
                // offer cancel.
                container.viewBtnCancel.visibility = View.GONE
                when (item.orderState) {
                    "INIT" -> {      //未支付
                        container.textView21.visibility = View.VISIBLE
                        container.viewPayPrice.visibility = View.VISIBLE
                        container.viewBtnState.visibility = View.VISIBLE
                        container.viewBtnState.text = getString(R.string.video_to_pay)
                        container.viewBtnState.setTextColor(
                            ContextCompat.getColor(
                                container.context,
                                android.R.color.white
                            )
                        )
                        container.viewBtnState.setBackgroundResource(
                            R.drawable.
                            shopping_btn_radius_background_red
                        )
                        container.viewBtnCancel.visibility = View.VISIBLE
                        // Registers the cancel button for the adapter's child-click listener,
                        // which OrderTypeItemClickListener receives.
                        helper.addOnClickListener(R.id.viewBtnCancel)
                    }
                    "SUCCESS" -> {  //已支付
                        container.textView21.visibility = View.VISIBLE
                        container.viewPayPrice.visibility = View.VISIBLE
                        container.viewBtnState.visibility = View.VISIBLE
                        container.viewBtnState.text = getString(R.string.order_success)
                        container.viewBtnState.setTextColor(
                            ContextCompat.getColor(
                                container.context,
                                R.color.color_gray_acac
                            )
                        )
                        container.viewBtnState.background = null
                    }
                    "REFUND" -> {  //已退款
                        container.textView21.visibility = View.VISIBLE
                        container.viewPayPrice.visibility = View.VISIBLE
                        container.viewBtnState.visibility = View.VISIBLE
                        container.viewBtnState.text = getString(R.string.order_refund)
                        container.viewBtnState.setTextColor(
                            ContextCompat.getColor(
                                container.context,
                                R.color.color_gray_acac
                            )
                        )
                        container.viewBtnState.background = null
                    }
                    "CANCEL" -> {  //已取消
                        container.textView21.visibility = View.VISIBLE
                        container.viewPayPrice.visibility = View.VISIBLE
                        container.viewBtnState.visibility = View.VISIBLE
                        container.viewBtnState.text = getString(R.string.order_cancel)
                        container.viewBtnState.setTextColor(
                            ContextCompat.getColor(
                                container.context,
                                R.color.color_gray_acac
                            )
                        )
                        container.viewBtnState.background = null
                    }
                }
                // Runs after the state branch and overrides it: FREE orders hide the price label,
                // price and state button whatever their orderState, while other pay types force
                // all three visible again.
                if (item.payType == "FREE") {
                    container.textView21.visibility = View.GONE
                    container.viewPayPrice.visibility = View.GONE
                    container.viewBtnState.visibility = View.GONE
                    container.viewBtnState.text = getString(R.string.video_to_pay)
                    container.viewBtnState.setTextColor(
                        ContextCompat.getColor(
                            container.context,
                            R.color.color_gray_acac
                        )
                    )
                    container.viewOrderDate.text = item.createTime + "创建"
                    container.viewBtnState.setBackgroundResource(
                        R.drawable.
                        shopping_btn_radius_background_red
                    )
                } else {
                    container.textView21.visibility = View.VISIBLE
                    container.viewPayPrice.visibility = View.VISIBLE
                    container.viewBtnState.visibility = View.VISIBLE
                }
                // Registered on every row, so the state button's clicks also go to
                // OrderTypeItemClickListener even when the FREE path has hidden it.
                helper.addOnClickListener(R.id.viewBtnState)
                // With a null detail list the row keeps only the order-level fields; the goods
                // count, title, price and image stay as the recycled view left them.
                val orderList = item.orderDetailsList ?: return
                val count = orderList.size
                // Counts detail entries, not quantities; a list of three details shows 3 even if
                // one detail covers several units.
                container.viewTvPriceGoodsNum.text = "共${count}件商品"
                // An empty but non-null list yields no first detail, so the row stops here as it
                // does for a null one.
                val orderDetail = orderList.firstOrNull()
                if (orderDetail == null) {
                    return
                }
                container.viewTvGoodsTitle.text = orderDetail.shopName
                // The price is rebuilt from its string form and rounded half-up to two places, so
                // 12.5 shows as 12.50 and 3.456 as 3.46.
                val price = orderDetail.price
                //格式化金额
                container.viewTvGoodsPrice.text = BigDecimal(price.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
                // Mirrors the order-level FREE check for the goods price and its label.
                if (item.payType == "FREE") {
                    container.viewTvGoodsPrice.visibility = View.GONE
                    container.textView4.visibility = View.GONE
                } else {
                    container.viewTvGoodsPrice.visibility = View.VISIBLE
                    container.textView4.visibility = View.VISIBLE
                }
                // Picks the thumbnail by the first detail's dataType. Three types use bundled
                // drawables, and IOSCASH also replaces the title. BOUTIQUEEXAM loads shopImg as
                // given. Any other type prefixes shopImg with a fixed host.
                when (orderDetail.dataType) {
                    "MOCKEXAM" -> {
                        container.viewImgGoods.loadAsImg(
                            R.drawable.shopping_icon_online_mock_logo,
                            R.drawable.image_placeholder_default,
                            R.drawable.image_placeholder_default
                        )
                    }
                    "EXAM" -> {
                        container.viewImgGoods.loadAsImg(
                            R.drawable.shopping_icon_exam
                        )
                    }
                    "IOSCASH" -> {
                        container.viewTvGoodsTitle.text = "账户充值"
                        container.viewImgGoods.loadAsImg(
                            R.drawable.shopping_icon_charge
                        )
                    }
                    "BOUTIQUEEXAM" -> {
                        // An empty or null shopImg falls back to the placeholder drawable, not to
                        // an empty URL.
                        if(orderDetail.shopImg.isNullOrEmpty()){
                            container.viewImgGoods.loadAsImg(
                                R.drawable.image_placeholder_default, R.drawable.image_placeholder_default,
                                R.drawable.image_placeholder_default
                            )
                        }else{
                            container.viewImgGoods.loadAsImg(orderDetail.shopImg, R.drawable.image_placeholder_default,
                                R.drawable.image_placeholder_default)
                        }
                    }
                    else -> {
                        // Unlike BOUTIQUEEXAM, shopImg is not checked here, so a null value is
                        // concatenated into the string as it stands.
                        container.viewImgGoods.loadAsImg(
                            "https://static.media-host.example" + orderDetail.shopImg,
                            R.drawable.image_placeholder_default,
                            R.drawable.image_placeholder_default
                        )
                    }

                }
            }
        }
        viewGoodsListView.adapter = adapter
        // The two listeners take this fragment, so they can reach its presenter and state when a
        // row or a button is tapped.
        adapter?.setOnItemChildClickListener(OrderTypeItemClickListener(this))
        adapter?.setOnItemClickListener(OrderDetailItemClickListener(this))
        // Passing the RecyclerView lets the adapter fire load-more as the list nears its end;
        // showOrderList ends or completes each cycle.
        adapter?.setOnLoadMoreListener(
            OrderLoadMoreListener(this),
            viewGoodsListView
        )
    }

    /**
     * Reloading on every resume refreshes the list after returning from detail or payment screens,
     * at the cost of resetting to page 1 and scroll position.
     */
    override fun onResume() {
        super.onResume()
        lazyLoadData()
    }

    /**
     * Shows the spinner before requesting because onRefresh itself does not, and only
     * showOrderList or showError turns it off.
     */
    override fun lazyLoadData() {
        viewSwipeRefresh.isRefreshing = true
        onRefresh()
    }

    /**
     * Always asks for page 1; later pages come through OrderLoadMoreListener.
     */
    override fun onRefresh() {
        presenter?.loadPage(1, userId, state, false)
    }

    /**
     * Stops the spinner only; rows already shown stay, and an open load-more is left as it was.
     */
    override fun showError(code: String?, message: String?) {
        super.showError(code, message)
        viewSwipeRefresh.isRefreshing = false
    }

    /**
     * isLoadMore false means a fresh first page: the spinner stops and the list is cleared before
     * appending, so rows from an earlier load never merge with it.
     */
    override fun showOrderList(orderList: ShoppingOrderList, isLoadMore: Boolean) {
        if (isLoadMore.not()) {
            viewSwipeRefresh.isRefreshing = false
            adapter?.setNewData(ArrayList())
        }
        // A null orderList appends nothing but still completes the load-more cycle below.
        adapter?.addData(orderList.orderList.orEmpty())
        adapter?.loadMoreComplete()
        // Stops paging when the last page is reached, e.g. totalPageSize 3 with currentPage 3
        // ends, while currentPage 2 leaves load-more on. The elvis branch runs when page is null,
        // treating a response without page info as the last page.
        orderList.page?.let {
            if (it.totalPageSize <= it.currentPage) {
                adapter?.loadMoreEnd()
            }
        } ?: adapter?.loadMoreEnd()
        // Assigned after the adapter update, so it holds this response even when it added nothing.
        this.videoOrderList = orderList
    }

    override fun initPresenter(): OrderPresenter {
        return OrderPresenterImpl()
    }

    /**
     * isCancel true shows a cancel toast before reloading; in both cases any dialog is dismissed
     * and page 1 is fetched again.
     */
    override fun showRefresh(isCancel: Boolean) {
        dismissDialog()
        if(isCancel){
            context?.let { toast(it, "订单已取消") }
        }
        // A full reload rather than a local row update, so the cancelled order moves or drops out
        // according to this tab's state filter.
        lazyLoadData()
    }

}
