/*
 * Runs a game object on a 640x480 off-screen image that both drawing and painting share. The
 * constructor links the canvas to the game and calls its init hook. Each step runs updateGame,
 * clears the per-frame press flags, runs drawGame, then repaints the image onto the panel. Key
 * events keep held and newly-pressed flags for five keys, which the game reads by index.
 * openWindow adds a frame and a timer that calls step every 33 ms.
 */
package gameCanvasUtil;

import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashMap;
import javax.sound.sampled.*;
import javax.swing.*;

//ウィンドウ・フレーム・画面・キー・音
public class GameCanvas extends JPanel implements KeyListener{
	//キー番号 0:上 1:下 2:左 3:右 4:Z
	private static final int[] KEYS = {KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_Z};

	private final gameBase game;
	public final BufferedImage screen = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
	private final Graphics graphics = screen.createGraphics();
	private final HashMap<Integer, Image> images = new HashMap<>();
	//押している / 前のフレームから押された
	private final boolean[] held = new boolean[5];
	private final boolean[] down = new boolean[5];

	//ウィンドウは開かない
	public GameCanvas(gameBase game){
		this.game = game;
		// gc is assigned before initGame so that the game can already reach the canvas during
		// init.
		game.gc = this;
		game.initGame();
	}

	//ウィンドウを開き、約30fpsで動かす
	public void openWindow(){
		JFrame frame = new JFrame("game");
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				game.finalGame();
				System.exit(0);
			}
		});
		setPreferredSize(new Dimension(640, 480));
		setFocusable(true);
		addKeyListener(this);
		frame.add(this);
		frame.pack();
		frame.setVisible(true);
		requestFocusInWindow();
		// A Swing timer fires on the event thread, so step runs on the same thread as the key
		// listeners and needs no locking.
		new Timer(33, e -> step()).start();
	}

	//1フレーム進める
	public void step(){
		game.updateGame();
		// The flags are cleared after update and before the next key events, so each press is
		// reported to exactly one updateGame. For example, Z pressed and released between two
		// steps still reads as pushed once.
		Arrays.fill(down, false);
		game.drawGame();
		repaint();
	}

	protected void paintComponent(Graphics g){
		g.drawImage(screen, 0, 0, null);
	}

	public void keyPressed(KeyEvent e){ setKey(e.getKeyCode(), true); }
	public void keyReleased(KeyEvent e){ setKey(e.getKeyCode(), false); }
	public void keyTyped(KeyEvent e){}

	private void setKey(int code, boolean press){
		for(int i = 0; i < 5; i++){
			if(KEYS[i] == code){
				// The flag is set only on a released-to-pressed transition, so repeated keyPressed
				// events from a held key do not set it again.
				if(press && !held[i]) down[i] = true;
				held[i] = press;
			}
		}
	}

	public boolean isKeyPress(int n){ return held[n]; }
	public boolean isKeyPushed(int n){ return down[n]; }

	//画面を白で塗りつぶす
	public void clearScreen(){
		graphics.setColor(Color.WHITE);
		graphics.fillRect(0, 0, 640, 480);
	}

	public void setColor(int r, int g, int b){ graphics.setColor(new Color(r, g, b)); }
	public void fillRect(int x, int y, int w, int h){ graphics.fillRect(x, y, w, h); }

	public void drawImage(int n, int x, int y){
		// Images load lazily from the classpath as /img<n>.png and are cached by number, so later
		// draws of the same n reuse the loaded image.
		graphics.drawImage(images.computeIfAbsent(n, k -> new ImageIcon(getClass().getResource("/img" + k + ".png")).getImage()), x, y, null);
	}

	//鳴り終えたら閉じる。鳴らせなければ表示して続ける
	public void playSe(int n){
		try{
			Clip clip = AudioSystem.getClip();
			// The clip is closed when it stops, so each finished sound releases its line.
			clip.addLineListener(e -> { if(e.getType() == LineEvent.Type.STOP) clip.close(); });
			clip.open(AudioSystem.getAudioInputStream(getClass().getResource("/se" + n + ".wav")));
			clip.start();
		}catch(Exception e){
			System.err.println("se" + n + ": " + e);
		}
	}
}
