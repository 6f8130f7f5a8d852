/*
 * Setup panel for a timer test. It reads an interval in milliseconds and a final count, and lets
 * the user run the test on either the Panel-based TimerPanel or the Canvas-based TimerCanvas. Each
 * of these is built with this panel and reads the two values back through the getters.
 */
package dj15.vcm;

import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Frame;
import com.nttdocomo.ui.Label;
import com.nttdocomo.ui.ListBox;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.SoftKeyListener;
import com.nttdocomo.ui.TextBox;
import com.nttdocomo.ui.UIException;

import dj15.com.ToolBox;

public class TimerBase extends Panel implements SoftKeyListener{
	
	Label[] labelTitles = new Label[3];
	TextBox[] textBs = new TextBox[2];
	ListBox listB;
	private int timeInterval = 0;
	private int lastCount = 0;
	private String[] strItems = {"Panel", "Canvas"};

	public TimerBase(){
		labelTitles[0] = new Label("Interval(ms)  ");
		add(labelTitles[0]);
		textBs[0] = new TextBox("1000", 8, 1, 0);
		textBs[0].setInputMode(0);
		add(textBs[0]);
		labelTitles[1] = new Label("Last Count    ");
		add(labelTitles[1]);
		textBs[1] = new TextBox("100", 8, 1, 0);
		textBs[1].setInputMode(0);
		add(textBs[1]);
		labelTitles[2] = new Label("Test Class     ");
		add(labelTitles[2]);
		listB = new ListBox(5);
		listB.setItems(strItems);
		add(listB);
		setSoftLabel(0, "Back");
		setSoftLabel(1, "Strt");
		setSoftKeyListener(this);
	}
	public void softKeyReleased(int softKey){
		try{
		switch(softKey){
		case 0:
			TestMain.tools.showTop();
		break;
		case 1:
			// Both values must be parsed before the frame is built, because both test screens read
			// getTimeInterval in their constructors. If only the second parse fails, timeInterval
			// is already updated while lastCount keeps its old value.
			timeInterval = Integer.parseInt(textBs[0].getText());
			lastCount = Integer.parseInt(textBs[1].getText());
			Frame frame = null;
			// Index 0 is the Panel entry and index 1 the Canvas entry, in the order of strItems.
			switch (listB.getSelectedIndex()){
			case 0:
				frame = new TimerPanel(this);
			break;
			case 1:
				frame = new TimerCanvas(this);
			break;
			}
			Display.setCurrent(frame);
		break;
		}
		}catch(NumberFormatException e){
			TestMain.showDialog(Dialog.DIALOG_ERROR, "Error", "Input proper value(s)");
		}catch(UIException e){
			ToolBox.showErrResultDialog(
					e.getClass().getName() + "(" + e.getStatus() + ") : " + e.getMessage());
		}catch(Exception e){
			ToolBox.showErrResultDialog(e.getClass().getName() + " : " + e.getMessage());
		}
	}
	public void softKeyPressed(int softKey){}
	public int getTimeInterval(){
		return timeInterval;
	}
	public int getLastCount(){
		return lastCount;
	}
	
}
