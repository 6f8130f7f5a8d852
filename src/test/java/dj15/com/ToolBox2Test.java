/*
 * Runs twenty ToolBox2 animations at once, each on its own Probe canvas, and checks how far down
 * and right they travel. Each Probe finds its animation in ToolBox2.aniList on its first repaint
 * call, counts the calls and, after the first 100, keeps the largest position values. settle waits
 * for 400 calls per probe and then calls clearAllAni. Each check allows one step past the edge,
 * and the image test also needs some animation to pass the bottom limit, so turning early fails
 * too.
 */
package dj15.com;

import static org.junit.Assert.assertTrue;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;

import org.junit.Test;

public class ToolBox2Test {
	/** Waits until each probe's animation has moved 400 times, then stops them all. */
	static void settle(Probe[] probes) throws InterruptedException {
		for (int i = 0; i < probes.length; i++) {
			// Polls every 10 ms; moves rises on the animation's thread, so this loop ends only
			// after this probe has counted 400 moves.
			while (probes[i].moves < 400) {
				Thread.sleep(10);
			}
		}
		ToolBox2.clearAllAni();
	}

	/** A canvas that records the lowest and rightmost places its animation reaches, once it has settled. */
	static class Probe extends Canvas {
		ToolBox2 animation;
		int moves;
		/**
		 * MIN_VALUE means nothing recorded yet, so the first real position replaces it under
		 * Math.max.
		 */
		int lowest = Integer.MIN_VALUE;
		int rightmost = Integer.MIN_VALUE;

		public void paint(Graphics g) {
		}

		// called by the animation's own thread after each move
		public void repaint() {
			// Searches only while animation is null, so once the match is found each later call
			// goes straight to counting.
			for (int i = 0; animation == null && i < ToolBox2.aniList.size(); i++) {
				if (((ToolBox2) ToolBox2.aniList.elementAt(i)).canvas == this) {
					animation = (ToolBox2) ToolBox2.aniList.elementAt(i);
				}
			}
			// The first 100 counted moves update nothing; from the 101st on, position[1] feeds
			// lowest and position[0] feeds rightmost.
			if (animation != null && ++moves > 100) {
				lowest = Math.max(lowest, animation.position[1]);
				rightmost = Math.max(rightmost, animation.position[0]);
			}
		}
	}

	@Test
	public void imagesTurnAtTheBottomEdge() throws Exception {
		MediaImage media = MediaManager.getImage("resource:///a00.gif");
		media.use();
		Image[] images = { media.getImage() };
		int step = 10;
		// each animation starts at a random place, and some paths never come near the bottom
		Probe[] probes = new Probe[20];
		for (int i = 0; i < probes.length; i++) {
			probes[i] = new Probe();
			ToolBox2.createAni(probes[i], images, 1L, step);
		}
		settle(probes);
		// With the frame's fixed height of 266, an image 16 pixels high gives bottom 250: no probe
		// may pass 260, and some probe must pass 250.
		int bottom = probes[0].getHeight() - images[0].getHeight();
		int lowest = Integer.MIN_VALUE;
		for (int i = 0; i < probes.length; i++) {
			assertTrue("ran below the bottom: " + probes[i].lowest, probes[i].lowest <= bottom + step);
			lowest = Math.max(lowest, probes[i].lowest);
		}
		assertTrue("turned before the bottom: " + lowest, lowest > bottom);
	}

	@Test
	public void stringsStayOnTheScreen() throws Exception {
		String text = "Push select key!";
		int step = 10;
		Probe[] probes = new Probe[20];
		for (int i = 0; i < probes.length; i++) {
			probes[i] = new Probe();
			ToolBox2.createAni(probes[i], text, 1L, step);
		}
		settle(probes);
		int bottom = probes[0].getHeight() - Font.getDefaultFont().getHeight();
		// Sixteen characters at 6 pixels each make 96, so right is 240 - 96 = 144 and bottom is
		// 266 - 12 = 254; probes may reach 154 and 264.
		int right = probes[0].getWidth() - Font.getDefaultFont().stringWidth(text);
		for (int i = 0; i < probes.length; i++) {
			assertTrue("ran below the bottom: " + probes[i].lowest, probes[i].lowest <= bottom + step);
			assertTrue("ran off the right: " + probes[i].rightmost, probes[i].rightmost <= right + step);
		}
	}
}
