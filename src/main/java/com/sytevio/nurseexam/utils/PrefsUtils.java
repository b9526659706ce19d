package com.sytevio.nurseexam.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

	/**
	 * Reassigned by every get and put, so it always points to the file named in the most recent
	 * call.
	 */
	private static SharedPreferences prefs;

	/**
	 * 用于提取保存在SharedPreferences下的配置数据,返回为字符串格式,无则返回空值
	 * 
	 * @param context
	 *            上下文
	 * @param prefName
	 *            持久化数据保存的文件名称
	 * @param key
	 *            字段名称
	 * @return 取不到数据,返回"",提取数据即将数据返回
	 */
	public static String getPref(final Context context, final String prefName,
			final String key) {
		openPrefs(context, prefName);
		// A missing key returns "". A key holding a non-string value throws ClassCastException.
		return prefs.getString(key, "");
	}

	/**
	 * 初始化SharedPreference Prefs
	 * 
	 * @param context
	 *            启动持久化操作的上下文
	 * @param prefName
	 *            想要保存到的文件
	 */
	public static void openPrefs(final Context context, final String prefName) {
		// MODE_PRIVATE keeps the file readable only by this app.
		prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
	}

	/**
	 * 持久化对象写入一条要保存的键值对
	 * 
	 * @param context
	 *            启动持久化操作的上下文
	 * @param prefName
	 *            想要保存到的文件
	 * @param key
	 *            键值名称
	 * @param value
	 *            需要写入的值
	 */
	public static void putPref(final Context context, final String prefName,
			final String key, final Object value) {
		openPrefs(context, prefName);

		// Only these five types are written. Any other type, or null, writes nothing. commit()
		// writes synchronously and blocks the caller until it finishes.
		if (value instanceof String) {
			prefs.edit().putString(key, (String) value).commit();
		} else if (value instanceof Boolean) {
			prefs.edit().putBoolean(key, (Boolean) value).commit();
		} else if (value instanceof Integer) {
			prefs.edit().putInt(key, (Integer) value).commit();
		} else if (value instanceof Float) {
			prefs.edit().putFloat(key, (Float) value).commit();
		} else if (value instanceof Long) {
			prefs.edit().putLong(key, (Long) value).commit();
		}
	}

}
