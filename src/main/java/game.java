/*
 * Runs a small shooting game where a blue racket moves sideways and fires shots straight up from
 * its centre. Each shot's position, speed and live flag sit in parallel arrays sharing one index.
 * A ring counter picks the slot for the next shot, so the eleventh shot reuses the first slot even
 * if that shot is still flying. updateGame changes this state from key input, and drawGame only
 * reads it.
 */
import gameCanvasUtil.gameBase;

//java標準パッケージ
//なし

//javaアプリの土台を担う必須クラス（継承を使って利用しやすくする）
public class game extends gameBase{
	
	// 宣言 //////////////////////////////////////////////////////////////////////////////

	//ゲーム変数の宣言
	//弾の座標xy,移動速度xy
	int shot_x[] = new int[10];
	int shot_y[] = new int[10];
	int shot_speed_x[] = new int[10];
	int shot_speed_y[] = new int[10];
	//ラケットの座標xy,長さwh
	int racket_x;
	int racket_y;
	int racket_w;
	int racket_h;
	//弾の生存フラグ
	boolean shot_alive_flag[] = new boolean[10];
	//次に生存する弾の番号
	int next_alive_shot_num;


	// ゲーム変数の初期化 //////////////////////////////////////////////////////////////////////////////
	public void initGame(){
		//弾を初期化
		for(int i = 0; i < 10; i++){
			shot_x[i] = 0;
			shot_y[i] = 0;
			shot_speed_x[i] = 0;
			// Shots move 20 pixels up per update and never sideways, since the x speed stays zero.
			shot_speed_y[i] = -20;
			shot_alive_flag[i] = false;

		}
		//ラケットを初期化
		racket_x = 270;
		racket_y = 450;
		racket_w = 50;
		racket_h = 10;
		//次に生存する弾の番号を初期化
		next_alive_shot_num = 0;
	}


	// 更新処理 //////////////////////////////////////////////////////////////////////////////////////////////////
	public void updateGame(){
		// 発射キー(4)が押された場合
		if(gc.isKeyPushed(4)){
			// 弾を生存させる
			shot_alive_flag[next_alive_shot_num] = true;
			// 弾の座標を定義
			shot_x[next_alive_shot_num] = racket_x + racket_w/2 - 12;
			// With the starting racket this gives a shot at (270+25-12, 450+5-12) = (283, 443).
			shot_y[next_alive_shot_num] = racket_y + racket_h/2 - 12;
			
			// 次に生存する弾の番号を加算する。
			next_alive_shot_num++;

			// 弾の番号が10以上ならば0番目から上書きする
			if(next_alive_shot_num >= 10){
				// Wraps the counter so the slot index stays within 0 to 9.
				next_alive_shot_num = 0;
			}

			//効果音を再生する。
			gc.playSe(2);
		}

		//キー(2)を押している間、左へ移動
		if(gc.isKeyPress(2)){
			racket_x -= 5;
		}
		//キー(3)を押している間、右へ移動
		if(gc.isKeyPress(3)){
			racket_x += 5;
		}

		//生存している弾を移動させる。
		for(int i = 0; i < 10; i++){
			if(shot_alive_flag[i] == true){
				shot_y[i] += shot_speed_y[i];
				shot_x[i] += shot_speed_x[i];
				//画面上端より外に出た弾を消す
				if(shot_y[i] < 0){
					// From y 443, a shot is still above 0 after 22 updates (at 3) and is dropped
					// on the 23rd (at -17).
					shot_alive_flag[i] = false;
				}
			}
		}
	}


	//描画処理///////////////////////////////////////////////////////////////////////////////////////////////////
	public void drawGame(){

		// 画面を塗りつぶす
		gc.clearScreen();

		// 生存している弾分だけ描画する
		for(int i = 0; i < 10; i++){
			// 弾が生存している場合
			if(shot_alive_flag[i] == true){
				gc.drawImage(3, shot_x[i], shot_y[i]);
			}
		}

		//ラケットを描画する
		gc.setColor(0,0,255); 				//描画色を設定
		gc.fillRect(racket_x, racket_y, racket_w, racket_h); 	//四角を塗りつぶす

	}


	//正常終了 ///////////////////////////////////////////////////////////////////////////////////////////////////
	public void finalGame(){}
}
