/*
 * Panel with one Next button that brings back the canvas that created it. That canvas is the same
 * object, so its mode and base links are kept, and other component actions are ignored.
 */
package dj15.vcm;

import com.nttdocomo.ui.Button;
import com.nttdocomo.ui.Component;
import com.nttdocomo.ui.ComponentListener;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Panel;

/**
 *画面スイッチのフレーム描画のテスト
 */
class SwitchThreadAnimationPanel extends Panel implements ComponentListener {

	SwitchThreadAnimationCanvas switchThreadAnimationCanvas;
	Button buttonNext;

	public SwitchThreadAnimationPanel(SwitchThreadAnimationCanvas switchThreadAnimationCanvas) {
		this.switchThreadAnimationCanvas = switchThreadAnimationCanvas;
		setTitle("Panel (Animation)");
		buttonNext = new Button("Next");
		add(buttonNext);
		setComponentListener(this);
	}

	public void componentAction(Component source, int type, int param) {

		if (source == buttonNext && type == BUTTON_PRESSED) {
			Display.setCurrent(switchThreadAnimationCanvas);
		}
	}
}
