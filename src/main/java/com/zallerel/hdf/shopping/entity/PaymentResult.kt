package com.zallerel.hdf.shopping.entity

/**
 * 余额支付校验的结果（成功即已支付）
 */
class PaymentResult
