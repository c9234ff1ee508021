/*
 * Writes log lines through a pluggable LogPrinter, or android.util.Log when none is set, each
 * level gated by its own static flag, all off by default. e and i build the tag from the caller's
 * class, method and source line, read from the thread's stack.
 */
package com.valbedor.cppaysdk.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.valbedor.cppaysdk.other.BuilderThreadLocal;

import java.util.Formatter;

public class LogUtils {
	
	public static class FormatBuffer {

		private StringBuilder buffer = new StringBuilder();
		/**
		 * The Formatter writes into buffer, so formatted text accumulates in that StringBuilder.
		 */
		private Formatter formatter = new Formatter(buffer);
	}

	public static interface LogPrinter {
		public abstract void error(String tag, String message);

		public abstract void info(String tag, String message);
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
		// Computed at class load from external storage, e.g. /sdcard gives /sdcard/finddreams/ and
		// infoDir /sdcard/finddreams/info/.
		rootDir = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath()))).append("/finddreams/").toString();
		infoDir = (new StringBuilder(String.valueOf(rootDir))).append("info/").toString();
	}
	
	private LogUtils() {

	}

	private static StackTraceElement callerFrame() {

		// The fixed index depends on this being called directly from e or i; adding a call layer
		// between them shifts which frame is reported.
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

	public static void e(String message) {

		if (errorEnabled) {
			String tag = formatLocation(callerFrame());
			if (printer != null) {
				printer.error(tag, message);
			} else {
				Log.e(tag, message);
			}
		}
	}

	public static void i(String message) {

		if (infoEnabled) {
			String tag = formatLocation(callerFrame());
			if (printer != null) {
				printer.info(tag, message);
			} else {
				Log.i(tag, message);
			}
		}
	}
}
