/* Stand-in for the channel SDK's init callback (see SFOnlineHelper). */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineInitListener {
	void onResponse(String tag, String msg);
}
