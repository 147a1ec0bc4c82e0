/*
 * Success hands over a typed value, while failure hands over only a message string.
 */
package com.dratedex.middleware;

/**
 * 中间件接口的异步结果回调
 */
public interface Response<T> {

    void onSuccess(T t);

    void onFailure(String message);
}
