/*
 * Same shape as ResultData, but with two data slots of independent types A and B and no page. Only
 * the constructor sets the fields, and getters read them.
 */
package com.zallerel.module_public.arch;

/**
 * 同时返回两份数据的协程接口返回结构：returnCode 为 "200" 时成功
 */
public class ResultData1<A, B> {
    private String returnCode;
    private String returnDesc;
    private A returnData;
    private B returnData1;

    public ResultData1(String returnCode, String returnDesc, A returnData, B returnData1) {
        this.returnCode = returnCode;
        this.returnDesc = returnDesc;
        this.returnData = returnData;
        this.returnData1 = returnData1;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public A getReturnData() {
        return returnData;
    }

    public B getReturnData1() {
        return returnData1;
    }
}
