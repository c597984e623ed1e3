/*
 * PayModule.dispatchAliPayResult calls onPayAliResult on every registered listener with the same
 * code and message.
 */
package cn.torlaro.common_pay.core;

/**
 * The result of an Alipay payment (code as the Alipay app reports it: 9000 paid, 6001 cancelled,
 * ...). Java, so implementations may write the message nullable or not.
 */
public interface PayAliPayListener {

    void onPayAliResult(int code, String message);
}
