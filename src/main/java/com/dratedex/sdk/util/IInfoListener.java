/*
 * Takes the reply as one String and leaves any parsing to the implementer.
 */
package com.dratedex.sdk.util;

/**
 * 网络请求返回数据的回调
 */
public interface IInfoListener {

	void onGetData(String data);
}
