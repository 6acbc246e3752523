/*
 * Declares the hooks the canvas calls: init at construction, update then draw each frame, and
 * final on window close. main reflectively starts the class named game.
 */
package gameCanvasUtil;

//ゲームの土台となる抽象クラス
public abstract class gameBase{
	public GameCanvas gc;

	public abstract void initGame();
	public abstract void updateGame();
	public abstract void drawGame();
	public abstract void finalGame();

	//起動：gameを生成してウィンドウを開く
	public static void main(String[] args) throws Exception{
		gameBase game = (gameBase)Class.forName("game").getDeclaredConstructor().newInstance();
		new GameCanvas(game).openWindow();
	}
}
