/*
 * Runs a list-driven test launcher and a set of heap-consumption helpers. createTop fills
 * paramTable and the list from rows whose column 0 is an identifier and column 1 a class name; the
 * Next soft key looks the selected row up, stores it in curParam and shows a reflectively created
 * Frame of that class. showResult sets panelState to 1, so the next soft key returns to the top
 * list or to the caller frame and resets panelState to 0. The stack methods keep byte arrays and
 * loaded images in vectors until a memory threshold; freeAllBytes and freeAllImages release them,
 * and keyfunc maps digit keys to these and to phone attributes. createTop must run before showTop
 * or any soft key handling, since both use top and itemList.
 */
package dj15.com;

import com.nttdocomo.io.ConnectionException;
import com.nttdocomo.ui.Dialog;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Frame;
import com.nttdocomo.ui.IApplication;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.Label;
import com.nttdocomo.ui.ListBox;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;
import com.nttdocomo.ui.MediaResource;
import com.nttdocomo.ui.Panel;
import com.nttdocomo.ui.PhoneSystem;
import com.nttdocomo.ui.SoftKeyListener;
import com.nttdocomo.ui.TextBox;

import java.util.Hashtable;
import java.util.Vector;

public class ToolBox implements SoftKeyListener {
	// 一覧表示のためのパネル
	Panel top;

	// インスタンスが生成された場所に戻るためのフレーム
	Frame callerFrame;

	// 場所
	byte panelState;

	// 識別子によるパラメータのハッシュ表
	Hashtable paramTable = new Hashtable();

	// バイト一時バッファ
	Vector byteBuffers = new Vector();

	// 一覧表示
	ListBox itemList = new ListBox(3, 8);

	// 現在選択しているパラメータ
	String[] curParam;

	// イメージ一時バッファ
	Vector imageList = new Vector();

	/**
	 * トップ画面の初期化
	 * 
	 * @param title
	 *            画面タイトル
	 * @param items
	 *            識別子,クラス名,パラメータの配列
	 * @return パネル
	 */
	public Frame createTop(String title, String[][] items) {
		// パネルの作成
		top = new Panel();
		top.setTitle(title);

		// ハッシュ表に保存
		for (int i = 0; i < items.length; i++) {
			// Rows are keyed by their identifier; a duplicate identifier overwrites the earlier
			// table entry while the list still shows both, so both list entries resolve to the
			// last row.
			paramTable.put(items[i][0], items[i]);
			itemList.append(items[i][0]);
		}

		// リストの作成
		top.add(itemList);
		// Preselects the first row so that getSelectedIndex has a row to return when Next is
		// pressed.
		itemList.select(0);

		// ソフトキーの設定
		top.setSoftLabel(0, "End");
		// Soft key 0 (End) and 1 (Next) match the keyCode values tested in softKeyReleased while
		// panelState is 0.
		top.setSoftLabel(1, "Next");
		top.setSoftKeyListener(this);

		// パネルを返す
		return top;
	}

	/**
	 * トップの画面を表示します．
	 */
	public void showTop() {
		Display.setCurrent(top);
	}

	/**
	 * 結果表示画面を作成して表示する
	 */
	public void showResult(String title, String text, Frame callerFrame) {
		// インスタンス生成場所の保持
		this.callerFrame = callerFrame;

		// パネルの作成・設定
		Panel panel = new Panel();
		// Marks the result screen so that softKeyReleased takes its Top/Back branch instead of the
		// End/Next branch.
		panelState = 1;
		panel.setTitle(title);

		// テキストボックス側の設定
		panel.add(new Label("Result"));
		TextBox textBox = new TextBox(text, 20, 6, 0);
		// The result text is for display only; the user cannot edit it.
		textBox.setEditable(false);
		panel.add(textBox);

		// ソフトキーの設定
		panel.setSoftLabel(0, "Top");
		panel.setSoftLabel(1, "Back");
		panel.setSoftKeyListener(this);

		// 表示
		Display.setCurrent(panel);
	}

