/*
 * A black canvas for the plain switch tests with Back and Next labels; it hands painting and every
 * key event to TestMain together with the owning SwitchBase.
 */
package dj15.vcm;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Graphics;

public class SwitchCanvas extends Canvas {

  SwitchBase switchBase;

  public SwitchCanvas(SwitchBase switchbase) {
    setBackground(0);
    setSoftLabel(0, "Back");
    setSoftLabel(1, "Next");
    this.switchBase = switchbase;
  }

	/* (非 Javadoc)
	 * @see com.nttdocomo.ui.Canvas#paint(com.nttdocomo.ui.Graphics)
	 */
	public void paint(Graphics g) {
		TestMain.canvasPainting(this, g);
		TestMain.drawMemoryInfo(g, switchBase);
	}

	/* (非 Javadoc)
	 * @see com.nttdocomo.ui.Canvas#processEvent(int, int)
	 */
	public void processEvent(int type, int param) {
		TestMain.eventProcessing(type, param, switchBase);
	}
}
