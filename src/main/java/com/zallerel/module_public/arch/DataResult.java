/*
 * Immutable result holder. Three constructors fill success, message and entity; the shorter ones
 * leave message and entity null, and read-only getters return the values.
 */
package com.zallerel.module_public.arch;

/**
 * 网络请求返回的数据
 *
 * Java 类：调用处既用属性形式（isSuccess / data / message）也用方法形式（isSuccess() / getData() / getMessage()）。
 */
public class DataResult<D> {
    private final boolean success;
    private final String message;
    private final D entity;

    public DataResult(boolean success, String message, D entity) {
        this.success = success;
        this.message = message;
        this.entity = entity;
    }

    public DataResult(boolean success, String message) {
        this(success, message, null);
    }

    /**
     * Example: new DataResult(false) returns null from both getMessage() and getData().
     */
    public DataResult(boolean success) {
        this(success, null, null);
    }

    public D getData() {
        return entity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
