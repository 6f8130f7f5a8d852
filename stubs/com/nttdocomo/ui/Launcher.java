/*
 * Stand-in for the phone's runtime: the host's part, not a class of the runtime. It creates the
 * application class named on its command line, as a phone takes it from the app's descriptor,
 * calls start(), and reads typed lines (see README) until the input ends or the app calls
 * terminate(). Typed keys and timer expiries are delivered one at a time under LOCK.
 */
package com.nttdocomo.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class Launcher {
	public static final Object LOCK = new Object();

	// 入力行の名前、添字がキーコード
	static final String[] KEYS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "#",
			null, null, null, null, "left", "up", "right", "down", "select", "soft1", "soft2" };

	static final ScheduledExecutorService clock = Executors
			.newSingleThreadScheduledExecutor(new ThreadFactory() {
				public Thread newThread(Runnable r) {
					Thread thread = new Thread(r, "timers");
					thread.setDaemon(true);
					return thread;
				}
			});

	// 動いているタイマ
	static Vector timers = new Vector();

	static BufferedReader in;

	static boolean ended;

	// 入力行を処理中なら、画面は行の後でまとめて表示する
	static boolean typing;

	// 押下の処理中にダイアログを表示したか
	static boolean dialogShown;

	public static void main(String[] args) throws Exception {
		run(args[0]);
		// アプリのスレッドも含めて終了
		System.exit(0);
	}

	public static void run(String appClass) throws Exception {
		in = new BufferedReader(new InputStreamReader(System.in));
		ended = false;
		Display.current = null;
		IApplication.current = (IApplication) Class.forName(appClass).newInstance();
		String line = null;
		do {
			synchronized (LOCK) {
				typing = true;
				try {
					if (line == null) {
						IApplication.current.start();
					} else {
						type(line.trim());
					}
				} catch (RuntimeException e) {
					System.out.println("! " + e);
				}
				typing = false;
				if (!ended) {
					Display.print();
				}
			}
		} while (!ended && (line = readLine()) != null);
		stopTimers();
	}

	static String readLine() {
		try {
			return in.readLine();
		} catch (IOException e) {
			return null;
		}
	}

	static void type(String line) {
		Frame frame = Display.current;
		int key = Arrays.asList(KEYS).indexOf(line);
		String[] words = line.split(" ", 3);
		if (key >= 0) {
			dialogShown = false;
			frame.key(Display.KEY_PRESSED_EVENT, key);
			// 押下で画面が切り替わったら、離しは次の画面に流さない。
			// 押下でダイアログを表示したら、離しはそのダイアログが受ける
			if (Display.current == frame && !dialogShown) {
				frame.key(Display.KEY_RELEASED_EVENT, key);
			}
		} else if (line.equals("resume")) {
			stopTimers();
			IApplication.current.resume();
		} else if (words.length > 1 && Arrays.asList(new String[] { "pick", "type", "push" }).contains(words[0])) {
			((Panel) frame).act(words[0], Integer.parseInt(words[1]), words.length > 2 ? words[2] : "");
		} else if (line.length() > 0) {
			System.out.println("! unknown line: " + line);
		}
	}

	/**
	 * Runs event after ms milliseconds (and then every ms, if repeat) under LOCK, until the
	 * returned task is cancelled or the app is suspended.
	 */
	public static Future schedule(final Runnable event, long ms, boolean repeat) {
		synchronized (LOCK) {
			final Future[] task = new Future[1];
			Runnable tick = new Runnable() {
				public void run() {
					synchronized (LOCK) {
						if (!task[0].isCancelled()) {
							event.run();
						}
					}
				}
			};
			task[0] = repeat ? clock.scheduleWithFixedDelay(tick, ms, ms, TimeUnit.MILLISECONDS)
					: clock.schedule(tick, ms, TimeUnit.MILLISECONDS);
			timers.addElement(task[0]);
			return task[0];
		}
	}

	static void stopTimers() {
		synchronized (LOCK) {
			for (int i = 0; i < timers.size(); i++) {
				((Future) timers.elementAt(i)).cancel(false);
			}
			timers.removeAllElements();
		}
	}
}
