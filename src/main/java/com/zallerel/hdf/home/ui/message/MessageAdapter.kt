/*
 * Binds push-message entities into a list, picking each row's layout from the entity's numeric
 * item type. The init block maps type codes to layouts, and some codes share one layout. convert
 * then fills that layout's views from the entity and, for order-related codes, from its nested
 * orderDetailsPush object. Every branch sets the title color from isRead on each bind, so a
 * recycled row does not keep the color of an earlier message. Row images load through loadAsImg,
 * using a fixed host prefix joined to a relative path.
 */
package com.zallerel.hdf.home.ui.message

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.torlaro.common_imgload.extend.loadAsImg

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.MessageDataEntity

/**
 * The adapter uses the given list as its data. BaseMultiItemQuickAdapter reads each item's type to
 * choose among the layouts registered below.
 */
class MessageAdapter(list: MutableList<MessageDataEntity>):BaseMultiItemQuickAdapter<MessageDataEntity,BaseViewHolder>(list) {

    /**
     * Codes 6, 7 and 12 share the topic layout, and codes 10 and 11 share the exam layout. So
     * convert handles each group in one branch that uses only view ids found in that shared
     * layout.
     */
    init {
        addItemType(0,R.layout.home_item_message_text)
        addItemType(6,R.layout.home_item_message_topic)
        addItemType(7,R.layout.home_item_message_topic)
        addItemType(12,R.layout.home_item_message_topic)
        addItemType(11,R.layout.home_item_message_exam)
        addItemType(10,R.layout.home_item_message_exam)
        addItemType(3,R.layout.home_item_message_movable)
        addItemType(9,R.layout.home_item_message_course_expired)
        addItemType(5,R.layout.home_item_message_goods_ship)
        addItemType(4,R.layout.home_item_message_course_open)
    }


