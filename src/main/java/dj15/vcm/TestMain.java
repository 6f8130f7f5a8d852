/*
 * Application entry point and shared helpers for the screen-drawing tests. start shows a top menu
 * that tools.createTop builds from pairs of a label and a class name. The static fields hold the
 * tool objects, two fonts, and the timer canvas and panel that other classes register. The static
 * methods give canvases and panels common dialogs, memory text, a gradient background and soft-key
 * handling. resume tells any registered timer panel or canvas that its timer has stopped.
 */
package dj15.vcm;

import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Font;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.IApplication;
import com.nttdocomo.ui.UIException;

import dj15.com.ToolBox;
import dj15.com.ToolBox2;

public class TestMain extends IApplication{

  /**
   * ツールボックスだよ
   */
  public static ToolBox tools = new ToolBox();
  public static ToolBox2 tools2 = new ToolBox2();
  /**
   * フォント、小、標準。
   */
  public static Font font_MP = Font.getFont(1880097280);
  public static Font font_MB = Font.getFont(1880162816);
  /**
   * タイマをセットしたらここにそれのキャンバスを置く。
   */
  public static TimerCanvas timerCanvas = null; 
  /**
   * タイマパネル側。
   */
  public static TimerPanel timerPanel = null; 
  
  /**
   * 各種テスト
   */
  public void start(){
    try{
    	  /**タイトル設定*/
      Display.setCurrent(TestMain.tools.createTop(
    	"Screen draw(com)",
    	new String[][]{
       			{"Screen switching","dj15.vcm.SwitchBase"},
       			{"Thread","dj15.vcm.ThreadBase"},
       			{"Timer","dj15.vcm.TimerBase"}
       }
      ));
      
    }catch( Exception e ){
      TestMain.tools.showErrResultDialog( e.getClass().getName() + " : " + e.getMessage());
    }
  }
  /**
   * ダイアログ出力
   */
  static public void showDialog(int type, String title, String text){
	// show() waits for the user, and its result is discarded here.
	Dialog dialog = new Dialog(type, title);
	dialog.setText(text);    
	dialog.show();
  }
  
