/*
 * Helpers that read a JSON parameter file from the app's assets, read manifest meta-data, time out
 * a progress dialog and run the login request. handleLoginResult builds the login query with
 * HttpTask and sends it in the background. On the UI thread it then interprets the reply, writing
 * token and puid back into the caller's map on success before notifying the Response callback.
 * Asset reading and JSON parsing failures are logged and returned as null.
 */
package com.dratedex.sdk.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Log;
import android.widget.Toast;

import com.dratedex.middleware.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKTools {

	/**
	 * Path relative to the assets root, read by getParamsJSONObject.
	 */
	private static final String paramsFile = "yuwan/sdk.json";
	
	/**
	 * Fires after 11,000 ms, one second beyond HttpTask's 10-second connect timeout; each call
	 * creates its own Timer, which is not cancelled here.
	 */
	public static void timeTast(final Activity context, final ProgressDialog dialog) {
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				cancelDialog(context, dialog);
			}
		}, 11000);
		
	}
	
	public static void cancelDialog(final Activity context, final ProgressDialog dialog) {
		// Timer tasks run on a background thread, so the dismissal and the toast are posted to the
		// UI thread.
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				// Checking isShowing leaves a dialog that was already dismissed alone, so no busy
				// toast appears after a finished request.
				if(dialog.isShowing()) {
					dialog.dismiss();
					Toast.makeText(context, "服务器繁忙，请重试", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * 读取JSON资源文件
	 * 
	 * @param gtKey
	 *            资源文件路径
	 * @return 字符串
	 */
	private static String getAssetPropConfig(Context context, String gtKey) {
		try {
			// Any IOException, including a missing file, ends in a null return; the text is
			// decoded with the platform default charset.
			InputStream is = context.getAssets().open(gtKey);
			String retVal = null;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int len;
			byte buffer[] = new byte[1024];
			while ((len = is.read(buffer)) != -1) {
				baos.write(buffer, 0, len);
			}
			baos.flush();
			baos.close();
			is.close();
			retVal = baos.toString();
			return retVal;
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(SDKConstant.LOG_TAG, "渠道参数读取错误");
		}
		return null;
	}

	/**
	 * 获取清单下meta-data的值
	 *
	 * @param context
	 * @param metaKey
	 * @return
	 */
	public static String getMetaData(Context context, String metaKey) {
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (null != ai && null != ai.metaData
					&& ai.metaData.containsKey(metaKey)) {
				// Appending an empty string turns any meta-data value, such as an integer, into
				// text.
				return ai.metaData.get(metaKey) + "";
			}
			// Reached when the key or the whole metaData bundle is missing, and the method then
			// returns null.
			Log.e("YWSDK", "The meta-data key is not exists."+metaKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 得到父通道的json串性
	 * 
	 * @param context
	 * @return
	 */
	public static JSONObject getParamsJSONObject(Context context) {
		String str = getAssetPropConfig(context, paramsFile);

		JSONObject jsonContent = null;
		try {
			if (str != null) {
				jsonContent = new JSONObject(str);
			} else {
				// Toast.makeText needs a thread with a Looper, so this path must run on the UI
				// thread; the method then returns null.
				Toast.makeText(context, "读取文件失败", Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(SDKConstant.LOG_TAG, "渠道参数实例化JSON对象错误");
		}
		return jsonContent;
	}

	/**
	 * 处理登录返回结果
	 * 
	 * @param context
	 * @param mLoginResponse
	 * @param netMap
	 */
	public static void handleLoginResult(final Activity context, final Map<String, String> netMap, final Response<String> mLoginResponse) {
		final HttpTask httpTask = new HttpTask();
		// netMap must already hold the keys montagingLoginChar encodes, including pToken, or that
		// call throws.
		String loginData = httpTask.montagingLoginChar(netMap);
		String url = SDKConstant.LOGIN_URL + loginData;
		System.out.println("loginUrl = "+SDKConstant.LOGIN_URL);
		httpTask.httpForNet(context, url, new IInfoListener() {
			@Override
			public void onGetData(String data) {
				// 请求失败
				if (data.equals(SDKConstant.HTTP_SERVER_BUSY)) {
					Toast.makeText(context, "服务器繁忙，请重试",
							Toast.LENGTH_LONG).show();
					if (mLoginResponse != null) {
						mLoginResponse.onFailure("未知错误");
					}
				} else {
					Map<String, String> map = httpTask.analyzingLoginData(data);

					// 数据有误
					if (map == null) {
						Toast.makeText(context, "亲，网络不太好，请重试",
								Toast.LENGTH_LONG).show();
						if (mLoginResponse != null) {
							mLoginResponse.onFailure("未知错误");
						}
					} else {
						// 数据没问题
						if (map.get("code").equals("0")) {
							// 请求成功

							String token = map.get("token");
							String puid = map.get("puid");

							// Writing token and puid into netMap makes them available to later
							// queries built from the same map, such as the payment string, which
							// reads puid.
							netMap.put("token", token);
							netMap.put("puid", puid);

							if (mLoginResponse != null) {
								mLoginResponse.onSuccess(token);
							}

						} else {
							// 登录失败
							if (mLoginResponse != null) {
								mLoginResponse.onFailure("登录取消");
							}
						}

					}
				}
			}
		});
	}

	/**
	 * 判断assets根目录下指定的文件是否存在
	 * 
	 * @param fileName
	 *            待检测文件的文件名
	 * @return
	 */
	@SuppressWarnings("unused")
	private static boolean isExistFile(String fileName, Context context) {
		// Only the assets root listing is searched, so a name containing a subdirectory path never
		// matches.
		boolean result = false;
		try {
			AssetManager manager = context.getAssets();
			String[] fileArray = manager.list("");
			for (final String str : fileArray) {
				if (fileName.equals(str)) {
					result = true;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

}
