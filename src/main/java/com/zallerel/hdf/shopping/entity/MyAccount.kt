/*
 * Wallet page: the optional balance, one page of bills and the paging position.
 */
package com.zallerel.hdf.shopping.entity

/**
 * 我的钱包：余额与一页账单（accList），page 为分页信息
 */
class MyAccount(val userAccount: UserAccount?, val accList: List<Bill>, val page: Page)

/** 一条账单：title 为说明，amount 为金额（收入为正，支出为负） */
class Bill(val title: String?, val amount: Double, val createTime: String?)

/**
 * currentPage and totalPageSize tell callers whether more pages exist.
 */
class Page(val currentPage: Int, val totalPageSize: Int)
