/*
 * Canvas that runs a two-frame animation test in one of two modes. Built with a null threadBase,
 * it shows a Back label and usage hints, and on key release it handles four keys: key code 10
 * opens SwitchThreadAnimationPanel, Up starts an animation, Down clears all animations, and soft
 * key 1 returns to switchBase after confirmation. Built with a threadBase and a null switchBase,
 * it shows the hit count, counts key presses that match the threadBase choice array until the
 * requested total is met, and then lets soft key 1 return to threadBase. Painting and animation
 * both go through TestMain.tools2.
 */
package dj15.vcm;

import com.nttdocomo.io.ConnectionException;
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Frame;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.UIException;

/**
 *画面スイッチのフレーム描画のテスト
 */
public class SwitchThreadAnimationCanvas extends Canvas {

	/*
	 * アニメーションイメージ2枚をセット
	 */
	MediaImage mediaIms[];
	
	/* アニメーションイメージ */
	Image images[];
	
	/* SwitchBase、ThreadBase接続用 */
	ThreadBase threadBase = null;
	SwitchBase switchBase = null;

	/* size保持 */
	int width, height;

	/* 押したかどうかのキー保持 */
	int choice[] = null;

	/* なにを変換したか */
	private String strKey = "";

	public SwitchThreadAnimationCanvas(SwitchBase switchBase, ThreadBase threadBase) {
		/* ThreadBase接続情報のセット */
		this.threadBase = threadBase;
		this.switchBase = switchBase;
		
		setBackground(0);
		// Only the thread mode reads choice; in the switch mode it stays null.
		if (threadBase == null) {
			/* swithcBase側から飛ぶ */
			setSoftLabel(0, "Back");
		} else {
			/* Threadから飛ぶ */
			choice = threadBase.getChoice();
		}

		/* 大きいcanvasのサイズ取得 */
		width = getWidth();
		height = getHeight();
		
		/* アニメーションイメージ配列をセット。二枚 */
		mediaIms = new MediaImage[2];
		// Both frames are loaded here, and createAnimation later hands the images array to tools2.
		mediaIms[0] = MediaManager.getImage("resource:///a00.gif");
		mediaIms[1] = MediaManager.getImage("resource:///a01.gif");

		images = new Image[mediaIms.length];
		
		try {
			for(int i = 0; i < mediaIms.length; i++){
				// use() must come before getImage(); if it throws, the loop stops and the
				// remaining images entries stay null.
				mediaIms[i].use();
				images[i] = mediaIms[i].getImage();
			}
		} catch (ConnectionException e) {
			TestMain.tools.showErrResultDialog(e.getClass().getName() + "("
					+ e.getStatus() + ") : " + e.getMessage());
		}
	}

	public void paint ( Graphics g ) {
    	
		try {
			// All drawing happens between lock and unlock(true), so the cleared screen and the new
			// text appear together.
			g.lock();
			/* 再描画
			 *　clearRectで消してまたドローしてを分岐に入ってないときも忘れずに
			 */
			g.clearRect(0, 0, width, height);
			/* 文字色 */
			g.setColor(Graphics.getColorOfName(7));
			/* draw文字 */
			drawFinishedFrequency(g);
			/* Animation部分 */
			TestMain.tools2.drawAni(g);

			g.unlock(true);
		} catch (UIException e) {
			TestMain.tools.showErrResultDialog(e.getClass().getName() + "("
					+ e.getStatus() + ") : " + e.getMessage());
		} catch (Exception e) {	
			TestMain.tools.showErrResultDialog(e.getClass().getName() + " : "
					+ e.getMessage());
		}
	}

