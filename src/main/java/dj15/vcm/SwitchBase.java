/*
 * Provides the setup panel for screen-switching tests. The user picks one of seven modes in the
 * list and a switch count; Strt resets finishedFrequency, parses the count and shows the frame
 * from giveNext. Each giveNext call increments finishedFrequency, sets signRequestedFrequencyIsUp
 * once the count is reached, and builds the next frame for the selected mode. Modes 1, 3 and 4
 * alternate between two frame classes by the parity of the count. The test frames receive this
 * instance so they can call giveNext again and read its counters. componentAction enables the
 * count box only for modes 0 to 2.
 */
package dj15.vcm;

import com.nttdocomo.io.ConnectionException;
import com.nttdocomo.io.HttpConnection;
import com.nttdocomo.ui.Component;
import com.nttdocomo.ui.ComponentListener;
import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Frame;
import com.nttdocomo.ui.IApplication;
import com.nttdocomo.ui.Label;
import com.nttdocomo.ui.ListBox;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.SoftKeyListener;
import com.nttdocomo.ui.TextBox;
import com.nttdocomo.ui.UIException;

import javax.microedition.io.Connector;

public class SwitchBase extends Panel implements SoftKeyListener, ComponentListener {
	Label labels[] = new Label[2];
  ListBox listBox;
  TextBox textBox;
  boolean signRequestedFrequencyIsUp = false;
  private int requestedFrequency = 0;
  private int finishedFrequency = 0;
  String[] strItems = {
		 "C->C", "C<-->P", "P->P",
		 "C->P(Event)","P->C(Event)","P->C(Network)","P->P(Thread)"
  };

  public SwitchBase() {
    labels[0] = new Label("Test dtl");
    add(labels[0]);

    listBox = new ListBox(5);
    listBox.setItems(strItems);
    add(listBox);

    labels[1] = new Label("No of Switches");
    add(labels[1]);

    // The count box starts at 100 switches.
    textBox = new TextBox("100", 12, 1, 0);
    textBox.setInputMode(0);
    add(textBox);
    
		// ソフトキーの設定
		setSoftLabel(0, "Back");
		setSoftLabel(1, "Strt");
    setSoftKeyListener(this);
    setComponentListener(this);
  }

  public void softKeyPressed(int i) {
  }

	public void softKeyReleased(int i) {
    try {
      if (i == 0) {
      	TestMain.tools.showTop();
      } else if(i == 1) {
      	finishedFrequency = 0;
      	// The count is reset before parsing; if the text is not a number, the exception skips the
      	// assignment, requestedFrequency keeps its old value and an error dialog is shown. The
      	// text is parsed even when the box is disabled for modes 3 to 6.
      	requestedFrequency = Integer.parseInt(textBox.getText());
      	Display.setCurrent(giveNext());
      }
      
		} catch (NumberFormatException nhe) {
			TestMain.showDialog(Dialog.DIALOG_ERROR, "Error", "Input proper value(s)");
		} catch (UIException err) {
			TestMain.tools.showErrResultDialog(err.getClass().getName()
			    + "(" + err.getStatus() + ") : " + err.getMessage());
		} catch (Exception err) {
			TestMain.tools.showErrResultDialog(err.getClass().getName()
			    + " : " + err.getMessage());
		}
  }
  
