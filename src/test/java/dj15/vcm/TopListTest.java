package dj15.vcm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Launcher;

import org.junit.Test;

/**
 * Checks the top list on its own. Each item opens its test, and soft1 returns to the list. End
 * asks before quitting and stops the launcher only on yes. An entry naming a class that cannot be
 * found shows an error and leaves the list on screen.
 */
public class TopListTest {
	/**
	 * The exact first printout: list 0 with Screen switching selected, and the soft keys End and
	 * Next.
	 */
	static final String TOP = "[Panel] Screen draw(com)\n  0 ListBox: >Screen switching  Thread  Timer\n  soft: End | Next";

	@Test
	public void opensEachTestAndComesBack() throws Exception {
		Phone phone = new Phone();
		assertTrue(phone.printed.toString(), phone.printed.toString().startsWith(TOP));
		String[] firstLabels = { "Test dtl", "Rpd push key", "Interval(ms)" };
		for (int i = 0; i < 3; i++) {
			String shown = phone.open(i);
			assertTrue(shown, shown.contains("0 Label: " + firstLabels[i]) && shown.contains("soft: Back | Strt"));
			shown = phone.type("soft1");
			assertTrue(shown, shown.contains("Screen draw(com)"));
		}
		phone.close();
	}

	@Test
	public void endAsksBeforeQuitting() throws Exception {
		Phone phone = new Phone();
		assertTrue(phone.type("soft1").contains("[Dialog] Confirmation: Do you quit?"));
		assertTrue(phone.type("no").contains("Screen draw(com)"));
		assertTrue(phone.running());
		phone.type("soft1");
		// yes terminates the app, which prints [terminated] and ends the launcher's read loop, so
		// its thread stops.
		assertTrue(phone.type("yes").contains("[terminated]"));
		assertFalse(phone.running());
	}

	@Test
	public void missingClassStaysOnTheList() throws Exception {
		Phone phone = new Phone();
		// Set under LOCK so it does not run alongside the launcher; the printout lists Missing
		// after Timer, as item 3.
		synchronized (Launcher.LOCK) {
			Display.setCurrent(TestMain.tools.createTop("Screen draw(com)",
					new String[][] { { "Missing", "dj15.vcm.Missing" } }));
		}
		phone.type("pick 0 3");
		String shown = phone.type("soft2");
		assertTrue(shown, shown.contains("[Dialog] Error: Next class does not exist:dj15.vcm.Missing"));
		assertTrue(shown, shown.contains("Timer >Missing\n  soft: End | Next"));
		phone.close();
	}
}
