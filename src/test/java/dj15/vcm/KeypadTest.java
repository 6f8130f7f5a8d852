/*
 * Drives the key handlers of the first top-list item through a Phone and checks what each key
 * prints. heap reads the used and total figures that key 6 prints, so each test can compare the
 * heap before and after keys 7, 8 and 9. The last test builds a result screen directly and follows
 * its two soft keys.
 */
package dj15.vcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nttdocomo.ui.Launcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class KeypadTest {
	Phone phone = new Phone();

	/** Key 6's figures: used and total heap. */
	long[] heap() {
		// For output containing Memory: 960/1000, this returns {960, 1000}; only the first match
		// is used.
		Matcher memory = Pattern.compile("Memory: (\\d+)/(\\d+)").matcher(phone.type("6"));
		assertTrue(memory.find());
		return new long[] { Long.parseLong(memory.group(1)), Long.parseLong(memory.group(2)) };
	}

	@Test
	public void memoryKeysFillAndFreeTheHeap() {
		phone.open(0);
		phone.expect("soft2", "\"Canvas 1\"");
		phone.expect("7", "[Dialog] Memory: Secure heap memory up to 95%.");
		long[] heap = heap();
		// Compares whole numbers: 950/1000 passes, since 95000 >= 95000.
		assertTrue(heap[0] + "/" + heap[1], heap[0] * 100 >= heap[1] * 95);
		phone.expect("9", "[Dialog] Memory: Release heap memory.");
		heap = heap();
		assertTrue(heap[0] + "/" + heap[1], heap[0] * 100 < heap[1] * 50);

		phone.type("8");
		assertTrue(TestMain.tools.getStackImageCount() > 0);
		// Key 8 must leave stacked images, and key 9 must bring their count back to zero.
		phone.type("9");
		assertEquals(0, TestMain.tools.getStackImageCount());
		phone.close();
	}

	@Test
	public void attributeKeysAndLeavingRestoresThem() {
		phone.open(0);
		phone.type("soft2");
		phone.expect("1", "attribute 1 = 1");
		phone.expect("5", "attribute 0 = 0");
		phone.expect("3", "sound 1");
		phone.expect("soft1", "Abort the test.");
		String shown = phone.expect("yes", "0 Label: Test dtl");
		assertTrue(shown, shown.contains("attribute 1 = 0\n  attribute 0 = 1\n"));
		phone.close();
	}

	@Test
	public void resultScreenGoesBackOrToTop() {
		phone.open(1);
		// Built under Launcher.LOCK, like typed keys and timers; the empty line that follows makes
		// the launcher print the current screen.
		synchronized (Launcher.LOCK) {
			TestMain.tools.showResult("Thread", "All done", new TimerBase());
		}
		phone.expect("", "[Panel] Thread\n  0 Label: Result\n  1 TextBox: All done\n  soft: Top | Back");
		phone.expect("soft2", "0 Label: Interval(ms)");
		synchronized (Launcher.LOCK) {
			TestMain.tools.showResult("Thread", "All done", new TimerBase());
		}
		phone.expect("soft1", "[Panel] Screen draw(com)");
		phone.type("pick 0 1");
		phone.expect("soft2", "0 Label: Rpd push key");
		phone.close();
	}
}
