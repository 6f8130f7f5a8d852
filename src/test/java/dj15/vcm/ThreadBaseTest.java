/*
 * Checks the key-counting modes of the second top-list item. Each test picks a mode, sets the
 * number of presses in text box 3, starts with soft2 and follows the Hit counter. In the
 * number-key mode, up does not count, and declining the abort keeps the count.
 */
package dj15.vcm;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ThreadBaseTest {
	Phone phone = new Phone();

	@Test
	public void numberKeysCountOncePerPress() {
		phone.open(1);
		phone.type("pick 1 3");
		phone.type("type 3 3");
		String shown = phone.type("soft2");
		assertTrue(shown, shown.contains("\"Hit: 0\"") && shown.contains("\"Number key!\"")
				&& shown.contains("\"'*' to quit\"") && shown.contains("image 16x16"));
		phone.expect("0", "\"Hit: 1\"");
		phone.expect("up", "\"Hit: 1\"");
		phone.expect("*", "[Dialog] Confirmation: Abort the test.");
		phone.expect("no", "\"Hit: 1\"");
		phone.expect("#", "\"Hit: 2\"");
		// The third counted key finishes the run: the final count and the finish dialog appear
		// together, and the second soft label is empty.
		shown = phone.type("9");
		assertTrue(shown, shown.contains("[Dialog] Information: Ordered times finished.")
				&& shown.contains("\"Hit: 3\"") && shown.contains("soft: Back | "));
		phone.expect("soft1", "Complete the test.");
		phone.expect("yes", "0 Label: Rpd push key");
		phone.close();
	}

	@Test
	public void arrowKeysCountAndAbort() {
		phone.open(1);
		// A count that is not a number is refused before the mode starts.
		phone.type("type 3 many");
		phone.expect("soft2", "[Dialog] Error: Input proper value(s).");
		phone.type("pick 1 1");
		phone.type("type 3 5");
		phone.expect("soft2", "\"Up,Dwn,Lft,Rgt key!\"");
		phone.expect("select", "\"Hit: 0\"");
		phone.expect("left", "\"Hit: 1\"");
		phone.expect("down", "\"Hit: 2\"");
		phone.expect("*", "Abort the test.");
		phone.expect("yes", "0 Label: Rpd push key");
		phone.close();
	}
}
