package com.sytevio.nurseexam.utils;

import android.os.Handler;

/**
 * About once a second, it sends the handler a message with what 1 and the count in arg1.
 */
public class CounterThread extends Thread {
	volatile boolean running = false;
	int count = 0;
	Handler handler;

	public CounterThread(Handler handler) {
		this.handler = handler;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public boolean isRunning() {
		return running;
	}

	public int getCount() {
		return count;
	}

	@Override
	public void run() {
		// run() sets running to true itself, so calling setRunning(false) before start() does not
		// stop it. Calling it later ends the loop after the current sleep.
		running = true;
		while (running) {// 使用布尔值停止循环
			// The first message carries count + 1, so calling setCount(n) before starting makes
			// the count begin at n + 1.
			count++;
			handler.obtainMessage(1, count, 0)
					.sendToTarget();// 每秒把计数发给handler
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
