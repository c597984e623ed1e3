/*
 * Account data; only userAccount, holding a balance, is carried.
 */
package com.zallerel.hdf.shopping.entity

/**
 * 账户信息：userAccount.balance 为账户余额
 */
class Account(val userAccount: UserAccount)

/**
 * The balance is a non-null Double.
 */
class UserAccount(val balance: Double)
