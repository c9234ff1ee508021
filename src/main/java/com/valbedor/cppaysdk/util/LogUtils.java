package com.valbedor.cppaysdk.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.valbedor.cppaysdk.other.BuilderThreadLocal;

import java.util.Formatter;

public class LogUtils {
	
	public static class FormatBuffer {

		private StringBuilder buffer = new StringBuilder();
		private Formatter formatter = new Formatter(buffer);
	}

	public static interface LogPrinter {
		public abstract void error(String s, String s1);

		public abstract void info(String s, String s1);
	}

	public static String tag = "finddreams";
	public static final String rootDir;
	private static final String infoDir;
	public static LogPrinter printer;
	public static boolean warnEnabled = false;
	public static boolean errorEnabled = false;
	public static boolean infoEnabled = false;
	public static boolean debugEnabled = false;
	public static boolean verboseEnabled = false;
	public static boolean fileEnabled = false;
	private static final ThreadLocal builderCache = new BuilderThreadLocal();

	static {
		rootDir = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath()))).append("/finddreams/").toString();
		infoDir = (new StringBuilder(String.valueOf(rootDir))).append("info/").toString();
	}
	
	private LogUtils() {

	}

	private static StackTraceElement callerFrame() {

		return Thread.currentThread().getStackTrace()[4];
	}

	private static String formatLocation(StackTraceElement stack) {

		String s = stack.getClassName();
		String s1 = String.format("%s.%s(Line:%d)", new Object[] { s.substring(s.lastIndexOf(".") + 1), stack.getMethodName(),
				Integer.valueOf(stack.getLineNumber()) });
		if (!TextUtils.isEmpty(tag)) {
			s1 = (new StringBuilder(String.valueOf(tag))).append(":").append(s1).toString();
		}
		return s1;
	}

	public static void e(String s) {

		if (errorEnabled) {
			String s1 = formatLocation(callerFrame());
			if (printer != null) {
				printer.error(s1, s);
			} else {
				Log.e(s1, s);
			}
		}
	}

	public static void i(String s) {

		if (infoEnabled) {
			String s1 = formatLocation(callerFrame());
			if (printer != null) {
				printer.info(s1, s);
			} else {
				Log.i(s1, s);
			}
		}
	}
}
