/*
 * Runs the third top-list item's timer screens at a 20 ms interval and reads the Count label from
 * the printout. start fills interval and count, picks the panel or canvas screen and checks that
 * the count begins at 0. count types an empty line to get a fresh printout. halted reads it twice
 * to show it has stopped. Counts that the timer raises between typed lines are awaited with
 * waitFor.
 */
package dj15.vcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class TimerBaseTest {
	Phone phone = new Phone();

	/** Opens TimerBase and the panel (0) or canvas (1) timer screen. */
	void start(int interval, int count, int screen) {
		phone.open(2);
		phone.type("type 1 " + interval);
		phone.type("type 3 " + count);
		// List 5 chooses the screen: 0 is the panel timer and 1 is the canvas timer.
		phone.type("pick 5 " + screen);
		phone.expect("soft2", "Count: 0");
	}

	int count() {
		Matcher count = Pattern.compile("Count: (\\d+)").matcher(phone.type(""));
		assertTrue(count.find());
		return Integer.parseInt(count.group(1));
	}

	/** Checks that the count no longer rises, and returns it. */
	int halted() throws InterruptedException {
		int stopped = count();
		// 100 ms spans five 20 ms intervals, so a timer still running would change the second
		// read.
		Thread.sleep(100);
		assertEquals(stopped, count());
		return stopped;
	}

	@Test
	public void panelCountsToTheLastCount() throws Exception {
		start(20, 3, 0);
		phone.expect("soft2", "soft: Back | Stop");
		String shown = phone.waitFor("1 TextBox: Ordered times finished.");
		assertTrue(shown, shown.contains("0 Label: Count: 3\n"));
		// Once the count is finished, the second soft label is empty, so the timer cannot be
		// restarted.
		assertTrue(shown, shown.contains("soft: Back | \n"));
		assertEquals(3, halted());
		phone.expect("soft1", "Complete the test.");
		phone.expect("yes", "0 Label: Interval(ms)");
		phone.close();
	}

	@Test
	public void canvasCountsAndReturns() throws Exception {
		start(20, 3, 1);
		phone.expect("soft2", "soft: Back | Stop");
		String shown = phone.waitFor("0 Label: Interval(ms)");
		assertTrue(shown, shown.contains("[Dialog] Information: Ordered times finished."));
		phone.close();
	}

	@Test
	public void stopAbortAndResume() throws Exception {
		// A count of 10000 keeps the timer running for the whole test.
		start(20, 10000, 0);
		phone.type("soft2");
		phone.waitFor("Count: 2");
		phone.expect("soft2", "soft: Back | Strt");
		int stopped = halted();
		phone.type("soft2");
		phone.expect("soft1", "Abort the test.");
		phone.type("no");
		// Declining the abort leaves the timer running, so the count climbs two past where it
		// stopped.
		phone.waitFor("Count: " + (stopped + 2));
		// resume makes the Launcher cancel every scheduled timer before calling the app's resume,
		// so the screen shows Strt again.
		phone.expect("resume", "soft: Back | Strt");
		stopped = halted();
		phone.expect("soft2", "soft: Back | Stop");
		phone.waitFor("Count: " + (stopped + 2));
		phone.expect("soft1", "Abort the test.");
		phone.expect("yes", "0 Label: Interval(ms)");
		phone.close();
	}

	@Test
	public void canvasResumeAndBadNumber() throws Exception {
		start(20, 10000, 1);
		phone.type("soft2");
		phone.waitFor("Count: 2");
		phone.expect("resume", "soft: Back | Strt");
		phone.expect("soft1", "Abort the test.");
		phone.expect("yes", "0 Label: Interval(ms)");
		phone.type("type 1 fast");
		phone.expect("soft2", "[Dialog] Error: Input proper value(s)");
		phone.close();
	}
}
