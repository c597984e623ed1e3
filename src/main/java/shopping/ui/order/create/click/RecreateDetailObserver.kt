/*
 * Loads an existing order's detail into OrderRecreateAct. It keeps the detail, restores the
 * order's coupon only while it is still valid, rebuilds the order's address as a MeLocation, and
 * then re-renders once.
 */
package shopping.ui.order.create.click

import androidx.lifecycle.Observer
import com.zallerel.hdf.shopping.entity.MeLocation
import com.zallerel.hdf.shopping.entity.OrderDetailEntity
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct

class RecreateDetailObserver(val activity: OrderRecreateAct) : Observer<OrderDetailEntity> {
    override fun onChanged(it: OrderDetailEntity?) {
        it!!.apply {
            activity.orderDetail = it
            it.couponCode?.apply {
                // Compares the current time with the parsed loseTimeEnd in epoch milliseconds; for
                // example, an end of 1,000 and a now of 2,000 leaves couponEntity unchanged.
                if (System.currentTimeMillis() < activity.simpleDateFormat.parse(
                        loseTimeEnd
                    ).time
                )
                    activity.couponEntity = it.couponCode
            }
            // Copies the address field by field into MeLocation; sendTime and the province, city
            // and town ids are converted with toInt().
            it.userAddress?.let { a ->
                //添加收货地址
                activity.meLocation = MeLocation(
                    a.id,
                    a.userId,
                    a.receiver,
                    a.address,
                    a.postCode,
                    a.mobile,
                    a.isFirst,
                    a.sendTime.toInt(),
                    a.createTime,
                    a.provinceId.toInt(),
                    a.cityId.toInt(),
                    a.townId.toInt(),
                    a.provinceStr,
                    a.cityStr,
                    a.townStr
                )
            }
            // Called once, after both the coupon and the address have been applied.
            activity.handleData()
        }
    }
}
