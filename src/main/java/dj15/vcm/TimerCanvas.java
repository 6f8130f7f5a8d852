/*
 * Canvas version of the timer test. A repeating ShortTimer, created with the interval from
 * TimerBase, drives events of type 7; each one adds one to counter and repaints it, and the test
 * ends on its own when counter reaches the last count. The second soft key starts and stops the
 * timer, and the first leaves. The instance sits in TestMain.timerCanvas from construction until
 * an exit path clears it, and every exit disposes the timer, calls initResource and shows the
 * TimerBase panel again.
 */
package dj15.vcm;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.ShortTimer;
import com.nttdocomo.ui.UIException;

import dj15.com.ToolBox;

public class TimerCanvas extends Canvas{
	
	int width, height;
	TimerBase timerBase;
	ShortTimer shortTimerInterval;
	/**
	 * True while the timer runs from the second soft key; the label reads Stop in that state.
	 */
	boolean shortTimerOn = false;
	int counter = 0;

	public TimerCanvas(TimerBase timerBase){
		TestMain.timerCanvas = this;
		setBackground(0);
		setSoftLabel(0, "Back");
		setSoftLabel(1, "Strt");
		shortTimerInterval = ShortTimer.getShortTimer(this, 1, timerBase.getTimeInterval(), true);
		this.timerBase = timerBase;
	}
	
	/**
	 * Both catch blocks take every exception, so unlock always follows lock. The count line is
	 * drawn 30 pixels below the ascent of TestMain.font_MB.
	 */
	public void paint(Graphics g){
		g.lock();
		try{
			int base = TestMain.font_MB.getAscent();
			TestMain.canvasPainting(this, g);
			g.setColor(Graphics.getColorOfName(10));
			g.setFont(Font.getFont(1880096768));
			g.drawString("Count: " + counter, 16, base + 30);
		}catch(UIException e){
			stopShortTimerAndReturnBecauseOfError(
					e.getClass().getName() + "(" + e.getStatus() + ") : " + e.getMessage());
		}catch(Exception e){
			stopShortTimerAndReturnBecauseOfError(e.getClass().getName() + " : " + e.getMessage());
		}
		g.unlock(true);
	}
	
	public void processEvent(int eventType, int eventParam){
		try{
			switch(eventType){
			case Display.KEY_RELEASED_EVENT:
				switch(eventParam){
				case Display.KEY_SOFT1:
				// Once the count is reached, leaving needs TestMain.testIsUp to return true. With
				// a last count of zero or less, this branch applies even before any tick.
				if(timerBase.getLastCount() <= counter){
					if(TestMain.testIsUp()){
						shortTimerInterval.dispose();
						TestMain.tools.initResource();
						TestMain.timerCanvas = null;
						Display.setCurrent(timerBase);
					}
				}else{
					Dialog dialog = 
						new Dialog(Dialog.DIALOG_YESNO, "Confirmation");
					dialog.setText("Abort the test.");
					// Any answer but Yes keeps the test running.
					if(dialog.show() == Dialog.BUTTON_YES){
						shortTimerInterval.dispose();
						TestMain.tools.initResource();
						TestMain.timerCanvas = null;
						Display.setCurrent(timerBase);
					}
				}
				break;
				case Display.KEY_SOFT2:
					if(! shortTimerOn){
						shortTimerOn  = true;
						shortTimerInterval.start();
						setSoftLabel(1, "Stop");
					}else{
						shortTimerOn  = false;
						shortTimerInterval.stop();
						setSoftLabel(1, "Strt");
					}
				break;
				default:
					TestMain.tools.keyfunc(eventParam, "resource:///a00.gif");
				break;
				}				
			break;
			case 7:
				counter += 1;
				repaint();
				
				// The check uses <=, so a last count of 100 ends on the 100th event, and zero or
				// less ends on the first. The timer is stopped before the information dialog and
				// disposed after it.
				if(timerBase.getLastCount() <= counter){
					shortTimerInterval.stop();
					TestMain.showDialog(Dialog.DIALOG_INFO, "Information", "Ordered times finished.");
					shortTimerInterval.dispose();
					TestMain.tools.initResource();
					TestMain.timerCanvas = null;
					Display.setCurrent(timerBase);
				}
			break;
			}
		}catch(UIException e){
			stopShortTimerAndReturnBecauseOfError(
					e.getClass().getName() + "(" + e.getStatus() + ") : " + e.getMessage());
		}catch(Exception e){
			stopShortTimerAndReturnBecauseOfError(e.getClass().getName() + " : " + e.getMessage());
		}
	}
	
	/**
	 * Stops the timer before the error dialog and disposes it afterwards, then clears the shared
	 * reference and returns to the setup panel.
	 */
	private void stopShortTimerAndReturnBecauseOfError(String resultMsg){
		shortTimerInterval.stop();
		ToolBox.showErrResultDialog(resultMsg);
		shortTimerInterval.dispose();
		TestMain.tools.initResource();
		TestMain.timerCanvas = null;
		Display.setCurrent(timerBase);
	}
	
	/**
	 * Resets the flag and label, so the next press of the second soft key starts the timer again.
	 */
	public void shortTimerStopped(){
		shortTimerOn = false;
		setSoftLabel(1, "Strt");
	}
}
