/*
 * PayModule.dispatchWeChatPayResult calls this on every registered listener; resp may be null.
 */
package cn.torlaro.common_pay.core;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The result of a WeChat payment: the request tag, a state code and WeChat's response.
 */
public interface PayWeChatListener {

    void onWeChatPayResult(Object tag, int code, BaseResp resp);
}