    /**
     * Dispatches on helper.itemViewType, which is the item type used at registration. Each branch
     * must therefore look up only view ids that exist in that type's layout.
     */
    override fun convert(helper: BaseViewHolder, item: MessageDataEntity) {
        val view = helper.itemView
        when(helper.itemViewType){
            //拼团消息
            3->{

                // When orderDetailsPush is null this branch sets nothing, so the row's views keep
                // whatever they showed for the previous item bound to them.
                item.orderDetailsPush?.let {
                    // An isRead of "Y" gives the gray color; any other value, null included, gives
                    // black.
                    view.findViewById<TextView>(R.id.viewTvFightTitle).setTextColor(if(item.isRead == "Y"){
                        ContextCompat.getColor(helper.itemView.context, R.color.color_gray_acac)
                    }else{
                        ContextCompat.getColor(helper.itemView.context, android.R.color.black)
                    })
                    view.findViewById<TextView>(R.id.viewTvFightTitle).text = item.pushTitle
                    view.findViewById<TextView>(R.id.viewTvFightTime).text = item.createTime
                    view.findViewById<TextView>(R.id.viewTvFightGoodsName).text = it?.shopName
                    // price is nullable, and calling toString on a null price produces the text
                    // "null".
                    view.findViewById<TextView>(R.id.viewTvFightPrice).text =it?.price.toString()
                    view.findViewById<TextView>(R.id.viewTvMovableMessage).text = "恭喜您拼团成功了"
                    // A null shopImg becomes an empty string, so the URL is the prefix plus
                    // whatever path exists. The same drawable is passed for both drawable
                    // arguments.
                    view.findViewById<ImageView>(R.id.viewImgFight).loadAsImg("https://static.eduapp.example"+(it?.shopImg?:""),
                        R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
                }

            }
            //课程开课提醒消息
            4->{
                item.orderDetailsPush?.let {
                    view.findViewById<TextView>(R.id.viewTvCourseTitle).setTextColor(if(item.isRead == "Y"){
                        ContextCompat.getColor(helper.itemView.context, R.color.color_gray_acac)
                    }else{
                        ContextCompat.getColor(helper.itemView.context, android.R.color.black)
                    })
                    view.findViewById<TextView>(R.id.viewTvCourseTitle).text = item.pushTitle
                    // openTime is converted the same way as price above, so a missing value shows
                    // as "null".
                    view.findViewById<TextView>(R.id.viewTvCourseOpenTime).text =it?.openTime.toString()
                    // This reads deadlineTime through item.orderDetailsPush again. Inside let this
                    // is the same object as it.
                    view.findViewById<TextView>(R.id.viewTvCourseDeadLineTime).text = (item.orderDetailsPush?.deadlineTime)
                    view.findViewById<TextView>(R.id.viewTvCourseName).text = it?.shopName
                    view.findViewById<TextView>(R.id.viewTvCourseTime).text = item.createTime
                    view.findViewById<ImageView>(R.id.viewImgCourse).loadAsImg("https://static.eduapp.example"+(it?.shopImg?:""),
                        R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
                }
            }
            //物流消息
            5->{
                item.orderDetailsPush?.let {
                    view.findViewById<TextView>(R.id.viewTvShipTitle).setTextColor(if(item.isRead == "Y"){
                        ContextCompat.getColor(helper.itemView.context, R.color.color_gray_acac)
                    }else{
                        ContextCompat.getColor(helper.itemView.context, android.R.color.black)
                    })
                    view.findViewById<TextView>(R.id.viewTvShipTitle).text = item.pushTitle
                    view.findViewById<TextView>(R.id.viewTvShipTime).text = item.createTime
                    view.findViewById<TextView>(R.id.viewTvShipNum).text =it?.mailCode
                    view.findViewById<TextView>(R.id.viewTvExpressCompany).text =it?.mailName
                    view.findViewById<TextView>(R.id.viewTvShipOrderNum).text =it?.orderNo
                    view.findViewById<ImageView>(R.id.viewImgShip).loadAsImg("https://static.eduapp.example"+(it?.shopImg?:""),
                        R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
                }

            }
            //课程过期提醒消息
            9->{
                item.orderDetailsPush?.let {
                    view.findViewById<TextView>(R.id.viewTvCourseExpiredTitle).setTextColor(if(item.isRead == "Y"){
                        ContextCompat.getColor(helper.itemView.context, R.color.color_gray_acac)
                    }else{
                        ContextCompat.getColor(helper.itemView.context, android.R.color.black)
                    })
                    view.findViewById<TextView>(R.id.viewTvCourseExpiredTitle).text = item.pushTitle
                    // This is the same deadlineTime field that the course-open branch shows, now
                    // used as the expiry time of this row.
                    view.findViewById<TextView>(R.id.viewTvCourseExpiredTime).text = item.orderDetailsPush?.deadlineTime
                    view.findViewById<TextView>(R.id.viewTvExpiredCourseName).text =it?.shopName
                    view.findViewById<TextView>(R.id.viewTvCourseExpiredPushTime).text =item.createTime
                    view.findViewById<ImageView>(R.id.viewImgCourseExpired).loadAsImg("https://static.eduapp.example"+(it?.shopImg?:""),
                        R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
                }

            }
            //考试消息
            11,10->{
                // No image is loaded for exam rows. Codes 10 and 11 fill identical view ids
                // because they share one layout.
                item.orderDetailsPush?.let {
                    view.findViewById<TextView>(R.id.viewTvExamTitle).setTextColor(if(item.isRead == "Y"){
                        ContextCompat.getColor(helper.itemView.context, R.color.color_gray_acac)
                    }else{
                        ContextCompat.getColor(helper.itemView.context, android.R.color.black)
                    })
                    view.findViewById<TextView>(R.id.viewTvExamTitle).text = item.pushTitle
                    view.findViewById<TextView>(R.id.viewTvExamTime).text = item.createTime
                    view.findViewById<TextView>(R.id.viewTvExamName).text = (it?.shopName)
                    // openTime is shown as a day count: an openTime of 30 becomes "30天", and a
                    // null openTime becomes "null天".
                    view.findViewById<TextView>(R.id.viewTvExamPackage).text = it?.openTime.toString() + "天"
                    view.findViewById<TextView>(R.id.viewTvExamStartTime).text =it?.payTime
                    view.findViewById<TextView>(R.id.viewTvExamExpiredTime).text =it?.deadlineTime
                }
            }
            //专题消息
            12,6,7->{
                // Unlike the order branches, this one does not depend on orderDetailsPush, so it
                // always fills the row. Its image path comes from appWebsiteImages instead of
                // shopImg.
                view.findViewById<TextView>(R.id.viewTvTopicTitle).text = item.pushTitle
                view.findViewById<TextView>(R.id.viewTvTopicTitle).setTextColor(if(item.isRead == "Y"){
                    ContextCompat.getColor(helper.itemView.context, R.color.color_gray_acac)
                }else{
                    ContextCompat.getColor(helper.itemView.context, android.R.color.black)
                })
                view.findViewById<TextView>(R.id.viewTvTopicTime).text = item.createTime
                view.findViewById<TextView>(R.id.viewTvTopicSubTitle).text =item.pushContent
                // A null appWebsiteImages or imagesUrl becomes an empty string, as with shopImg in
                // the other branches.
                view.findViewById<ImageView>(R.id.viewImgTopic).loadAsImg("https://static.eduapp.example"+(item.appWebsiteImages?.imagesUrl?:""),
                    R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
            }
            //文本消息
            else->{
                // Reached for code 0 and for any code without its own branch. It fills the text
                // layout ids, and code 0 is the only code registered to that layout.
                view.findViewById<TextView>(R.id.viewTvTextTitle).setTextColor(if(item.isRead == "Y"){
                    ContextCompat.getColor(helper.itemView.context, R.color.color_gray_acac)
                }else{
                    ContextCompat.getColor(helper.itemView.context, android.R.color.black)
                })
                view.findViewById<TextView>(R.id.viewTvTextTitle).text = item.pushTitle
                view.findViewById<TextView>(R.id.viewTvTextTime).text = item.createTime
                // pushContent is shown as the body here, while the topic branch puts the same
                // field in its subtitle view.
                view.findViewById<TextView>(R.id.viewTvTextContent).text = item.pushContent
            }
        }
    }

}
