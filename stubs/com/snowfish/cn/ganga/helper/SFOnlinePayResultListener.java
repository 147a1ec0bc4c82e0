/* Stand-in for the channel SDK's payment callback (see SFOnlineHelper). */
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onSuccess(String result);

	void onFailed(String msg);

	void onOderNo(String orderNo);
}
