/*
 * Panel version of the timer test. A repeating com.nttdocomo.util.Timer, set to the interval from
 * TimerBase, calls timerExpired, which advances counter and shows it in the label. At the last
 * count, timerExpired stops the timer and writes a finish message into the read-only text box.
 * Soft key 1 starts and stops the timer while the target is not yet reached, soft key 0 leaves
 * after confirmation, and other keys go to TestMain.tools.keyfunc. Aborts and error paths dispose
 * the timer, call initResource, clear TestMain.timerPanel and return to the TimerBase panel.
 */
package dj15.vcm;

import com.nttdocomo.ui.Button;
import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.KeyListener;
import com.nttdocomo.ui.Label;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.SoftKeyListener;
import com.nttdocomo.ui.TextBox;
import com.nttdocomo.ui.UIException;
import com.nttdocomo.util.Timer;
import com.nttdocomo.util.TimerListener;

import dj15.com.ToolBox;

public class TimerPanel extends Panel implements SoftKeyListener, KeyListener, TimerListener{
	
	Label labelCount;
	TextBox textB;
	TimerBase timerBase;
	Button buttonNext;
	Timer timerInterval;
	boolean timerOn = false;
	int counter = 0;

	/**
	 * The timer is only configured here; it first runs when soft key 1 is pressed.
	 */
	public TimerPanel(TimerBase timerBase){
		try{
		TestMain.timerPanel = this;
		labelCount = new Label("Count: 0");
		add(labelCount);
		textB =  new TextBox("", 20, 4, 0);
		textB.setEditable(false);
		add(textB);
		setSoftLabel(0, "Back");
		setSoftLabel(1, "Strt");
		setSoftKeyListener(this);
		setKeyListener(this);
		timerInterval = new Timer();
		timerInterval.setListener(this);
		timerInterval.setRepeat(true);
		timerInterval.setTime(timerBase.getTimeInterval());
		this.timerBase = timerBase;
		}catch(UIException e){
			ToolBox.showErrResultDialog(
					e.getClass().getName() + "(" + e.getStatus() + ") : " + e.getMessage());
		}catch(Exception e){
			ToolBox.showErrResultDialog(e.getClass().getName() + " : " + e.getMessage());
		}
	}
	public void softKeyReleased(int softKey){
		try{
		switch(softKey){
		case 0:
			// When the count is done, leaving depends on TestMain.testIsUp returning true.
			if(timerBase.getLastCount() <= counter){
				if(TestMain.testIsUp()){
					timerInterval.dispose();
					TestMain.tools.initResource();
					Display.setCurrent(timerBase);
				}
			}else{
				if(! timerOn){
					Dialog dialog = 
						new Dialog(Dialog.DIALOG_YESNO, "Confirmation");
					dialog.setText("Abort the test.");
					if(dialog.show() == Dialog.BUTTON_YES){
						timerInterval.dispose();
						TestMain.tools.initResource();
						TestMain.timerPanel = null;
						Display.setCurrent(timerBase);
					}
				}else{
					// While running, the timer is stopped during the confirmation so the count
					// holds still. If the answer is not Yes, the timer is restarted and the label
					// keeps showing Stop.
					timerOn  = false;
					timerInterval.stop();
					Dialog dialog = new Dialog(Dialog.DIALOG_YESNO, "Confirmation");
					dialog.setText("Abort the test.");
					if(dialog.show() == Dialog.BUTTON_YES){
						timerInterval.dispose();
						TestMain.tools.initResource();
						TestMain.timerPanel = null;
						Display.setCurrent(timerBase);
					}else{
						timerOn  = true;
						timerInterval.start();
					}
				}
			}
		break;
		case 1:
			// Once the last count is reached, this key does nothing; timerExpired has also blanked
			// its label.
			if(timerBase.getLastCount() > counter){
				if(! timerOn){
					timerOn  = true;
					timerInterval.start();
					setSoftLabel(1, "Stop");
				}else{
					timerOn  = false;
					timerInterval.stop();
					setSoftLabel(1, "Strt");
				}
			}
		break;
		}
		}catch(Exception e){
			stopTimerAndReturnBecauseOfError(e.getClass().getName() + " : " + e.getMessage());
		}
	}
	public void softKeyPressed(int softKey){}
	
	public void keyPressed(Panel panel, int keyCode){
		try{
			TestMain.tools.keyfunc(keyCode, "resource:///a00.gif");
		}catch(UIException e){
			stopTimerAndReturnBecauseOfError(
					e.getClass().getName() + "(" + e.getStatus() + ") : " + e.getMessage());
		}catch(Exception e){
			stopTimerAndReturnBecauseOfError(e.getClass().getName() + " : " + e.getMessage());
		}
	}
	
	public void keyReleased(Panel panel, int keyCode){}
	
	/**
	 * With a last count of 100, the 100th expiry stops the timer; a last count of zero or less
	 * stops it on the first.
	 */
	public void timerExpired(Timer timer){
		try{
			counter += 1;
			labelCount.setText("Count: " + Integer.toString(counter));
			
			if(timerBase.getLastCount() <= counter){
				timerInterval.stop();
				textB.setText("Ordered times finished.");
				setSoftLabel(1, "");
			}
		}catch(UIException e){
			stopTimerAndReturnBecauseOfError(
					e.getClass().getName() + "(" + e.getStatus() + ") : " + e.getMessage());
		}catch(Exception e){
			stopTimerAndReturnBecauseOfError(e.getClass().getName() + " : " + e.getMessage());
		}
	}
	
	/**
	 * Stops the timer before the error dialog and disposes it afterwards, then releases resources,
	 * clears the shared reference and returns to the setup panel.
	 */
	private void stopTimerAndReturnBecauseOfError(String resultMsg){
		timerInterval.stop();
		ToolBox.showErrResultDialog(resultMsg);
		timerInterval.dispose();
		TestMain.tools.initResource();
		TestMain.timerPanel = null;
		Display.setCurrent(timerBase);
	}
	
	/**
	 * Resets the flag and label, so the next press of soft key 1 starts the timer again.
	 */
	public void timerStopped(){
		timerOn = false;
		setSoftLabel(1, "Strt");
	}
}
