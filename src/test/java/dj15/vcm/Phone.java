package dj15.vcm;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nttdocomo.ui.Launcher;

import dj15.com.ToolBox;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Starts TestMain on the stand-in phone in this JVM, as the launcher does, and is its keyboard:
 * type() feeds one line and returns what the phone printed until it waits for the next one.
 */
class Phone extends InputStream {
	/**
	 * Appended to by the launcher thread and read by the test thread.
	 */
	final StringBuffer printed = new StringBuffer();
	private byte[] line = new byte[0];
	private int next;
	private boolean waiting, closed;
	/**
	 * Runs Launcher.run rather than main, because main calls System.exit, which would end the test
	 * JVM.
	 */
	private final Thread launcher = new Thread() {
		public void run() {
			try {
				Launcher.run("dj15.vcm.TestMain");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	Phone() {
		// a fresh top list for each start in this JVM
		TestMain.tools = new ToolBox();
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				printed.append((char) b);
			}
		}, true));
		System.setIn(this);
		launcher.start();
		// Returns once start() is done and the phone asks for its first line.
		waitForInput();
	}

	/** Opens item N of the top list. */
	String open(int item) {
		type("pick 0 " + item);
		return type("soft2");
	}

	synchronized String type(String text) {
		// Taken before the line is released, so all of its output falls after this point.
		int from = printed.length();
		line = (text + "\n").getBytes();
		next = 0;
		// Cleared here so that waitForInput waits for the next read, not the one that asked for
		// this line.
		waiting = false;
		notifyAll();
		waitForInput();
		return printed.substring(from);
	}

	/** Types a line and checks that the phone printed text. */
	String expect(String text, String shown) {
		String printed = type(text);
		assertTrue(text + " should show " + shown + ":\n" + printed, printed.contains(shown));
		return printed;
	}

	/** Types empty lines until the phone has printed text, and returns all it printed meanwhile. */
	String waitFor(String text) throws InterruptedException {
		int from = printed.length();
		// Empty lines make the launcher reprint the screen, so changes from timers show up; this
		// gives up after 500 tries.
		for (int i = 0; i < 500 && printed.indexOf(text, from) < 0; i++) {
			type("");
			Thread.sleep(20);
		}
		assertTrue("never printed " + text + ":\n" + printed.substring(from), printed.indexOf(text, from) >= 0);
		return printed.substring(from);
	}

	boolean running() {
		return launcher.isAlive();
	}

	/** Ends the input, and with it the launcher. */
	public void close() {
		synchronized (this) {
			closed = true;
			notifyAll();
		}
		try {
			// Setting closed makes read return -1, so readLine gives null and Launcher.run
			// returns.
			launcher.join(5000);
		} catch (InterruptedException e) {
			fail(e.toString());
		}
	}

	private synchronized void waitForInput() {
		try {
			// Gives up after 300 waits of 100 ms, or as soon as the launcher has ended, for
			// example after terminate().
			for (int i = 0; i < 300 && !waiting && launcher.isAlive(); i++) {
				wait(100);
			}
		} catch (InterruptedException e) {
			fail(e.toString());
		}
		assertTrue("the phone hangs:\n" + printed, waiting || !launcher.isAlive());
	}

	public synchronized int read(byte[] buffer, int offset, int length) {
		// The phone has used up the line and blocks here; setting waiting tells type() that the
		// line has been handled.
		while (next == line.length && !closed) {
			waiting = true;
			notifyAll();
			try {
				wait();
			} catch (InterruptedException e) {
				return -1;
			}
		}
		// Only closed gets past the loop with nothing left, so this is the end of the input.
		if (next == line.length) {
			return -1;
		}
		// Whatever does not fit in buffer stays for the next read.
		int count = Math.min(length, line.length - next);
		System.arraycopy(line, next, buffer, offset, count);
		next += count;
		return count;
	}

	public int read() {
		byte[] one = new byte[1];
		// Masked to 0..255 so that a byte 0xFF is not taken for the end of the input.
		return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
	}

	public synchronized int available() {
		return line.length - next;
	}
}
