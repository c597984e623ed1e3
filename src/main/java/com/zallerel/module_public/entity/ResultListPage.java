/*
 * Values are fixed at construction and exposed by getters only. Under the >= rule, totalPageSize 0
 * with currentPage 1 also counts as the last page.
 */
package com.zallerel.module_public.entity;

/**
 * 分页信息：当前页与总页数（从 1 开始），currentPage >= totalPageSize 时已是最后一页
 */
public class ResultListPage {
    private int currentPage;
    private int totalPageSize;

    public ResultListPage(int currentPage, int totalPageSize) {
        this.currentPage = currentPage;
        this.totalPageSize = totalPageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPageSize() {
        return totalPageSize;
    }
}
