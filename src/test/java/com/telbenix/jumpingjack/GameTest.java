/*
 * Runs the game without a window: each test builds a fresh c_game and steps it with update, which
 * snapshots input, calls OnUpdate, resets render state and calls OnRender in the order BBGame's
 * timer uses. Input is simulated by pressing keys or touch 0 through bb_input. Static input sets,
 * queued async answers and the store's answer flag and owned list outlive a test and are cleared
 * in start. Saved state and purchases go to a temporary folder.
 */
package com.telbenix.jumpingjack;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameTest{
	static final String UNLOCK="jumpingjackunlock1";
	@Rule public TemporaryFolder folder=new TemporaryFolder();
	c_game game;

	/**
	 * The property must be set before newGame, because creating the game already reads the saved
	 * high score and purchases from that folder.
	 */
	@Before public void start(){
		System.setProperty("jumpingjack.internal",folder.getRoot().getPath());
		bb_input.g__down.clear();
		bb_input.g__pressed.clear();
		bb_asyncevent.g__due.clear();
		c_MonkeyStore.m_answerPaid=false;
		c_MonkeyStore.m_owned.clear();
		game=newGame();
	}

	static c_game newGame(){
		bb_jumpingjack.g_Main();
		bb_app.g__app.p_OnCreate();
		return (c_game)bb_app.g__app;
	}

	void update(int updates){
		for(int i=0;i<updates;i++){
			bb_input.g__BeginUpdate();
			game.p_OnUpdate();
			bb_graphics.g__BeginRender();
			game.p_OnRender();
		}
	}

	/**
	 * The press is counted in g__pressed, so even after the release the next update's snapshot
	 * gives KeyHit 1; a key that is already down is not counted again.
	 */
	void hit(int key){
		bb_input.g__Press(key);
		bb_input.g__Release(key);
		update(1);
	}

	void touch(int x,int y){
		bb_input.g__touchX=x;
		bb_input.g__touchY=y;
		hit(bb_input.g__TOUCH0);
	}

	/**
	 * Eighty updates reach the title (state 0), O starts a game in state 1, and forty more end the
	 * fade, when the state becomes 5.
	 */
	void play(){
		update(80);
		hit('O');
		update(40);
		assertEquals(5,game.m_gamestate);
	}

	/**
	 * Direction 0 keeps the single hole still at x on the given line, so the outcome no longer
	 * depends on where the game placed its own holes.
	 */
	void onlyHole(int x,int line){
		game.m_holes.p_Clear();
		game.m_holes.p_AddLast(new c_Hole().m_Hole_new(x,line,0));
	}

	String purchasesFile() throws Exception{
		return Files.readString(new File(folder.getRoot(),".purchases").toPath());
	}

	@Test public void startShowsLoadingThenTheIntroThenTheTitleAfterEightyUpdates(){
		bb_graphics.g_Cls(0.0F,0.0F,0.0F);
		game.p_OnLoading();
		int lit=0;
		for(int x=100;x<260;x++){
			lit+=bb_graphics.g__device.getRGB(x,108)&0xffffff;
		}
		assertTrue(lit>0);
		update(79);
		assertEquals(10,game.m_gamestate);
		update(1);
		assertEquals(0,game.m_gamestate);
	}

	@Test public void titleBobsAndScrollsAndEscapeSavesTheHighScoreAndQuits(){
		update(82);
		assertEquals(8,game.m_wobble);
		assertEquals(0.5F,game.m_scrollPos,0.0F);
		assertTrue(game.m_store.p_IsOpen());
		game.m_hiscore=1234;
		// Escape quits by throwing a RuntimeException with an empty message, which BBGame.g__Run
		// treats as exit status 0; here it is caught, and the high score 1234 must already be
		// saved as the state text.
		try{
			hit(KeyEvent.VK_ESCAPE);
			fail();
		}catch(RuntimeException quit){
			assertEquals("",quit.getMessage());
		}
		assertEquals("1234",bb_app.g_LoadState());
	}

	@Test public void oOrATouchOnPlayStartsAGameThatFadesIntoPlay(){
		update(80);
		game.m_player.m_score=99;
		hit('O');
		assertEquals(1,game.m_gamestate);
		assertEquals(0,game.m_player.m_score);
		assertEquals(3,game.m_player.m_lives);
		assertEquals(5,game.m_player.m_combo);
		assertEquals(2,game.m_holes.p_Count());
		assertEquals(0,game.m_hazzards.size());
		update(39);
		assertEquals(1,game.m_gamestate);
		update(1);
		assertEquals(5,game.m_gamestate);
		game.m_gamestate=0;
		touch(450,345);
		assertEquals(1,game.m_gamestate);
	}

	@Test public void aHeldBumperOrTouchRunsAndWrapsAndLettingGoStands(){
		play();
		game.m_holes.p_Clear();
		bb_input.g__Press(KeyEvent.VK_RIGHT);
		update(1);
		assertEquals(408,game.m_player.m_x);
		game.m_player.m_x=800;
		update(1);
		assertEquals(0,game.m_player.m_x);
		bb_input.g__Release(KeyEvent.VK_RIGHT);
		update(1);
		assertEquals(0,game.m_player.m_status);
		assertEquals(0,game.m_player.m_x);
		bb_input.g__touchX=100;
		bb_input.g__touchY=300;
		bb_input.g__Press(bb_input.g__TOUCH0);
		update(1);
		assertEquals(800,game.m_player.m_x);
	}

	@Test public void aJumpThroughAHoleScoresAndWithoutOneJackHitsHisHead(){
		play();
		onlyHole(400,8);
		hit('O');
		update(12);
		assertEquals(382,game.m_player.m_y);
		assertEquals(0,game.m_player.m_status);
		assertEquals(5,game.m_player.m_score);
		assertEquals(10,game.m_player.m_combo);
		assertEquals(2,game.m_holes.p_Count());
		game.m_holes.p_Clear();
		hit('O');
		update(31);
		assertEquals(382,game.m_player.m_y);
		assertEquals(2,game.m_player.m_status);
		assertEquals(5,game.m_player.m_combo);
		assertEquals(3,game.m_player.m_lives);
	}

	@Test public void aHoleUnderJackDropsHimAndTheBottomCostsALifeUntilTheGameIsOver(){
		play();
		game.m_player.m_y=332;
		onlyHole(400,7);
		update(10);
		assertEquals(382,game.m_player.m_y);
		assertEquals(2,game.m_player.m_status);
		assertEquals(3,game.m_player.m_lives);
		onlyHole(400,8);
		game.m_player.m_lives=1;
		update(10);
		assertEquals(432,game.m_player.m_y);
		assertEquals(0,game.m_player.m_lives);
		update(48);
		assertEquals(5,game.m_gamestate);
		update(1);
		assertEquals(8,game.m_gamestate);
	}

	@Test public void holesWrapRoundTheEdgesOntoTheNextLine(){
		// Right: 800+2 passes 800, so x becomes 0 and the line becomes (8+1)%9 = 0. Left: 0-2 is
		// below 0, so x becomes 800 and the line becomes (0+8)%9 = 8.
		c_Hole right=new c_Hole().m_Hole_new(800,8,2);
		right.p_Update();
		assertEquals(0,right.m_x);
		assertEquals(0,right.m_y);
		c_Hole left=new c_Hole().m_Hole_new(0,0,-2);
		left.p_Update();
		assertEquals(800,left.m_x);
		assertEquals(8,left.m_y);
	}

	@Test public void hazardsMoveAlongTheirPlatformsAndTouchingOneMakesJackDizzy(){
		play();
		game.m_holes.p_Clear();
		game.p_SetupLevel(3);
		assertEquals(3,game.m_hazzards.size());
		c_Hazzard hazard=game.m_hazzards.getFirst();
		int x=hazard.m_x;
		int y=hazard.m_y;
		update(1);
		assertNotEquals(x,hazard.m_x);
		assertEquals(y,hazard.m_y);
		hazard.m_y=432;
		hazard.m_x=410;
		update(1);
		assertEquals(2,game.m_player.m_status);
	}

	@Test public void yOrATouchInTheTopRightCornerPausesEverything(){
		play();
		c_Hole hole=game.m_holes.getFirst();
		int x=hole.m_x;
		// Right stays held through the pause, so neither the hole nor Jack moves for 5 updates.
		// The touch at (800,40) clears m_pause within its own update, in which the hole moves and
		// Jack steps 8 pixels to 408.
		bb_input.g__Press(KeyEvent.VK_RIGHT);
		hit('Y');
		update(5);
		assertEquals(x,hole.m_x);
		assertEquals(400,game.m_player.m_x);
		touch(800,40);
		assertEquals(0,game.m_pause);
		assertNotEquals(x,hole.m_x);
		assertEquals(408,game.m_player.m_x);
	}

	void completeLevel(){
		play();
		game.m_player.m_y=32;
		onlyHole(400,0);
		hit('O');
		update(6);
		assertEquals(6,game.m_gamestate);
		assertEquals(105,game.m_player.m_score);
		assertEquals(1,game.m_numHazards);
		// O is left held for 200 updates; because g__Press counts only a new press, this is a
		// single hit.
		bb_input.g__Press('O');
		update(200);
	}

	@Test public void theFullVersionGoesOnToTheNextLevelWithOneMoreHazard(){
		game.m_purchases.p_SetBool(UNLOCK,true);
		completeLevel();
		assertEquals(game.m_poetry.p_Get3(0),game.m_poemLine);
		assertEquals(5,game.m_gamestate);
		assertEquals(1,game.m_hazzards.size());
		assertEquals(432,game.m_player.m_y);
	}

	@Test public void aCompletedLevelEndsTheLockedGame(){
		completeLevel();
		assertEquals(8,game.m_gamestate);
	}

	@Test public void menuEndsTheGameAndOGoesBackToTheTitle(){
		play();
		game.m_player.m_score=50;
		hit('M');
		assertEquals(8,game.m_gamestate);
		hit('O');
		assertEquals(0,game.m_gamestate);
		assertEquals(50,game.m_hiscore);
	}

	@Test public void theHighScoreSavedAtGameOverIsReadBackAtTheNextStart(){
		play();
		game.m_player.m_score=70;
		hit('M');
		touch(400,300);
		assertEquals(70,newGame().m_hiscore);
	}

	@Test public void buyingIsAnsweredUnpaidUnlessTheStoreIsMadeToAnswerPaid() throws Exception{
		update(80);
		String firstLine=game.m_poetry.p_Get3(0);
		// The hit's update makes the purchase request, which is answered through bb_asyncevent at
		// a later update; that is why update(1) follows.
		hit('U');
		update(1);
		assertEquals(0,game.m_purchases.p_GetBool(UNLOCK,false));
		assertFalse(new File(folder.getRoot(),".purchases").exists());
		c_MonkeyStore.m_answerPaid=true;
		hit('U');
		update(1);
		assertEquals(1,game.m_purchases.p_GetBool(UNLOCK,false));
		assertTrue(purchasesFile().contains("\""+UNLOCK+"\":true"));
		assertNotEquals(firstLine,game.m_poetry.p_Get3(0));
	}

	@Test public void purchasesAreReadAtStartAndOwnedProductsAreRestoredWhenTheStoreOpens() throws Exception{
		Files.writeString(new File(folder.getRoot(),".purchases").toPath(),"{\"coins\":3}");
		c_MonkeyStore.m_owned.add(UNLOCK);
		// Drops the answers still queued for the game made in start, so only the new game's
		// requests are answered.
		bb_asyncevent.g__due.clear();
		game=newGame();
		assertEquals(3,game.m_purchases.p_GetInt("coins",0));
		assertEquals(0,game.m_purchases.p_GetBool(UNLOCK,false));
		// Two updates are needed: g_UpdateAsyncEvents runs only the answers queued before it
		// starts, so a request queued from inside an answer waits until the next update.
		update(2);
		assertEquals(1,game.m_purchases.p_GetBool(UNLOCK,false));
		assertTrue(purchasesFile().contains("\""+UNLOCK+"\":true"));
		assertTrue(purchasesFile().contains("\"coins\":3"));
	}
}
