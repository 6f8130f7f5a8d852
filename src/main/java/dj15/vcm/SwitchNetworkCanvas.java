/*
 * Canvas for the screen-switching network test. Each paint draws the shared gradient background,
 * the memory lines and then the image handed in through setMediaIm by the loading thread.
 * Releasing soft key 1 returns to switchBase after the completion dialog, and every key press is
 * passed to tools.keyfunc.
 */
package dj15.vcm;

import com.nttdocomo.io.ConnectionException;
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.UIException;

public class SwitchNetworkCanvas extends Canvas {
	/**
	 * ベースへのリンク
	 */
	SwitchBase switchBase;
	/**
	 * スレッドによる読み込みによったらここへのセットを行う
	 */
	MediaImage mediaIm = null;

	public SwitchNetworkCanvas ( SwitchBase switchBase ) {
		setBackground ( 0 );
		setSoftLabel ( 0, "Back" );
		this.switchBase = switchBase;
	}
	
	public void paint ( Graphics g ) {
		TestMain.canvasPainting ( this, g );
		TestMain.drawMemoryInfo ( g, switchBase );
		giveImageToCanvas ( g );
	}
	//イベント処理
	public void processEvent(int type, int param) {
		// Returning is tied to the release of soft key 1, while presses of every key, soft keys
		// included, go to keyfunc.
		if ( type ==  Display.KEY_RELEASED_EVENT ) {
			/*softkeyでswitchbaseへ飛ぶ*/
			if ( param == Display.KEY_SOFT1 ) {
				if ( TestMain.testIsUp() ) {
					TestMain.tools.initResource();
					// A release of soft key 1 returns to the base, and only after the
					// completion dialog is confirmed.
					Display.setCurrent( this.switchBase );
				}
			}
		} else if ( type == Display.KEY_PRESSED_EVENT ) {
			TestMain.tools.keyfunc(param, "resource:///a00.gif");
		}
	}
	/**
	 * thread側からのmediaImセット関数
	 */
	public void setMediaIm(MediaImage mediaIm) {
		// The new image shows up on the next paint; this method does not repaint.
		this.mediaIm = mediaIm;
	}

	/**
	 * ネットワーク系テストの内容
	 * paintでcall
	 */
	private void giveImageToCanvas(Graphics g) {
		
		try {
  		  int baseLine = TestMain.font_MB.getAscent();
		  this.mediaIm.use();
		  // The image sits 60 pixels below the ascent, under the last memory line at ascent plus
		  // 53.
		  g.drawImage(this.mediaIm.getImage(), 5, baseLine + 60);
		} catch (ConnectionException e) {
			TestMain.tools.showErrResultDialog(e.getClass().getName() + "("
        			+ e.getStatus() + ") : " + e.getMessage());
		} catch (UIException e) {
			TestMain.tools.showErrResultDialog(e.getClass().getName() + "("
        			+ e.getStatus() + ") : " + e.getMessage());
		} catch (Exception e) {
			TestMain.tools.showErrResultDialog(e.getClass().getName() + " : " + e.getMessage());
		}
	}

}