	/**
	 * 現在選択されるパラメータを返します．
	 * 
	 * @return 現在選択されるパラメータ
	 */
	public String[] getCurrentParam() {
		// Holds the row chosen by the last Next press, including any parameter columns after the
		// class name; it is null until Next has been pressed.
		return curParam;
	}

	/* キー処理 */

	public void softKeyPressed(int keyCode) {
	}

	/**
	 * panelState decides the meaning of a key: 0 means the top list (End/Next), any other value
	 * means the result screen (Top/Back).
	 */
	public void softKeyReleased(int keyCode) {
		// トップ
		if (panelState == 0) {
			// 終了
			if (keyCode == 0) {
				// 本当に終了してもいいかの確認
				Dialog dia = new Dialog(Dialog.DIALOG_YESNO, "Confirmation");
				dia.setText("Do you quit?");

				// The application terminates only when the user answers Yes; any other answer
				// leaves the top list showing.
				if (dia.show() == Dialog.BUTTON_YES) {
					// 確認が得られたら終了
					IApplication.getCurrentApp().terminate();
				}
			}

			// 画面の移動
			if (keyCode == 1) {
				// 選択されるパラメータ
				String idf = itemList.getItem(itemList
						.getSelectedIndex());
				// The identifier shown in the list is the key into paramTable, so curParam becomes
				// the full row and column 1 gives the class to open.
				curParam = (String[])paramTable.get(idf);

				// 次の画面に移行する
				try {
					// The class needs a public no-argument constructor and must be a Frame; a
					// ClassCastException or an instantiation failure falls into the generic catch
					// below.
					Display.setCurrent((Frame) Class.forName(curParam[1])
							.newInstance());
				} catch (ClassNotFoundException err) {
					showDialog(Dialog.DIALOG_ERROR, "Error", ("Next class does not exist:" + curParam[1]));
				} catch (Exception err) {
					showDialog(Dialog.DIALOG_ERROR, "Error", "Can?t give you next class:" + curParam[1]);
				}
			}
		}
		// 結果画面
		else {
			// panelState is reset before the key is checked, so any key, even one that is neither
			// 0 nor 1, leaves the result screen's state behind while the panel stays visible.
			panelState = 0;
			// 一覧画面に戻る
			if (keyCode == 0) {
				// トップの画面に戻る
				Display.setCurrent(top);
			}

			// 画面の移動
			if (keyCode == 1) {
				// インスタンス生成した場所に戻る
				Display.setCurrent(callerFrame);
			}
		}
	}

	/* その他 */

	/**
	 * <p>
	 * ダイアログ表示を行ないます．
	 * </p>
	 * 
	 * @param type
	 *            ダイアログ種別
	 * @param title
	 *            ダイアログタイトル
	 * @param text
	 *            表示テキスト
	 */
	static void showDialog(int type, String title, String text) {
		// Shared by the error and completion helpers; each call builds a new Dialog of the given
		// type.
		Dialog dia = new Dialog(type, title);

		dia.setText(text);
		dia.show();
	}

	/**
	 * <p>
	 * エラーダイアログの表示を行ないます．
	 * </p>
	 * 
	 * @param text
	 *            表示テキスト
	 */
	static public void showErrResultDialog(String text) {
		showDialog(Dialog.DIALOG_ERROR, "Error", text);
	}

	/**
	 * <p>
	 * 処理完了後の結果表示のため，確認ダイアログの表示を行ないます．
	 * </p>
	 */
	static public void showOkResultDialog() {
		showDialog(Dialog.DIALOG_INFO, "Normal Comp ", "The processing has completed successfully.");
	}

	/* リソース関連 */
	/**
	 * 指定したバイト配列を，一時バッファにスタックします．
	 * 
	 * @param value
	 */
	public void stackBytes(byte[] value) {
		// Keeps a reference to each array in byteBuffers so that none can be garbage-collected
		// until freeAllBytes clears the vector.
		byteBuffers.addElement(value);
	}

