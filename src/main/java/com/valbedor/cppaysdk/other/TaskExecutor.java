/*
 * Runs CallbackTasks on a thread pool; execute hands each task straight to it.
 */
package com.valbedor.cppaysdk.other;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
	
	private BlockingQueue taskQueue;
	private ThreadPoolExecutor executor;
	protected Context context;

	public TaskExecutor(Context context) {
		// 5 is only the initial capacity of this unbounded queue, so threads beyond the 3 core
		// ones start only if the queue refuses a task, and idle extras end after 3 seconds.
		taskQueue = new PriorityBlockingQueue(5);
		executor = new ThreadPoolExecutor(3, 5, 3L, TimeUnit.SECONDS, taskQueue, new ThreadPoolExecutor.DiscardOldestPolicy());
		this.context = context;
	}

	public void execute(CallbackTask callbacktask) {
		executor.execute(callbacktask);
	}
}
