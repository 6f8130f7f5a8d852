/*
 * Setup panel for a rapid key-push test. The user picks a key group in the list and a repeat count
 * in the text box. The Start soft key turns the group into an array of key codes, resets the
 * progress state and shows a SwitchThreadAnimationCanvas that is handed this panel. The panel then
 * holds the finished count, advanced through incrementFinishedFrequency, and the flag that reports
 * when the requested count is reached.
 */
package dj15.vcm;

import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Label;
import com.nttdocomo.ui.ListBox;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.SoftKeyListener;
import com.nttdocomo.ui.TextBox;
import com.nttdocomo.ui.UIException;

import dj15.com.ToolBox;

public class ThreadBase extends Panel implements SoftKeyListener{
	
	Label[] labels = new Label[2];
	ListBox listB;
	TextBox textB;
	/**
	 * Kept in step with finishedFrequency by incrementFinishedFrequency, and cleared on each
	 * Start.
	 */
	boolean signRequestedFrequencyIsUp = false;
	private int requestedFrequency = 0;
	private int finishedFrequency = 0;
	private int[] choice;
	/**
	 * The list order must match the inner switch in softKeyReleased. Index 1 builds the four
	 * direction keys, and index 3 builds the ten digits plus pound.
	 */
	String[] strItems = {"SELECT", "UP,DWN,RGHT,LFT", "SOFT_KEY", "NUMBER_KEY"};
	
	public ThreadBase(){
		labels[0] = new Label("Rpd push key");
		add(labels[0]);
		listB = new ListBox(5);
		listB.setItems(strItems);
		add(listB);
		labels[1] = new Label("No. of times");
		add(labels[1]);
		textB = new TextBox("100", 12, 1, 0);
		textB.setInputMode(0);
		add(textB);
		setSoftLabel(0, "Back");
		setSoftLabel(1, "Strt");
		setSoftKeyListener(this);
	}
	public void softKeyReleased(int softKey){
		String strChoice = "";
		try{
			switch(softKey){
			case 0:
				TestMain.tools.showTop();
			break;
			case 1:
				switch(listB.getSelectedIndex()){
				case 0:
					choice = new int[1];
					choice[0] = Display.KEY_SELECT;
					strChoice = "Select";
				break;
				case 1:
					choice = new int[4];
					choice[0] = Display.KEY_UP;
					choice[1] = Display.KEY_DOWN;
					choice[2] = Display.KEY_LEFT;
					choice[3] = Display.KEY_RIGHT;
					strChoice = "Up,Dwn,Lft,Rgt";
				break;
				case 2:
					choice = new int[2];
					choice[0] = Display.KEY_SOFT1;
					choice[1] = Display.KEY_SOFT2;
					strChoice = "Soft";
				break;
				case 3:
					choice = new int[11];
					choice[0] = Display.KEY_0;
					choice[1] = Display.KEY_1;
					choice[2] = Display.KEY_2;
					choice[3] = Display.KEY_3;
					choice[4] = Display.KEY_4;
					choice[5] = Display.KEY_5;
					choice[6] = Display.KEY_6;
					choice[7] = Display.KEY_7;
					choice[8] = Display.KEY_8;
					choice[9] = Display.KEY_9;
					choice[10] = Display.KEY_POUND;
					strChoice = "Number";
				break;
				}
				// The counters are reset before the count is parsed. A bad count therefore still
				// leaves them reset and choice replaced, while requestedFrequency keeps its
				// previous value.
				finishedFrequency = 0;
				signRequestedFrequencyIsUp = false;
				requestedFrequency = Integer.parseInt(textB.getText());
				SwitchThreadAnimationCanvas canvas = new SwitchThreadAnimationCanvas(null, this);
				canvas.setStrKey(strChoice);
				canvas.createAnimation();
				Display.setCurrent(canvas);
			break;
			}
		}catch(NumberFormatException e){
			TestMain.showDialog(Dialog.DIALOG_ERROR, "Error", "Input proper value(s).");
		}catch(UIException e){
			ToolBox.showErrResultDialog(
					e.getClass().getName() + "(" + e.getStatus() + ") : " + e.getMessage());
		}catch(Exception e){
			ToolBox.showErrResultDialog(e.getClass().getName() + " : " + e.getMessage());
		}
	}
	public void softKeyPressed(int softKey){}
	
	
	/**
	 * Sets the flag once the count reaches the request. With 100 requested, the 100th call makes
	 * it true. A request of zero or less makes the first call true.
	 */
	public void incrementFinishedFrequency(){
		finishedFrequency += 1;
		if (finishedFrequency >= requestedFrequency){
			signRequestedFrequencyIsUp = true;
		}else{
			signRequestedFrequencyIsUp = false;
		}
	}
	public boolean requestedFrequencyIsUp(){
		return 	signRequestedFrequencyIsUp;
	}
	/**
	 * Null until the first Start with a list entry selected, and each such Start replaces the
	 * array.
	 */
	public int[] getChoice(){
		return choice;
	}
	public int getFinishedFrequency(){
		return finishedFrequency;
	}
	
	
	
}
