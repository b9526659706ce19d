/*
 * Looks up the TelephonyManager system service and returns the device identifier it reports,
 * without caching or checking it.
 */
package com.sytevio.nurseexam.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {
	
	/**
	 * 返回终端的手机识别码
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		 String deviceId = tm.getDeviceId();
		 return deviceId;
	}
}
