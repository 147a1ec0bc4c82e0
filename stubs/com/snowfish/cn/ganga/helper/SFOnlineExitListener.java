/* Stand-in for the channel SDK's exit callback (see SFOnlineHelper). */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineExitListener {
	void onSDKExit(boolean status);

	void onNoExiterProvide();
}
