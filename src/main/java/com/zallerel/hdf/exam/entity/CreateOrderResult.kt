package com.zallerel.hdf.exam.entity

/**
 * 创建的章节订单：订单号与支付方式
 */
class CreateOrderResult(val orderId: Long = 0, val payType: String = "")
