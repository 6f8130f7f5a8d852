/*
 * Walks the modes of the first top-list item, Test dtl. Each test picks a mode in list 1, starts
 * it with soft2 and checks the screens and dialogs that typed keys produce. backToBase answers the
 * closing confirmation with yes and checks that the base screen returns. The network test serves a
 * GIF from a local HTTP server and points phone.sourceURL at it. It compares the drawn size with
 * the size ImageIO reads from the same file, then stops the server so that the next fetch fails.
 */
package dj15.vcm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

public class SwitchBaseTest {
	Phone phone = new Phone();

	/**
	 * Expects soft1 to ask the given question, then yes to return to the screen whose first label
	 * is Test dtl.
	 */
	void backToBase(String question) {
		phone.expect("soft1", "[Dialog] Confirmation: " + question);
		phone.expect("yes", "0 Label: Test dtl");
	}

	@Test
	public void plainModesSwitchTheOrderedTimes() {
		phone.open(0);
		// A count that is not a number is refused with an error dialog before any canvas shows;
		// with 3, three canvases follow.
		phone.type("type 3 three");
		phone.expect("soft2", "[Dialog] Error: Input proper value(s)");
		phone.type("type 3 3");
		phone.expect("soft2", "\"Canvas 1\"");
		phone.expect("soft2", "\"Canvas 2\"");
		phone.expect("soft1", "Abort the test.");
		// Answering no to the abort question stays on Canvas 2 instead of leaving it.
		phone.expect("no", "\"Canvas 2\"");
		phone.expect("soft2", "\"Canvas 3\"");
		phone.expect("soft2", "[Dialog] Information: Ordered times finished.");
		backToBase("Complete the test.");

		phone.type("pick 1 1");
		phone.expect("soft2", "[Panel] Panel 1");
		phone.expect("soft2", "\"Canvas 2\"");
		phone.expect("soft2", "[Panel] Panel 3");
		phone.expect("soft2", "Ordered times finished.");
		backToBase("Complete the test.");

		phone.type("pick 1 2");
		phone.expect("soft2", "[Panel] Panel 1");
		phone.expect("soft2", "[Panel] Panel 2");
		phone.close();
	}

	@Test
	public void eventModesSwitchWithoutLeftovers() {
		phone.open(0);
		// Mode 3 shows text box 3 disabled; picking mode 0 at the end must show it again as plain
		// 100.
		phone.expect("pick 1 3", "3 TextBox: 100 (disabled)");
		phone.expect("soft2", "\" select key!\"");
		String shown = phone.type("select");
		assertTrue(shown, shown.contains("[Panel] Panel 2"));
		// The Event(s) have remained dialog must not come while switching, or after declining to
		// complete, but only after the next soft2.
		assertFalse(shown, shown.contains("remained"));
		phone.expect("soft1", "[Dialog] Confirmation: Complete the test.");
		shown = phone.type("no");
		assertFalse(shown, shown.contains("remained"));
		phone.expect("soft2", "[Dialog] Information: Event(s) have remained.");
		backToBase("Complete the test.");

		phone.type("pick 1 4");
		phone.expect("soft2", "0 Button: Next");
		shown = phone.type("push 0");
		assertTrue(shown, shown.contains("[Canvas] SwitchEventCanvas"));
		assertFalse(shown, shown.contains("remained"));
		phone.expect("select", "Event(s) have remained.");
		backToBase("Complete the test.");
		phone.expect("pick 1 0", "3 TextBox: 100\n");
		phone.close();
	}

	@Test
	public void networkModeDrawsTheFetchedImage() throws Exception {
		final File gif = new File("stubs/server/engel.gif");
		// Port 0 lets the system choose a free port, which is read back to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				byte[] body = Files.readAllBytes(gif.toPath());
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		System.setProperty("phone.sourceURL", "http://" + server.getAddress().getAddress().getHostAddress() + ":"
				+ server.getAddress().getPort() + "/");
		java.awt.image.BufferedImage image = ImageIO.read(gif);
		phone.open(0);
		phone.type("pick 1 5");
		String shown = phone.type("soft2");
		assertTrue(shown, shown.contains("[Canvas] SwitchNetworkCanvas\n"));
		// The fetched image must be drawn at 5,70, with the width and height ImageIO reads from
		// the same file.
		assertTrue(shown, shown.contains("image " + image.getWidth() + "x" + image.getHeight() + " at 5,70"));
		backToBase("Complete the test.");

		// With the server stopped, starting the mode again shows a ConnectionException error, and
		// the next line shows the base screen.
		server.stop(0);
		phone.expect("soft2", "[Dialog] Error: com.nttdocomo.io.ConnectionException");
		phone.expect("", "0 Label: Test dtl");
		phone.close();
	}

	@Test
	public void threadModeAnimates() {
		phone.open(0);
		phone.type("pick 1 6");
		phone.expect("soft2", "\" Up key: Animation\"");
		phone.expect("up", "image 16x16");
		phone.expect("*", "[Panel] Panel (Animation)");
		phone.expect("push 0", "image 16x16");
		// A down key must draw no image.
		assertFalse(phone.type("down").contains("image"));
		backToBase("Complete the test.");
		phone.close();
	}
}
