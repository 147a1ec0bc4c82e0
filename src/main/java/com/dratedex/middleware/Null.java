package com.dratedex.middleware;

/**
 * 支付成功时回调的空值
 */
public class Null {
}
