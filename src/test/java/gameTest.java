/*
 * Drives a game through GameCanvas without opening a window. The tests send key events and call
 * step directly, then check pixels of the screen image and the game's public fields.
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import gameCanvasUtil.GameCanvas;
import java.awt.event.KeyEvent;
import org.junit.Test;

public class gameTest{
	game game = new game();
	GameCanvas gc = new GameCanvas(game);

	void key(int code, boolean press){
		KeyEvent e = new KeyEvent(gc, 0, 0, 0, code, CHAR_UNDEFINED);
		if(press) gc.keyPressed(e); else gc.keyReleased(e);
	}

	/**
	 * The mask drops the alpha byte, so a pixel compares as plain 0xRRGGBB; 0xff is pure blue and
	 * 0xffffff is white.
	 */
	int pixel(int x, int y){ return gc.screen.getRGB(x, y) & 0xffffff; }

	@Test
	public void firstFrameShowsRacketOnWhite(){
		gc.step();
		assertEquals(0xff, pixel(295, 455));
		assertEquals(0xff, pixel(270, 450));
		assertEquals(0xffffff, pixel(320, 460));
		assertEquals(0xffffff, pixel(0, 0));
	}

	@Test
	public void arrowsMoveRacketWhileHeld(){
		key(VK_LEFT, true);
		gc.step();
		gc.step();
		key(VK_LEFT, false);
		key(VK_RIGHT, true);
		gc.step();
		key(VK_RIGHT, false);
		gc.step();
		assertEquals(265, game.racket_x);
	}

	@Test
	public void heldZFiresOneShotThatRisesAndLeaves(){
		key(VK_Z, true);
		gc.step();
		assertEquals(283, game.shot_x[0]);
		assertEquals(423, game.shot_y[0]);
		assertEquals(0xff0000, pixel(283, 423));
		for(int i = 2; i <= 22; i++){
			key(VK_Z, true);
			gc.step();
		}
		assertTrue(game.shot_alive_flag[0]);
		gc.step();
		assertFalse(game.shot_alive_flag[0]);
		assertEquals(1, game.next_alive_shot_num);
	}

	@Test
	public void tapLetGoBeforeTheFrameFires(){
		key(VK_Z, true);
		// Both events happen before step, and only step clears the pushed flag, so the tap is
		// still seen by updateGame.
		key(VK_Z, false);
		gc.step();
		assertTrue(game.shot_alive_flag[0]);
	}
}
