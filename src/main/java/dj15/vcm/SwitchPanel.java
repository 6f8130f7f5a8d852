/*
 * Panel for the screen-switching test that shows the heap figures taken at construction under a
 * blank label, with Back and Next soft keys. Releasing Back asks for completion and returns to
 * switchBase. Releasing Next shows the panel from switchBase.giveNext() until switchBase reports
 * that the requested count is up, after which it only shows an information dialog. Key presses on
 * the panel itself go to tools.keyfunc.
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

public class SwitchPanel extends Panel implements SoftKeyListener, KeyListener{

	/**
	 * メモリ等を表示
	 */
	TextBox textB;
	
	/**
	 * 内容は空
	 */
	Label dummyLabel;
	
	SwitchBase switchBase;
	
	Button buttonNext;

	public SwitchPanel(SwitchBase switchBase) {
		this.switchBase = switchBase;
		setTitle("Panel " + switchBase.getFinishedFrequency());
		// The label of spaces only takes up room ahead of the text box.
		dummyLabel = new Label("            "); 
		add(dummyLabel);
		
		/**文字列の中でテキストボックスの位置確認*/
		String heapInfo = new String("HeapTotal: " +
				Long.toString(Runtime.getRuntime().totalMemory()) + "\n"
				+ "HeapFree: " +
				Long.toString(Runtime.getRuntime().freeMemory()) + "\n"
				+ "HeapUsed: " +
				Long.toString(Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));

		// Twenty columns by three rows, one row per heap line.
		textB = new TextBox(heapInfo, 20, 3, 0);
		textB.setEditable(false);
		add(textB);

		setSoftLabel(0, "Back");
		setSoftLabel(1, "Next");
		setSoftKeyListener(this);
		setKeyListener(this);
	}

	/**
	 * Soft keys act only on release, so presses are ignored here.
	 */
	public void softKeyPressed(int softKey){
	}
	
	/**
	 * ベースと次ボタンを動かす
	 */
	public void softKeyReleased(int softKey){
		try{
			switch(softKey){
			case 0:
				if(TestMain.testIsUp()){
					TestMain.tools.initResource();
					Display.setCurrent(switchBase);
				}
				break;
			case 1:
				// Checked before giveNext(), so no further panel is made once the count is
				// reached.
				if(switchBase.requestedFrequencyIsUp()){
					TestMain.showDialog(Dialog.DIALOG_INFO,
							"Information", "Ordered times finished.");
				}else{
					Display.setCurrent(switchBase.giveNext());
				}
			    break;

			default:
				break;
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