  /**
   * キャンバスへ画面基本部分のメモリ表示draw
   */
  static public void drawMemoryInfo(Graphics g, SwitchBase base) {
	  int baseLine = TestMain.font_MB.getAscent();
	  g.setColor(Graphics.getColorOfName(10));
	  g.setFont(TestMain.font_MB);
	  // Lines are spaced 14 pixels apart below the ascent, at 11, 25, 39 and 53; the title uses
	  // font_MB and the heap lines use font_MP.
	  g.drawString("Canvas " + base.getFinishedFrequency(), 28, baseLine + 11);
	  g.setFont(font_MP);
	  g.drawString("HeapTotal: " + Runtime.getRuntime().totalMemory(), 3, baseLine + 25);
	  g.drawString("HeapFree: " + Runtime.getRuntime().freeMemory(), 3, baseLine + 39);
	  g.drawString("HeapUsed: " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()), 3, baseLine + 53);
  }
  /**
   * processEvent中のイベント処理
   */
  static public void eventProcessing(int type, int param, SwitchBase input){
      try{
      	  /**キーリリースイベントのみ処理する*/
    	  if(type == Display.KEY_RELEASED_EVENT){
        	  // Only soft keys 1 and 2 get their own handling; every other released key goes to
        	  // keyfunc, and press events are ignored.
        	  switch(param){
        	  case Display.KEY_SOFT1:
              // Soft key 1 leaves at once after the count is reached; before that, leaving
              // requires confirming an abort.
              if(input.requestedFrequencyIsUp()){
                /**指定回数に達していたら終了を提案してみる*/
            	if(TestMain.testIsUp()){
	                TestMain.tools.initResource();
	                Display.setCurrent(input);
            	}
                break;
              }else{
            	// The abort goes ahead only on Yes; any other answer leaves the screen as it is.
            	Dialog dialog = new Dialog(Dialog.DIALOG_YESNO, "Confirmation");
          		dialog.setText("Abort the test.");	
          		if (dialog.show()== Dialog.BUTTON_YES) {
	                TestMain.tools.initResource();
	                /**呼び出し元に流すよ*/
	                Display.setCurrent(input);                  
          		}
              }
              break;
        	  case Display.KEY_SOFT2:
        		  if(input.requestedFrequencyIsUp()){
	        	    /**指定回数に達していたら終了を表示*/
	        		TestMain.showDialog(Dialog.DIALOG_INFO,"Information", "Ordered times finished.");
        		  }else{
        		    // Soft key 2 moves to the next screen only while switches remain.
        		    Display.setCurrent(input.giveNext());
        		  }
        		  break;
        	  default:
          		    /**それ以外のキーはこのまま下に流す*/
        	  	  	TestMain.tools.keyfunc(param, "resource:///a00.gif");
          	}
    	  }
      }catch( UIException e ){
        TestMain.tools.showErrResultDialog(e.getClass().getName()+"("+e.getStatus()+") : "+e.getMessage());
      }catch( Exception e ){
        TestMain.tools.showErrResultDialog(e.getClass().getName()+" : "+e.getMessage());
      }
  }
  
  /**
   * 各キャンバスでのpaint中での四角描画
   */
  static public void canvasPainting(Canvas canvas, Graphics g){
	    try{
	      // Width and height come from the canvas passed in, so one method serves canvases of any
	      // size.
	      int aWidth = canvas.getWidth();
	      int aHeight = canvas.getHeight();
	    
	      g.lock();
	      g.clearRect(0, 0,aWidth, aHeight);  
	      
	      /**背景色を白に*/
	      g.setColor(Graphics.getColorOfRGB( 0xff, 0xff, 0xff ));
	      // The white fill is the base that the line loop paints over.
	      g.fillRect(0, 0, aWidth, aHeight);     
	      /**青が濃くなる*/
	      for(int i= 100; i <= aHeight; i++){
	    	  /**そのRGB値を指定*/
	    	  g.setColor(Graphics.getColorOfRGB( 0xff, 0xff, 0xff-i+100));
	    	  /**上から線を引き
	      	   	その真逆で下から線を引く*/
	    	  g.drawLine(0, i, aWidth, i);
	    	  // Blue falls by one per row from 255 at i = 100, so i = 150 gives 205. The same
	    	  // colour is drawn at both row i and row aHeight - i, and later iterations paint over
	    	  // earlier ones where those rows meet.
	    	  g.drawLine(0, aHeight-i, aWidth, aHeight-i);
	      }
	      g.unlock( true );
	    }catch( UIException e ){
	      TestMain.tools.showErrResultDialog(e.getClass().getName()+"("+e.getStatus()+") : "+e.getMessage());
	    }catch( Exception e ){
	      TestMain.tools.showErrResultDialog(e.getClass().getName()+" : "+e.getMessage());
	    }
  }
  /**
   * 試験を終了するかどうかのダイアログ表示
   */  
  static public boolean testIsUp(){
      /**Dialogで試験終了か判定。*/
      Dialog dialog = new Dialog(Dialog.DIALOG_YESNO, "Confirmation");
      dialog.setText("Complete the test.");
	  // Only Yes counts as completing the test; any other result continues.
	  switch(dialog.show()) {
	  	/**試験終了*/
		  case Dialog.BUTTON_YES:	
			  return true;
	  	/**継続*/
		  default:
			  return false;	
	  }
  }
	/**
	 * 再開時にタイマの停止を通知する
	 */
	public void resume() {
		// Each timer is notified only when its field has been set; a null field is skipped.
		if(TestMain.timerPanel != null){
			TestMain.timerPanel.timerStopped();
		}
			
		if(TestMain.timerCanvas != null){
			TestMain.timerCanvas.shortTimerStopped();
		}
	}
}