	public void drawFinishedFrequency(Graphics g) {

		try {

			/* 全体のテキスト設定のY中心を取得 */
			int baseLine = TestMain.font_MB.getAscent();

			/* thread起動だったら */
			if (threadBase != null) {

				/* 文字色をセット、Thread回数表示のY座標が変わるのに注意 */
				g.setColor(Graphics.getColorOfName(7));
				g.drawString(new StringBuffer("Hit: ").append(
							threadBase.getFinishedFrequency()).toString(), 6, baseLine + 30);
					
				/* キー押下位置をテキスト表示 */
				if (threadBase.requestedFrequencyIsUp() == false) {
					g.drawString("Push ", 6, baseLine + 44);
					g.drawString(new StringBuffer(this.strKey).append(" key!").toString(), 6, baseLine + 58);
					g.drawString("'*' to quit", 18, baseLine + 86);
				}
	 		} else {
	 			
	 			/* 初回起動だったら
	 			 *　為になるテキスト表示をしていく */
	 			g.drawString(" Up key: Animation", 4, baseLine + 16);
	 			g.drawString("'*' key: Next Panel", 4, baseLine + 30);
	 		}
		} catch (UIException e) {
			TestMain.tools.showErrResultDialog(e.getClass().getName() + "("
					+ e.getStatus() + ") : " + e.getMessage());
	    } catch (Exception e) {
	      TestMain.tools.showErrResultDialog(e.getClass().getName() + " : " + e.getMessage());
	    }
	}
	/**
	 * アニメーション作成しまーす
	 */
	public void createAnimation()
	{
		TestMain.tools2.createAni(this, this.images, 100L, 3);
	}

	public void processEvent(int type, int param) {	
		try {
			// The mode is chosen by whether switchBase is null, so a canvas given both bases takes
			// the switch path.
			if (this.switchBase == null) {
				if (type == Display.KEY_PRESSED_EVENT) {
					/* threadBaseからここへ飛んだ場合 */
					/* 指定回数を満たしたようだったらさようなら */
					if (threadBase.requestedFrequencyIsUp() == false) {
						/* 試験実行中のみ
						 *　終了したい */
						if (param == 10) {
							Dialog dialog = new Dialog(
									Dialog.DIALOG_YESNO, "Confirmation");
							dialog.setText("Abort the test.");
							if (dialog.show() == Dialog.BUTTON_YES) {
								finalize(threadBase);
							}
						}
						// Each entry equal to the key adds one, so a key listed twice counts
						// twice; for example, choice {2, 2} with key 2 adds two.
						for (int i = 0; i < choice.length; i++) {
							if (param == choice[i]) {
								threadBase.incrementFinishedFrequency();
							}
						}
						// Rechecked after counting so the dialog appears on the very press that
						// reaches the total.
						if (threadBase.requestedFrequencyIsUp()) {
							TestMain.showDialog(Dialog.DIALOG_INFO,
								"Information", "Ordered times finished.");
							// Back is offered only once the count is met; after that soft key 1
							// ends the test.
							setSoftLabel(0, "Back");
						}

					} else if (param == Display.KEY_SOFT1) {
						// Soft key 1 is handled only once the count is met, since before that the
						// first branch takes every press.
						if(TestMain.testIsUp()){
							finalize(threadBase);
						}
					}
					
				}
			} else if (type == Display.KEY_RELEASED_EVENT) {
				/* switchBaseからここへ飛んだ場合 */
				switch (param) {
				case 10:
					/* パネル表示へ飛ぶ */
					Display.setCurrent(new SwitchThreadAnimationPanel(this));
					break;
				case Display.KEY_UP:
					/* 作る */
					createAnimation();
					break;
				case Display.KEY_DOWN:
					/* 消す */
					TestMain.tools2.clearAllAni();
					break;
				case Display.KEY_SOFT1:
					if(TestMain.testIsUp()){
						finalize(switchBase);
					}
					break;
				default:
					// 何もしない
					break;
				}	
				// Runs for every released key, including those handled by the switch above.
				TestMain.tools.keyfunc(param, "resource:///a00.gif");
			}

		} catch (UIException e) {
			TestMain.tools.showErrResultDialog(e.getClass().getName() + "("
					+ e.getStatus() + ") : " + e.getMessage());
		} catch (Exception e) {
			TestMain.tools.showErrResultDialog(e.getClass().getName() + " : " + e.getMessage());
		}
	}

	/**
	 * Taking a Frame parameter makes this an overload, not an override of Object.finalize(), so it
	 * runs only when called here. Animations are cleared before initResource and before the screen
	 * switch.
	 */
	private void finalize(Frame frame) {
		//アニメーション消去とセットカレント
		TestMain.tools2.clearAllAni();
		TestMain.tools.initResource();
		Display.setCurrent(frame);
	}

	/**
	 * The key name appears in the Push ... key! line on the next paint.
	 */
	public void setStrKey(String strKey) {
		this.strKey = strKey;
	}
}