  private void incrementFinishedFrequency() {
    finishedFrequency++;
    // Recomputed on every increment: with a request of 100 the flag turns true on the 100th call,
    // and a request of 0 or less makes it true on the first call.
    if (finishedFrequency >= requestedFrequency) {
      signRequestedFrequencyIsUp = true;
    } else {
      signRequestedFrequencyIsUp = false;
    }
  }
  public boolean requestedFrequencyIsUp() {
    return signRequestedFrequencyIsUp;
  }
  public Frame giveNext() {
  	Frame frame = null;
  	
		// ***************
		// インスタンスの生成チェック
		// ***************
  	HttpConnection conn = null;
  	
		try {
	  	// The counter is incremented before the frame is built, so a switch that fails below still
	  	// counts.
	  	incrementFinishedFrequency();
	  	
      switch(listBox.getSelectedIndex()) {
	    	case 0:
	    		frame = new SwitchCanvas(this);
	    		break;
	    		
	    	case 1:
	      	// The first call has finishedFrequency 1 (odd) and gives a SwitchPanel; the second
	      	// gives a SwitchCanvas, and so on.
	      	if ((finishedFrequency % 2) == 0) {
	      	 frame = new SwitchCanvas(this);
	      	} else {
	      		frame = new SwitchPanel(this);
	      	}
	    		break;
	    		
	    	case 2:
	        frame = new SwitchPanel(this);
	    		break;
	    	    		
	    	case 3:
	    		// event test
	      	if ((finishedFrequency % 2) == 0) {
	      		// On odd counts, including the first call, modes 3 and 4 create the frame with its
	      		// boolean argument true, and on even counts with false.
	      		frame = new SwitchEventPanel(this, false);
	      	} else {
	      		frame = new SwitchEventCanvas(this, true);
	      	}
	    		break;
	    		
	    	case 4:
	    		// event test
	      	if ((finishedFrequency % 2) == 0) {
	      		frame = new SwitchEventCanvas(this, false);
	      	} else {
	      		frame = new SwitchEventPanel(this, true);
	      	}
	    		break;
	    		
	    	case 5:
	    		// network test
	    		// network access
	    		SwitchNetworkCanvas netCanvas = null;
	    		try {
	    			// Opens an HTTP GET to the application's source URL plus the image file name
	    			// and connects; the same image is then loaded through MediaManager for the
	    			// canvas.
	    			conn = (HttpConnection)    
	    			Connector.open(IApplication.getCurrentApp().getSourceURL() + "engel.gif", 
	    						Connector.READ);
	    	
	    			conn.setRequestMethod(HttpConnection.GET);
	    			conn.connect();
	    	    
	    			netCanvas = new SwitchNetworkCanvas(this);
		    		MediaImage mediaImage = MediaManager.getImage(IApplication.getCurrentApp().getSourceURL() + "engel.gif");
	    			netCanvas.setMediaIm(mediaImage);
	    		} catch (ConnectionException e1) {
	    			// After a connection failure netCanvas may still be null, which leaves frame
	    			// null and makes giveNext return this panel.
	    			TestMain.tools.showErrResultDialog(e1.getClass().getName()
	    								+ "(" + e1.getStatus() + ") : " + e1.getMessage());
	    		} finally {
	    			try {
	    				// The one-second sleep runs even when the connect fails. If Connector.open
	    				// threw, conn is still null and there is nothing to close.
	    				Thread.sleep(1000);
	    				if (conn != null) {
	    					conn.close();
	    				}
	    			} catch (ConnectionException e2) {
	    				TestMain.tools.showErrResultDialog(e2.getClass().getName()
	    													+ "(" + e2.getStatus() + ") : "
	    													+ e2.getMessage());
	    			}
	    		}
	    		frame = netCanvas;
	    		break;
	    		
	    	case 6:
	    		// thread test
	    		frame = new SwitchThreadAnimationCanvas(this, null);
	    		break;
      }
      
      
		} catch (NumberFormatException nhe) {
			TestMain.showDialog(Dialog.DIALOG_ERROR, "Error", "Input proper value(s)");
		} catch (UIException err) {
			TestMain.tools.showErrResultDialog(err.getClass().getName()
			    + "(" + err.getStatus() + ") : " + err.getMessage());
		} catch (ConnectionException err) {
			TestMain.tools.showErrResultDialog(err.getClass().getName()
			    + "(" + err.getStatus() + ") : " + err.getMessage());
		} catch (Exception err) {
			TestMain.tools.showErrResultDialog(err.getClass().getName()
			    + " : " + err.getMessage());
		}

		// Returns this setup screen when an exception was reported or the index matches no case,
		// so the caller's Display.setCurrent always gets a frame.
		return (frame != null) ? frame : this;
  }
  public int getFinishedFrequency() {
    return finishedFrequency;
  }
  public void componentAction(Component component, int i, int j) {
    if (component == listBox) {
      // Only a selection change adjusts the count box: modes 0 to 2 use the typed count, and modes
      // 3 to 6 disable it.
      if (i == SELECTION_CHANGED) {
      	switch(listBox.getSelectedIndex()) {
  	    	case 0:
  	    	case 1:
  	    	case 2:
  	    		textBox.setEnabled(true);
  	    		break;
  	    		
  	    	case 3:
  	    	case 4:
  	    	case 5:
  	    	case 6:
  	    		textBox.setEnabled(false);
  	    		break;
        }
      }
    }
  }
}
