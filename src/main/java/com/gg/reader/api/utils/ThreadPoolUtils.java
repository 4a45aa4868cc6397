/*
 * Runs tasks on a shared cached pool of daemon threads, or hands out single-thread executors.
 */
package com.gg.reader.api.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadPoolUtils {

	private static final ThreadFactory daemon = new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r);
			// Daemon threads do not keep the JVM alive once other threads end.
			t.setDaemon(true);
			return t;
		}
	};

	private static final ExecutorService pool = Executors.newCachedThreadPool(daemon);

	public static void run(Runnable task) {
		pool.execute(task);
	}

	// one thread, tasks in order
	public static ExecutorService single() {
		// Each call creates a new executor, so tasks run in order only within one returned
		// executor.
		return Executors.newSingleThreadExecutor(daemon);
	}
}
