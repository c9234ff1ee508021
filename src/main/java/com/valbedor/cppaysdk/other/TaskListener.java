/*
 * Callbacks from CallbackTask.call: onStart first, then onResult after doWork, or onFailure when
 * work is skipped or throws.
 */
package com.valbedor.cppaysdk.other;

public interface TaskListener {
	
	void onResult(CallbackTask callbacktask, Object obj);

	void onStart(CallbackTask callbacktask);

	void onFailure(CallbackTask callbacktask, boolean enabled, boolean succeeded, Throwable throwable);
}
