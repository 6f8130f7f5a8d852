/*
 * Panel for the screen-switching test that shows the heap figures taken at construction in a
 * read-only text box, plus either a Next button or a blank button depending on the first flag.
 * Releasing a soft key on a panel built with first false warns that events remained, and so does
 * any component action other than pressing Next on a panel built with first true. Pressing Next
 * moves to the panel returned by switchBase.giveNext(), and pressing soft key 0 asks for
 * completion and returns to switchBase.
 */
package dj15.vcm;

import com.nttdocomo.ui.Button;
import com.nttdocomo.ui.Component;
import com.nttdocomo.ui.ComponentListener;
import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.KeyListener;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.SoftKeyListener;
import com.nttdocomo.ui.TextBox;
import com.nttdocomo.ui.UIException;

/**
 *画面スイッチのフレーム描画のテスト
 */
public class SwitchEventPanel extends Panel implements SoftKeyListener, ComponentListener, KeyListener{

	/**
	 * フレーム回数とメモリを表示。
	 */
	TextBox textB;
	
	SwitchBase switchBase;
	
	/**
	 * つぎのパネルに行く。イベントの流入を止める。
	 */
	Button buttonNext;
	
	/**
	 * どうでもいい内容。イベントの流入で使う。
	 */
	Button buttonElseEvent;
	
	/**
	 * イベントの流入を感知。
	 */
	boolean first = false;
	

	public SwitchEventPanel(SwitchBase switchBase, boolean first) {
		this.first = first;
		// Reads the count from the parameter, since the switchBase field is only assigned at the
		// end of the constructor.
		setTitle("Panel " + switchBase.getFinishedFrequency());
		// Only one of the two buttons is created and the other field stays null, so the buttonNext
		// comparison in componentAction never matches on a panel built with first false.
		if(first == false){
			buttonElseEvent = new Button(" ");
			add(buttonElseEvent);
		}else{
			buttonNext = new Button("Next");
			add(buttonNext);
		}
		// Used heap is total minus free, sampled once here and not refreshed later.
		String heapInfo = new String("HeapTotal: " +
				Long.toString(Runtime.getRuntime().totalMemory()) + "\n"
				+ "HeapFree: " +
				Long.toString(Runtime.getRuntime().freeMemory()) + "\n"
				+ "HeapUsed: " +
				Long.toString(Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));

		textB = new TextBox(heapInfo, 20, 3, 0);
		textB.setEditable(false);
		add(textB);
		setSoftLabel(0, "Back");
	
		setSoftKeyListener(this);
		setComponentListener(this);
		setKeyListener(this);
		this.switchBase = switchBase;
	}
	
	/**
	 * ソフトキーでスイッチベースに飛ぶ
	 */
	public void softKeyPressed(int softKey){
		try{
			if(softKey == 0 && TestMain.testIsUp()){
					TestMain.tools.initResource();
					Display.setCurrent(switchBase);
			}
		}catch(UIException e){
			TestMain.tools.showErrResultDialog(e.getClass().getName() + "("
					+ e.getStatus() + ") : " + e.getMessage());
		}catch(Exception e){
			TestMain.tools.showErrResultDialog(e.getClass().getName() + " : " + e.getMessage());
		}
	}
	/**
	 * イベント流入感知のところからイベントが発生する。
	 */
	public void softKeyReleased(int softKey){
		if(first == false){
			TestMain.showDialog(Dialog.DIALOG_WARNING,
					"Information", "Event(s) have remained.");	
		}
	}
	
	/**
	 * 中間のボタンでつぎのパネルに行く。
	 * セットカレントでイベントの流入を打ち止め。
	 */
	public void componentAction(Component source, int type, int param){
		try{
			// All three conditions are needed; the blank button and actions from other components
			// fall through to the warning dialog.
			if(source == buttonNext && type == BUTTON_PRESSED && first){
					Display.setCurrent(switchBase.giveNext());
			}else{
				TestMain.showDialog(Dialog.DIALOG_WARNING,
						"Information", "Event(s) have remained.");
			}
		}catch(UIException e){
			TestMain.tools.showErrResultDialog(e.getClass().getName() + "("
					+ e.getStatus() + ") : " + e.getMessage());
		}catch(Exception e){
			TestMain.tools.showErrResultDialog(e.getClass().getName() + " : " + e.getMessage());
		}
	}
	
	public void keyPressed(Panel source, int keyCode) {
		try{
			if(source == this){
				TestMain.tools.keyfunc(keyCode, "resource:///a00.gif");
			}
		}catch(UIException e){
			TestMain.tools.showErrResultDialog(e.getClass().getName() + "("
					+ e.getStatus() + ") : " + e.getMessage());
		}catch(Exception e){
			TestMain.tools.showErrResultDialog(e.getClass().getName() + " : " + e.getMessage());
		}
	}
	public void keyReleased(Panel source, int keyCode) {
	}

}
