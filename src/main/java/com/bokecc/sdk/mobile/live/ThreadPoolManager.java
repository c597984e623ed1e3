/*
 * Runs the live SDK's background work on two lazily built executors held by one shared instance: a
 * general pool used through execute and cancel, and a single-thread pool used through executeDraw.
 * Each pool is created on its first submit. destroy sets each pool back to null, so a later submit
 * builds a fresh one. Submit failures are swallowed, so a task that cannot be queued is dropped
 * without notice.
 */
package com.bokecc.sdk.mobile.live;

import app.live.internal.LivePlayerThreadPool;
import app.live.internal.LiveThreadPool;
import app.live.internal.NamedThreadFactory;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
	public static ThreadPoolManager instance; // 单例模式
	public ThreadPoolExecutor threadPool;
	public ExecutorService drawExecutor;
	public static final int cpuCount = Runtime.getRuntime().availableProcessors();
	/**
	 * Core size is cpuCount + 1, capped at 3: one CPU gives 2, and eight CPUs give 9, which is
	 * capped to 3.
	 */
	public static final int corePoolSize = (cpuCount + 1) > 3 ? 3 : (cpuCount + 1);
	/**
	 * Eight CPUs give 8 * 2 + 1 = 17.
	 */
	public static final int maxPoolSize = cpuCount * 2 + 1;
	/**
	 * Static, so every general pool built after a destroy reuses this same queue; shutdownNow in
	 * destroy empties it first.
	 */
	public static final LinkedBlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<Runnable>();
	public static final ThreadFactory threadFactory = new NamedThreadFactory();
	
	/**
	 * The first caller creates the instance under the class lock; the second null check stops two
	 * racing callers from each building one.
	 */
	public static ThreadPoolManager getInstance() {
		if(instance == null) {
			synchronized(ThreadPoolManager.class) {
				if(instance == null) {
					instance = new ThreadPoolManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 取消线程
	 * 
	 * @param runnable
	 */
	public void cancel(Runnable runnable) {
		// Only a task still waiting in the queue can be removed; one already running is not
		// stopped, and nothing happens before the pool exists.
		if(threadPool != null) {
			threadPool.getQueue().remove(runnable);
		}
	}

	/**
	 * 销毁线程池
	 */
	public void destroy() {
		if(threadPool != null) {
			// The queue iterator is weakly consistent, so removing entries while walking it does
			// not throw.
			Iterator<Runnable> iterator = threadPool.getQueue().iterator();
			while(iterator.hasNext()) {
				Runnable r = iterator.next();
				threadPool.remove(r);
			}
			// shutdownNow interrupts running workers; nulling the field lets the next execute
			// build a new pool.
			threadPool.shutdownNow();
			threadPool = null;
		}
		
		if(drawExecutor != null) {
			// Unlike the general pool, shutdown lets draw tasks that are already queued run to the
			// end.
			drawExecutor.shutdown();
			drawExecutor = null;
		}
		
	}

	/**
	 * 添加Runable到线程池
	 * 
	 * @param runnable
	 */
	public void execute(Runnable runnable) {
		if(threadPool == null) {
			//线程池内工作线程空闲后，保持存活时间.
			long keepAliveTime = 1;
			// CallerRunsPolicy makes the submitting thread run any task the pool rejects.
			threadPool = new LivePlayerThreadPool(this, corePoolSize , maxPoolSize , keepAliveTime , TimeUnit.MINUTES , poolWorkQueue , threadFactory , new ThreadPoolExecutor.CallerRunsPolicy());
		}
		try {
			if(!threadPool.isShutdown()){
				threadPool.submit(runnable);
			}
		} catch (Exception e) {
			//no-op
		}
	}
	
	public void executeDraw(Runnable runnable) {
		if(drawExecutor == null) {
			//线程池内工作线程空闲后，保持存活时间.
			long keepAliveTime = 0;
			// One worker runs draw tasks one at a time in submit order; on rejection,
			// DiscardOldestPolicy drops the oldest waiting task.
			drawExecutor = new LiveThreadPool(this, 1, 1, keepAliveTime , TimeUnit.MINUTES , new LinkedBlockingQueue<Runnable>() , Executors.defaultThreadFactory() , new ThreadPoolExecutor.DiscardOldestPolicy());
		}
		try {
			if(!drawExecutor.isShutdown()){
				drawExecutor.submit(runnable);
			}
		} catch (Exception e) {
			//no-op
		}
	}
	
	/**
	 * Null before the first execute and after destroy.
	 */
	public ThreadPoolExecutor getThreadPool(){
		return this.threadPool;
	}
}
