/*
 * Wraps a subclass's doWork in listener callbacks: onStart, then onResult with the returned value,
 * or onFailure when work is disabled or anything throws; run lets an executor drive call.
 */
package com.valbedor.cppaysdk.other;

import java.util.concurrent.Callable;

public abstract class CallbackTask implements Runnable, Callable {
	
	/**
	 * Shared by every task at once: false makes call skip doWork and report onFailure with a null
	 * throwable instead.
	 */
	public static boolean enabled = true;
	public boolean succeeded;
	protected TaskListener listener;

	public CallbackTask(TaskListener taskListener) {
		listener = taskListener;
	}

	public abstract Object doWork();

	@Override
	public Object call() {
		Object obj = null;
		try {
			if (listener != null)
				listener.onStart(this);
			if (enabled) {
				obj = doWork();
			} else {
				listener.onFailure(this, enabled, succeeded, null);
			}
		} catch (Throwable e) {
			if (listener != null) {
				listener.onFailure(this, enabled, succeeded, e);
			}
			return obj;
		}
		if (listener != null && enabled) {
			listener.onResult(this, obj);
		}

		return obj;
	}

	@Override
	public void run() {
		try {
			call();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