	/**
	 * 使用メモリが指定サイズに達するまで，バイト配列をスタックします．
	 */
	public void stackBytesUntil(long limitSize) {
		long used;

		// Used heap is recomputed on each pass as total minus free. Each 1 KB array raises it
		// until it reaches limitSize; for example, a limit of 950,000 with 900,000 used adds about
		// 49 arrays, more or fewer as the total changes.
		while (true) {
			// フリーメモリとトータルメモリの差を求める
			used = Runtime.getRuntime().totalMemory()
					- Runtime.getRuntime().freeMemory();

			// 引数の値で、判定
			if (limitSize > used) {
				// 1KBずつ確保する
				stackBytes(new byte[1024]); // 1024 = 1KByte
			} else {
				break;
			}
		}
	}

	/*
	 * 残りメモリを 10 Bytes ごとに消費します。
	 * 
	 * @param 残したいメモリサイズ
	 */
	public void stackBytesRest(long restSize) {
		// 残したいメモリサイズの値で，判定
		while (restSize < Runtime.getRuntime().freeMemory()) {
			// Small 10-byte arrays let free memory drop to within a few bytes of restSize; if free
			// memory is already at or below restSize, nothing is allocated.
			stackBytes(new byte[10]);
		}
	}

	/**
	 * 確保したバイト配列を，全てクリアします．
	 */
	public void freeAllBytes() {
		// 要素をきれいに消すが，ベクター本体は
		// ガーベジコレクションの対象としない
		byteBuffers.removeAllElements();

		// ガーベジコレクションの実行
		System.gc();
	}

	/**
	 * <p>
	 * 指定したファイル名のイメージを読み込み，スタックします．
	 * </p>
	 * 
	 * @param mediaUrl
	 */
	public MediaImage stackImages(String mediaUrl) throws ConnectionException {
		MediaImage mediaImage;

		// イメージの読みこみ
		mediaImage = MediaManager.getImage(mediaUrl);
		// use() readies the image so that its data occupies memory; freeAllImages pairs it with
		// unuse and dispose.
		mediaImage.use();

		// リストに保存
		imageList.addElement(mediaImage);

		// Returns the same instance that was added to imageList, so the caller shares it with the
		// stack.
		return mediaImage;
	}

	/*
	 * 使用メモリが指定したメモリサイズの値(long)に達するまでスタックします。
	 * 
	 * @param 任意のメモリサイズ
	 * 
	 * @param mediaUrl
	 */
	public void stackImagesUntil(long limitSize, String mediaUrl)
			throws ConnectionException {
		long used;

		// Each pass loads another copy of the same URL until used heap reaches limitSize; a
		// ConnectionException ends the loop and propagates to the caller.
		while (true) {
			// フリーメモリとトータルメモリの差を求める
			used = Runtime.getRuntime().totalMemory()
					- Runtime.getRuntime().freeMemory();

			// 引数の値で、判定
			if (limitSize > used) {
				// イメージを1枚ずつスタックする
				stackImages(mediaUrl);
			} else {
				break;
			}
		}
	}

	/*
	 * 残りメモリを消費します。
	 * 
	 * @param 残したいメモリサイズ
	 * 
	 * @param mediaUrl
	 */
	public void stackImagesRest(long restSize, String mediaUrl)
			throws ConnectionException {

		// 残したいメモリサイズの値で，判定
		while (restSize < Runtime.getRuntime().freeMemory()) {
			// Loads another copy of the image for as long as free memory exceeds restSize.
			stackImages(mediaUrl);
		}
	}

	/**
	 * スタックされたイメージ数を返します．
	 * 
	 * @return スタック数
	 */
	public int getStackImageCount() {
		return imageList.size();
	}

	public Image[] getAllStackImage() {
		// getImage is taken from each stacked MediaImage into a new array sized to imageList at
		// that moment.
		Image[] allImg = new Image[imageList.size()];
		for (int i = 0; i < imageList.size(); i++) {
			allImg[i] = ((MediaImage) imageList.elementAt(i)).getImage();
		}

		return allImg;
	}

