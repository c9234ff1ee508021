/*
 * Supplies each thread its own LogUtils.FormatBuffer, created lazily on that thread's first get.
 */
package com.valbedor.cppaysdk.other;

import com.valbedor.cppaysdk.util.LogUtils;

public class BuilderThreadLocal extends ThreadLocal {
	
	protected LogUtils.FormatBuffer createBuilder() {
		return new LogUtils.FormatBuffer();
	}

	@Override
	protected Object initialValue() {
		return createBuilder();
	}
}
