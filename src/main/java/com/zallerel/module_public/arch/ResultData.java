/*
 * Holds a response's code, description, data and optional page. The constructor sets all of them
 * once, and getters read them. The class itself never checks the code.
 */
package com.zallerel.module_public.arch;

import com.zallerel.module_public.entity.ResultListPage;

/**
 * 协程接口的返回结构：returnCode 为 "200" 时成功，returnData 为返回的数据，returnDesc 为说明；
 * 分页接口带 page
 */
public class ResultData<T> {
    /**
     * Kept as a string, so the success test compares against "200" as text rather than as a
     * number.
     */
    private String returnCode;
    private String returnDesc;
    private T returnData;
    private ResultListPage page;

    public ResultData(String returnCode, String returnDesc, T returnData, ResultListPage page) {
        this.returnCode = returnCode;
        this.returnDesc = returnDesc;
        this.returnData = returnData;
        this.page = page;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public T getReturnData() {
        return returnData;
    }

    public ResultListPage getPage() {
        return page;
    }
}