	/**
	 * 確保したイメージを，全てクリアします．
	 */
	public void freeAllImages() {
		// フリーまできっちりしておく
		for (int i = 0; i < imageList.size(); i++) {
			MediaResource mediaResource = (MediaResource) imageList
					.elementAt(i);
			// unuse is called before dispose, reversing the use() done in stackImages.
			mediaResource.unuse();
			mediaResource.dispose();
		}

		// 要素をきれいに消すが，ベクター本体は
		// ガーベジコレクションの対象としない
		imageList.removeAllElements();

		// ガーベジコレクションの実行
		System.gc();
	}

	/*
	 * 主にキーパッドからの操作をする関数です．
	 * 
	 * @param key キーパッドからの入力値
	 * 
	 * @param mediaUrl スタックするイメージのURL
	 */
	public void keyfunc(int key, String mediaUrl) {
		// Keys 1, 2, 4 and 5 set phone attributes 1 and 0 to 1 or 0, key 3 plays sound 1, and
		// digits 0 and 6 to 9 run memory actions; any other key does nothing.
		switch (key) {
		// GCを実行します。
		case Display.KEY_0:
			showDialog(Dialog.DIALOG_INFO, "Memory", "Perform garbage correct.");
			System.gc();
			break;
		// 属性1をオンにします。
		case Display.KEY_1:
			PhoneSystem.setAttribute(1, 1);
			break;
		// 属性1をオフにします。
		case Display.KEY_2:
			PhoneSystem.setAttribute(1, 0);
			break;
		// サウンドを再生します。
		case Display.KEY_3:
			PhoneSystem.playSound(1);
			break;
		// 属性0をオンにします。
		case Display.KEY_4:
			PhoneSystem.setAttribute(0, 1);
			break;
		// 属性0をオフにします。
		case Display.KEY_5:
			PhoneSystem.setAttribute(0, 0);
			break;
		// 使用メモリとトータルメモリを表示します。
		case Display.KEY_6:
			// Shows used heap over total heap, both in bytes, as total minus free followed by
			// total.
			showDialog(
					Dialog.DIALOG_INFO,
					"Memory",
					("" + (Runtime.getRuntime().totalMemory() - Runtime
							.getRuntime().freeMemory()) + "/" + Runtime
							.getRuntime().totalMemory()));
			break;
		// 任意のメモリサイズになるまで、バイト配列をスタックします。
		case Display.KEY_7:
			// The target is computed as total / 100 * 95, with the division done first; a total of
			// 1,000,050 gives 10,000 * 95 = 950,000.
			showDialog(Dialog.DIALOG_INFO, "Memory",
					"Secure heap memory up to 95%.");
			// Total memoryの95%になるまで確保します
			stackBytesUntil((Runtime.getRuntime().totalMemory() / 100) * 95);
			break;
		// 任意のメモリサイズになるまで、画像をスタックします。
		case Display.KEY_8:
			// A failure while loading an image stops the stacking, and the exception's class,
			// status and message are shown in an error dialog.
			try {
				showDialog(Dialog.DIALOG_INFO, "Memory",
						"Secure heap memory up to 95%.");
				// Total memoryの95%になるまで確保します
				stackImagesUntil(
						(Runtime.getRuntime().totalMemory() / 100) * 95,
						mediaUrl);
			} catch (ConnectionException err) {
				// エラーメッセージ
				showErrResultDialog(err.getClass().getName() + "("
						+ err.getStatus() + ")" + err.getMessage());
			}
			break;
		// バイト配列とイメージを解放します。
		case Display.KEY_9:
			showDialog(Dialog.DIALOG_INFO, "Memory", "Release heap memory.");
			// Releases the byte arrays and then the images, each followed by its own System.gc
			// call.
			freeAllBytes();
			freeAllImages();
			break;
		}
	}

	/**
	 * 
	 * リソースの初期化
	 */
	public void initResource() {
		// Restores the attribute values opposite to what keys 1 and 5 set, then empties both
		// stacks so that each test screen starts from a released heap.
		PhoneSystem.setAttribute(1, 0);
		PhoneSystem.setAttribute(0, 1);

		// ヒープエリアの解放
		freeAllBytes();
		freeAllImages();
		System.gc();
	}
}
