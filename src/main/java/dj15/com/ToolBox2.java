/*
 * Animates image sequences or a text string that bounce diagonally on a Canvas, with one thread
 * per animation. createAni configures a new instance through setAniSts, which sets mode to 1 and
 * the type. It then adds the instance to the static aniList shared by every animation and starts a
 * thread whose run calls animation. That loop sleeps term milliseconds, moves position by step,
 * requests a repaint and turns at the canvas edges. drawAni draws every registered animation with
 * the caller's Graphics, and each draw advances an image animation by one frame. clearAllAni
 * signals each thread through stop and removes it from the list.
 */
package dj15.com;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;

import java.util.Random;
import java.util.Vector;

public class ToolBox2 implements Runnable {
	public static final int IMAGE = 0;

	public static final int STRING = 1;

	int type;

	int mode;

	/**
	 * Declared volatile so that a stop call on another thread is seen by the animation loop, which
	 * checks it once after each move.
	 */
	volatile int running = 1;

	Canvas canvas;

	Image[] imgs;

	String text;

	int imageIndex;

	long term;

	int step = 1;

	int moveDirection;

	int[] position = new int[2];

	static Vector aniList = new Vector();

	/**
	 * start the thread
	 */
	public void run() {
		// mode is set only by setAniSts, so an instance that was never configured returns at once.
		if (mode == 1) {
			animation();
		}
	}

	/**
	 * imgs must be non-empty, or drawAnimation's modulo and array access fail.
	 */
	public void setAniSts(Canvas canvas, Image[] imgs, long term, int step) {
		this.canvas = canvas;
		this.imgs = imgs;
		this.term = term;
		this.step = step;
		mode = 1;
		type = IMAGE;
	}

	public void setAniSts(Canvas canvas, String text, long term, int step) {
		this.canvas = canvas;
		this.text = text;
		this.term = term;
		this.step = step;
		mode = 1;
		type = STRING;
	}

	public static int getCount() {
		return aniList.size();
	}

	public static void createAni(Canvas canvas, Image[] imgs, long term,
			int step) {
		try {
			ToolBox2 aniSts = new ToolBox2();
			aniSts.setAniSts(canvas, imgs, term, step);
			aniList.addElement(aniSts);
			System.gc();
			Thread thread = new Thread(aniSts);
			thread.start();
		} catch (Exception exc) {
		}
	}

	public static void createAni(Canvas canvas, String text, long term, int step) {
		try {
			ToolBox2 aniSts = new ToolBox2();
			aniSts.setAniSts(canvas, text, term, step);
			aniList.addElement(aniSts);
			System.gc();
			Thread thread = new Thread(aniSts);
			thread.start();
		} catch (Exception exc) {
		}
	}

	public static void drawAni(Graphics g) {
		ToolBox2 aniSts;

		// Exceptions are swallowed for each entry, so one failing animation does not stop the
		// others from being drawn.
		for (int i = 0; i < aniList.size(); i++) {
			try {
				aniSts = (ToolBox2) aniList.elementAt(i);
				aniSts.drawAnimation(g);
			} catch (Exception exc) {
			}
		}
	}

	public static void clearAllAni() {
		// Walks the list from the end so that removing an element does not shift the indices still
		// to be visited.
		for (int i = aniList.size(); i >= 0; i--) {
			try {
				((ToolBox2) aniList.elementAt(i)).stop();
				aniList.removeElementAt(i);
			} catch (Exception exc) {
			}
		}

		System.gc();
	}

	/**
	 * draw animation.
	 */
	public synchronized void drawAnimation(Graphics g) {
		if (type == IMAGE) {
			g.drawImage(imgs[imageIndex], position[0], position[1]);
			// The frame index advances on every draw and wraps; with 3 images, index 2 goes back
			// to 0.
			imageIndex = (imageIndex + 1) % (imgs.length);
		} else if (type == STRING) {
			g.drawString(text, position[0], position[1]);
		}
	}

	/**
	 * the animation what moves.
	 */
	private void animation() {
		Random r = new Random();

		// r.nextInt() % width can be negative, from -(width-1) to width-1; a negative start
		// triggers the top or left checks below on the first pass, so -30 turns direction 0.
		position[0] = r.nextInt() % canvas.getWidth();
		position[1] = r.nextInt() % canvas.getHeight();

		moveDirection = 0; // RIGHTDOWN

		while (true) {
			try {
				Thread.sleep(term);
			} catch (InterruptedException e) {
				;
			}

			// moving...
			if (moveDirection == 0) {
				// Direction codes are 0 right-down, 1 right-up, 2 left-up and 3 left-down; each
				// pass moves both coordinates by step.
				position[0] = position[0] + step; // right
				position[1] = position[1] + step; // down
			} else if (moveDirection == 1) {
				position[0] = position[0] + step; // right
				position[1] = position[1] - step; // up
			} else if (moveDirection == 2) {
				position[0] = position[0] - step; // left
				position[1] = position[1] - step; // up
			} else if (moveDirection == 3) {
				position[0] = position[0] - step; // left
				position[1] = position[1] + step; // down
			}

			canvas.repaint();

			// change direction at the edges...
			if (type == IMAGE) {
				// The image bound uses the frame currently selected by drawAnimation.
				if (position[1] > (canvas.getHeight() - imgs[imageIndex].getHeight())) {
					moveDirection = 1;
				}

				if (position[0] > (canvas.getWidth() - imgs[imageIndex].getWidth())) {
					moveDirection = 2;
				}
			} else if (type == STRING) {
				if (position[1] > (canvas.getHeight() - Font
						.getDefaultFont().getHeight())) {
					moveDirection = 1;
				}

				if (position[0] > (canvas.getWidth() - Font
						.getDefaultFont().stringWidth(text))) {
					moveDirection = 2;
				}
			}

			// The top and left checks run after the per-type bottom and right checks, so a
			// position below zero overrides a direction chosen just above.
			if (position[1] < 0) {
				moveDirection = 3;
			}

			if (position[0] < 0) {
				moveDirection = 0;
			}

			// stop takes effect only here, after a full sleep and move, so the thread can run up
			// to one more term after stop is called.
			if (running != 1) {
				break;
			}
		}
	}

	/**
	 * change signal.
	 */
	public void stop() {
		running = 0;
	}
}
