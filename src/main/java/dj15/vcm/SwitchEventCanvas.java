/*
 * Provides a canvas for the event tests. When first is true it paints a prompt, and the select key
 * asks SwitchBase for the next frame; otherwise key presses only show a warning. Soft key 1 resets
 * resources and returns to SwitchBase when TestMain.testIsUp allows it. Every key release is
 * passed to ToolBox.keyfunc with a bundled image resource.
 */
package dj15.vcm;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.UIException;

public class SwitchEventCanvas extends Canvas {

  SwitchBase switchBase;
  Graphics ge;
  boolean first = false;

  public SwitchEventCanvas(SwitchBase switchbase, boolean first) {
  	this.first = first;
    setBackground(0);
    setSoftLabel(0, "Back");
    this.switchBase = switchbase;
  }

	/* (非 Javadoc)
	 * @see com.nttdocomo.ui.Canvas#paint(com.nttdocomo.ui.Graphics)
	 */
	public void paint(Graphics g) {
		TestMain.canvasPainting(this, g);
		TestMain.drawMemoryInfo(g, switchBase);
		
		// The prompt's two lines are placed at fixed offsets below the bold font's ascent.
		if (first) {
			int baseLine = TestMain.font_MB.getAscent();
			g.setFont(TestMain.font_MB);
			g.drawString("Press ", 3, baseLine + 67);
			g.drawString(" select key!", 3, baseLine + 81);
		}
	}

	/* (非 Javadoc)
	 * @see com.nttdocomo.ui.Canvas#processEvent(int, int)
	 */
	public void processEvent(int type, int param) {
    try {
      if (type == Display.KEY_PRESSED_EVENT) {
      	switch(param) {
      		case Display.KEY_SELECT:
      			if (first) {
			        Display.setCurrent(switchBase.giveNext());
      			} else {
			      	TestMain.showDialog(Dialog.DIALOG_WARNING, 
			      											"Information", "Event(s) have remained.");
      			}
      			break;
      		
      		case Display.KEY_SOFT1:
	        	// If the test is not finished, soft key 1 does nothing and the canvas stays
	        	// visible.
	        	if (TestMain.testIsUp()) {
				      TestMain.tools.initResource();
				      Display.setCurrent(switchBase);
				    }
			      break;
      		default:
			      TestMain.showDialog(Dialog.DIALOG_WARNING, 
			      				"Information", "Event(s) have remained.");
      		}
      } else if (type == Display.KEY_RELEASED_EVENT) {
        if (param == Display.KEY_SELECT) {
		      TestMain.showDialog(Dialog.DIALOG_WARNING, 
		      				"Information", "Event(s) have remained.");
        }
		    // Every released key is forwarded, including select after its warning, so digit keys
		    // run the memory and attribute actions of keyfunc.
		    TestMain.tools.keyfunc(param, "resource:///a00.gif");
      }
		} catch (UIException err) {
			TestMain.tools.showErrResultDialog(err.getClass().getName()
			    + "(" + err.getStatus() + ") : " + err.getMessage());
		} catch (Exception err) {
			TestMain.tools.showErrResultDialog(err.getClass().getName()
			    + " : " + err.getMessage());
		}
  }
}
