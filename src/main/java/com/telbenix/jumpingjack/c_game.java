/*
 * Runs a grid-based jumping game. OnCreate loads saved purchases, opens the in-app store
 * asynchronously, loads media and sets up scaling. Each frame, OnUpdate advances a state machine
 * held in m_gamestate, and OnRender draws the matching screen inside an 800x480 play area with a
 * 50-unit margin, scaled to the device. Holes and hazards live in two lists that SetupLevel
 * rebuilds. UpdatePlayer moves the player through their rows using those lists. Store callbacks
 * update the m_purchases JSON object, write it to a file and rebuild the poetry list, whose first
 * line depends on the unlock flag.
 */
package com.telbenix.jumpingjack;

class c_game extends c_App implements c_IOnOpenStoreComplete,c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete{
	/**
	 * Maps product identifiers to a bool (owned) or an int (times bought); the
	 * "jumpingjackunlock1" bool gates later levels, the buy prompt and the poem's opening line. It
	 * starts empty and is replaced by LoadPurchases when the file exists.
	 */
	c_JsonObject m_purchases;
	c_MonkeyStore m_store;
	/**
	 * Resets every field to a default; m_gamestate 10 makes the first updates run the intro. The
	 * player built here has no image and is replaced in OnCreate once LoadMedia has loaded the
	 * sprite sheet.
	 */
	public final c_game m_game_new(){
		super.m_App_new();
		m_purchases=(new c_JsonObject()).m_JsonObject_new();
		m_store=null;
		m_titleImage=null;
		m_pauseImage=null;
		m_playerImage=null;
		m_hazzardImage=null;
		m_fontImage=null;
		m_hiscore=0;
		m_sndDizzy=null;
		m_sndFall=null;
		m_sndHitHead=null;
		m_sndJump=null;
		m_sndRun=null;
		m_sndStand1=null;
		m_sndStand2=null;
		m_sndWinLose=null;
		m_sndBoing=null;
		m_player=(new c_Player()).m_Player_new2();
		m_poetry=(new c_StringStack()).m_StringStack_new2();
		m_gamestate=10;
		m_wibble=0;
		m_wobble=0;
		m_scrollPos=0.0F;
		m_numHazards=0;
		m_pause=0;
		m_holes=(new c_List()).m_List_new();
		m_hazzards=(new c_List2()).m_List_new();
		m_fade=0.0F;
		m_touchLeft=0;
		m_touchRight=0;
		m_nextLevel=0;
		m_poemPos=0;
		m_poemLine="";
		return this;
	}
	/**
	 * Reads the whole file as UTF-8 and parses it into m_purchases; if the file cannot be opened,
	 * the existing (empty) object is kept.
	 */
	public final void p_LoadPurchases(){
		c_FileStream t_file=c_FileStream.m_Open("monkey://internal/.purchases","r");
		if((t_file)!=null){
			String t_json=t_file.p_ReadString2("utf8");
			bb_std_lang.print("LoadPurchases: Json="+t_json);
			m_purchases=(new c_JsonObject()).m_JsonObject_new3(t_json);
			t_file.p_Close();
		}
	}
	c_Image m_titleImage;
	c_Image m_pauseImage;
	c_Image m_playerImage;
	c_Image m_hazzardImage;
	c_Image m_fontImage;
	int m_hiscore;
	c_Sound m_sndDizzy;
	c_Sound m_sndFall;
	c_Sound m_sndHitHead;
	c_Sound m_sndJump;
	c_Sound m_sndRun;
	c_Sound m_sndStand1;
	c_Sound m_sndStand2;
	c_Sound m_sndWinLose;
	c_Sound m_sndBoing;
	/**
	 * Image sheets are split into frames by the width, height and count arguments: 16 player
	 * frames of 32x32, 20 hazard frames of 48x32 and 96 font glyphs of 16x16.
	 */
	public final int p_LoadMedia(){
		m_titleImage=bb_graphics.g_LoadImage("title.png",1,1);
		m_pauseImage=bb_graphics.g_LoadImage("pause.png",1,1);
		m_playerImage=bb_graphics.g_LoadImage2("player.png",32,32,16,1);
		m_hazzardImage=bb_graphics.g_LoadImage2("hazzards.png",48,32,20,1);
		m_fontImage=bb_graphics.g_LoadImage2("zxfont.png",16,16,96,1);
		String t_hi=bb_app.g_LoadState();
		// An empty saved state means no high score yet; otherwise the trimmed text must parse as
		// an int, or Integer.parseInt throws NumberFormatException.
		if((t_hi.length())!=0){
			m_hiscore=Integer.parseInt((t_hi).trim());
		}else{
			m_hiscore=0;
		}
		m_sndDizzy=bb_audio.g_LoadSound("dizzy.wav");
		m_sndFall=bb_audio.g_LoadSound("falling.wav");
		m_sndHitHead=bb_audio.g_LoadSound("hithead.wav");
		m_sndJump=bb_audio.g_LoadSound("jumping.wav");
		m_sndRun=bb_audio.g_LoadSound("running.wav");
		m_sndStand1=bb_audio.g_LoadSound("stand1.wav");
		m_sndStand2=bb_audio.g_LoadSound("stand2.wav");
		m_sndWinLose=bb_audio.g_LoadSound("winlose.wav");
		m_sndBoing=bb_audio.g_LoadSound("boing.wav");
		return 0;
	}
	c_Player m_player;
	c_StringStack m_poetry;
	/**
	 * Rebuilds the list from scratch so it can be called again after a purchase. OnUpdate reads
	 * entry m_numHazards-1 after each finished level, so entry 0 follows the first level, and the
	 * last entry is reused once the level count passes the list length.
	 */
	public final int p_SetupPoetry(){
		m_poetry.p_Clear();
		if((m_purchases.p_GetBool("jumpingjackunlock1",false))!=0){
			m_poetry.p_Push4("     Jumping Jack is quick and bold.                   With skill his story will unfold.  ");
		}else{
			m_poetry.p_Push4("     Jumping Jack is quick and bold.                   Buy the game & his story will unfold.  ");
		}
		m_poetry.p_Push4("     THE BALLAD OF JUMPING JACK                        A daring explorer named Jack...  ");
		m_poetry.p_Push4("      Once found a peculiar track...  ");
		m_poetry.p_Push4("       There were dangers galore...  ");
		m_poetry.p_Push4("        Even holes in the floor...  ");
		m_poetry.p_Push4("  So he kept falling flat on his back...  ");
		m_poetry.p_Push4("  Quite soon he got used to the place...  ");
		m_poetry.p_Push4(" He could jump to excape from the chase...  ");
		m_poetry.p_Push4("      But without careful thought...  ");
		m_poetry.p_Push4("        His leaps came to naught...  ");
		m_poetry.p_Push4("   And he left with a much wider face...  ");
		m_poetry.p_Push4("  Things seemed just as bad as could be...  ");
		m_poetry.p_Push4("  Hostile faces were all Jack could see...  ");
		m_poetry.p_Push4("         He tried to stay calm...  ");
		m_poetry.p_Push4("        And to come to no harm...  ");
		m_poetry.p_Push4(" But more often got squashed like a flea...  ");
		m_poetry.p_Push4("    By now Jack was in a great flap...  ");
		m_poetry.p_Push4("     He felt like a rat in a trap...  ");
		m_poetry.p_Push4("         If only he'd guessed...  ");
		m_poetry.p_Push4("       That soon he could rest...  ");
		m_poetry.p_Push4("     After jumping the very last gap.                                        -WELL DONE!  ");
		m_poetry.p_Push4("    No more poetry - just more points!  ");
		return 0;
	}
	int m_gamestate;
	/**
	 * General frame counter reused by several states: intro timer, title animation, pause blink,
	 * poem typing pace and game-over fade.
	 */
	int m_wibble;
	/**
	 * Angle in degrees for the title bounce; it advances 4 per frame and wraps at 360.
	 */
	int m_wobble;
	/**
	 * Fractional character index into the scroller text; the fraction drives smooth sub-character
	 * scrolling.
	 */
	float m_scrollPos;
	/**
	 * Serves as both the hazard count for the current level and the number of levels completed,
	 * since it grows by one per finished level.
	 */
	int m_numHazards;
	/**
	 * 0 or 1, flipped with 1-m_pause.
	 */
	int m_pause;
	c_List m_holes;
	c_List2 m_hazzards;
	float m_fade;
	int m_touchLeft;
	int m_touchRight;
	/**
	 * Purchases are loaded before the store opens, so the store callbacks add to saved data rather
	 * than overwrite it. Product type 1 is consumable and 2 non-consumable, matching the checks in
	 * OnBuyProductComplete.
	 */
	@Override public final int p_OnCreate(){
		p_LoadPurchases();
		m_store=(new c_MonkeyStore()).m_MonkeyStore_new();
		m_store.p_AddProducts(bb_jumpingjack.g_CONSUMABLES,1);
		m_store.p_AddProducts(bb_jumpingjack.g_NON_CONSUMABLES,2);
		m_store.p_OpenStoreAsync(this);
		bb_app.g_SetUpdateRate(30);
		bb_random.g_Seed=bb_app.g_Millisecs();
		p_LoadMedia();
		// The virtual canvas is 900x580: the 800x480 play area plus a 50-unit margin on each side,
		// matching the translate in OnRender.
		bb_jumpingjack.g_PreScalingX=bb_graphics.g_DeviceWidth()/900.0F;
		bb_jumpingjack.g_PreScalingY=bb_graphics.g_DeviceHeight()/580.0F;
		// Built after LoadMedia because it needs the player image.
		m_player=(new c_Player()).m_Player_new(m_playerImage);
		bb_jumpingjack.g_scroller="";
		// The 26 spaces at each end let the text scroll in from, and out to, a blank strip.
		bb_jumpingjack.g_scroller=bb_jumpingjack.g_scroller+"                          ";
		bb_jumpingjack.g_scroller=bb_jumpingjack.g_scroller+"How to play: Hold down the left or right bumper to make Jack run in that direction, and press O to jump. You can run off one side of the screen and appear on the other side, to avoid holes and hazards. (The Y button will pause and the Menu button will exit your game) ";
		bb_jumpingjack.g_scroller=bb_jumpingjack.g_scroller+"Reach the top of the screen to complete the level and move to the next, more hazardous, one... If you have bought the full version that is. ";
		bb_jumpingjack.g_scroller=bb_jumpingjack.g_scroller+"Every time you jump through a gap and get to a higher platform a new hole appears, so complete the level as fast as you can.  ";
		bb_jumpingjack.g_scroller=bb_jumpingjack.g_scroller+"Increase your score combo by chaining successful jumps without falling or becoming dizzy.  ";
		bb_jumpingjack.g_scroller=bb_jumpingjack.g_scroller+"A life is lost if you fall back to the bottom of the screen. Jump higher Jack! How high can you go?  ...   ";
		bb_jumpingjack.g_scroller=bb_jumpingjack.g_scroller+"This 30th Birthday Edition remake is © 2013 SAMPLESOFT. (Original game © 1983 Jordan Smith.) ";
		bb_jumpingjack.g_scroller=bb_jumpingjack.g_scroller+"Dedicated to Casey, for going above and beyond the call of duty every single time. Thanks also to the great guys at OUYA for this lovely machine. :)  ";
		bb_jumpingjack.g_scroller=bb_jumpingjack.g_scroller+"                          ";
		p_SetupPoetry();
		return 0;
	}
	/**
	 * Maps a device touch back to play-area units by undoing the scale and the 50-unit margin; for
	 * example, a scale of 2 and a touch at 1100 give 550-50 = 500.
	 */
	public final int p_TouchingX(int t_index){
		return (int)(bb_input.g_TouchX(t_index)/bb_jumpingjack.g_PreScalingX)-50;
	}
	public final int p_TouchingY(int t_index){
		return (int)(bb_input.g_TouchY(t_index)/bb_jumpingjack.g_PreScalingY)-50;
	}
	/**
	 * Adds one hole on a random row 0 to 8, kept at least three rows from the player's row, at a
	 * random x, retrying until it does not overlap a hole moving the same way. At 80 holes it only
	 * logs a message.
	 */
	public final int p_AddRandomHole(){
		if(m_holes.p_Count()==80){
			bb_std_lang.print("MAXIMUM HOLES REACHED!");
		}else{
			// The player's row is taken from y+18; a player standing at the bottom (y 432) gives
			// 450/50 = 9.
			int t_playerline=(m_player.m_y+18)/50;
			bb_std_lang.print("playerline: "+String.valueOf(t_playerline));
			int t_tmpY=0;
			int t_tmpX=0;
			do{
				t_tmpY=(int)(bb_random.g_Rnd2(0.0F,9.0F));
				do{
					// Starting row plus a random step, modulo 9, repeated until the row differs
					// from the player's by more than 2; with the player on row 9 this leaves rows
					// 0 to 6.
					t_tmpY=(int)((t_tmpY+bb_random.g_Rnd2(0.0F,6.0F))%9.0F);
				}while(!(bb_math.g_Abs(t_tmpY-t_playerline)>2));
				t_tmpX=(int)(bb_random.g_Rnd2(30.0F,771.0F));
				boolean t_overlap=false;
				c_Enumerator2 t_=m_holes.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_Hole t_h=t_.p_NextObject();
					// Only holes on the same row with the same direction value count as
					// overlapping, and only if they are less than 50 units apart.
					if(t_tmpY==t_h.m_y && t_h.m_direction==bb_jumpingjack.g_holetoggle && bb_math.g_Abs(t_tmpX-t_h.m_x)<50){
						t_overlap=true;
					}
				}
				if(t_overlap==false){
					break;
				}
			}while(!(false));
			m_holes.p_AddLast(new c_Hole().m_Hole_new(t_tmpX,t_tmpY,bb_jumpingjack.g_holetoggle));
			// Flipping the sign makes successive holes take opposite direction values.
			bb_jumpingjack.g_holetoggle=-bb_jumpingjack.g_holetoggle;
		}
		return 0;
	}
	/**
	 * Starts a level: resets the hole direction and the player, adds two holes and places hazards
	 * on distinct grid cells. The argument is the number of hazards to place.
	 */
	public final int p_SetupLevel(int t_numHazzards){
		bb_jumpingjack.g_holetoggle=2;
		m_pause=0;
		m_holes.p_Clear();
		m_hazzards.p_Clear();
		m_player.m_x=400;
		// y 432 is the standing spot on the bottom row; every standing spot has y%50 == 32, which
		// the falling and jumping code relies on.
		m_player.m_y=432;
		m_player.m_dx=0;
		m_player.m_dy=0;
		m_player.m_frame=0;
		m_player.m_status=0;
		m_player.m_collision=0;
		m_player.m_dizzy=0;
		// Awards a life on every fourth level count above 1 (4, 8, 12...) while lives are under 6;
		// the between-levels screen shows EXTRA LIFE under a similar test.
		if(m_player.m_lives<6 && m_numHazards>1 && m_numHazards%4==0){
			m_player.m_lives+=1;
		}
		p_AddRandomHole();
		p_AddRandomHole();
		// The stack holds the 136 cells of a 17-column by 8-row grid; each pick removes its cell,
		// so no two hazards start on the same cell.
		c_IntStack t_nums=(new c_IntStack()).m_IntStack_new2();
		for(int t_n=0;t_n<=135;t_n=t_n+1){
			t_nums.p_Push16(t_n);
		}
		for(int t_m=1;t_m<=t_numHazzards;t_m=t_m+1){
			int t_index=(int)(bb_random.g_Rnd3(t_nums.p_Length2()));
			int t_cell=t_nums.p_Get3(t_index);
			t_nums.p_Remove(t_index);
			// Cell to position: column cell%17 and row cell/17. For example, cell 20 gives column
			// 3 and row 1, so x = 160 and y = 432-50-50 = 332. The last two arguments are random
			// values from 1 to 8 and from 0 to 9.
			m_hazzards.p_AddLast2(new c_Hazzard().m_Hazzard_new(t_cell%17*50+10,432-50-t_cell/17*50,(int)(1.0F+bb_random.g_Rnd3(8.0F)),(int)(bb_random.g_Rnd3(10.0F))));
		}
		return 0;
	}
	public final int p_HazzardCollision(){
		c_Enumerator3 t_=m_hazzards.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Hazzard t_h=t_.p_NextObject();
			// A hit needs exactly the same y and less than 20 units apart in x; the first match
			// returns 1.
			if(m_player.m_y==t_h.m_y && bb_math.g_Abs(m_player.m_x-t_h.m_x)<20){
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Returns 1 when a hole lies in the floor under the given position. The floor row is
	 * (py+16)/50+1, so a player at y 382 checks hole row 8 and one at y 432 checks row 9, where no
	 * hole is ever placed.
	 */
	public final int p_CheckHoleBelow(int t_px,int t_py){
		int t_row=(t_py+16)/50+1;
		c_Enumerator2 t_=m_holes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Hole t_h=t_.p_NextObject();
			if(bb_math.g_Abs(t_px - t_h.m_x)<25) {
				if (t_row == t_h.m_y) {
					return 1;
				}
			}
		}
		return 0;
	}
	/**
	 * Returns 2 (not 1) when a hole lies in the ceiling above, so m_collision can tell the two
	 * cases apart. A player at y 432 checks hole row (448)/50 = 8, the same row that
	 * CheckHoleBelow tests from y 382.
	 */
	public final int p_CheckHoleAbove(int t_px,int t_py){
		int t_row=(t_py+16)/50;
		c_Enumerator2 t_=m_holes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Hole t_h=t_.p_NextObject();
			if(bb_math.g_Abs(t_px - t_h.m_x)<25){
				if (t_row == t_h.m_y) {
					return 2;
				}
			}
		}
		return 0;
	}
	/**
	 * Frame counter for the between-levels sequence; it is held at 40 until the poem line is fully
	 * shown.
	 */
	int m_nextLevel;
	/**
	 * Index of the last revealed poem character; -1 means none shown yet.
	 */
	int m_poemPos;
	String m_poemLine;
	/**
	 * Per-frame player logic: reads touch and controller input, then runs a state machine on
	 * t_p.m_status with the STANDING to HITHEAD values below. Scoring, new holes and the switch to
	 * state 6 happen here.
	 */
	public final int p_UpdatePlayer(c_Player t_p){
		m_touchLeft=0;
		m_touchRight=0;
		// Either of two touch points below y 75 counts: left of 300 steers left, right of 500
		// steers right.
		if(bb_input.g_TouchDown(0)!=0){
			if(p_TouchingY(0)>75){
				if(p_TouchingX(0)<300){
					m_touchLeft=1;
				}
				if(p_TouchingX(0)>500){
					m_touchRight=1;
				}
			}
		}
		if(bb_input.g_TouchDown(1)!=0){
			if(p_TouchingY(1)>75){
				if(p_TouchingX(1)<300){
					m_touchLeft=1;
				}
				if(p_TouchingX(1)>500){
					m_touchRight=1;
				}
			}
		}
		final int t_STANDING=0;
		final int t_WALKING=1;
		final int t_DIZZY=2;
		final int t_FALLING=3;
		final int t_JUMPING=4;
		final int t_HITHEAD=5;
		t_p.p_Update();
		// Hazards only stun a player who is standing or walking.
		if(t_p.m_status<t_DIZZY){
			if(p_HazzardCollision()!=0){
				t_p.m_dizzy=0;
				t_p.m_status=t_DIZZY;
				t_p.m_animtimer=0;
			}
		}
		// Hole checks and jumping apply only while standing, walking or dizzy and with lives left.
		// Falling is tested first, so a hole underneath takes priority over a jump in the same
		// frame.
		if(t_p.m_status<t_FALLING && t_p.m_lives>0){
			t_p.m_collision=p_CheckHoleBelow(t_p.m_x,t_p.m_y);
			if(t_p.m_collision==1){
				t_p.m_status=t_FALLING;
				t_p.m_animtimer=0;
			}
			// The status test is repeated because the line above may just have set FALLING.
			if(c_OuyaController.m_O(0)!=0 && t_p.m_status<t_DIZZY){
				t_p.m_status=t_JUMPING;
				t_p.m_dy=-5;
				t_p.m_animtimer=0;
				t_p.m_frame=8;
				// Stores 2 if a hole is overhead at take-off; a non-zero m_collision also blocks
				// the movement input below.
				t_p.m_collision=p_CheckHoleAbove(t_p.m_x,t_p.m_y);
			}
		}
		if(t_p.m_collision==0 && t_p.m_status<t_DIZZY && t_p.m_lives>0){
			if(c_OuyaController.m_LeftBumper(0)!=0 || m_touchLeft!=0){
				t_p.m_dx=-8;
				t_p.m_direction=-1.0F;
				t_p.m_status=t_WALKING;
			}else{
				if(c_OuyaController.m_RightBumper(0)!=0 || m_touchRight!=0){
					t_p.m_dx=8;
					t_p.m_direction=1.0F;
					t_p.m_status=t_WALKING;
				}else{
					// On release, the standing frame is 1 after moving left and 3 after moving
					// right.
					if(t_p.m_status==t_WALKING){
						if(t_p.m_dx<0){
							t_p.m_frame=1;
						}else{
							t_p.m_frame=3;
						}
						t_p.m_dx=0;
						t_p.m_direction=1.0F;
						t_p.m_animtimer=0;
						t_p.m_status=t_STANDING;
					}
				}
			}
		}
		if(t_p.m_status==t_STANDING){
			t_p.m_dizzy=0;
			t_p.m_dx=0;
			t_p.m_dy=0;
			// The idle animation steps every 25 ticks through frames 0 to 3, alternating the two
			// idle sounds.
			if(t_p.m_animtimer % 25==0){
				t_p.m_frame=(t_p.m_frame + 1) % 4;
				if(t_p.m_frame%2==0){
					bb_audio.g_PlaySound(m_sndStand1,1,0);
				}else{
					bb_audio.g_PlaySound(m_sndStand2,1,0);
				}
				if(t_p.m_frame==0){
					t_p.m_animtimer=0;
				}
			}
		}else{
			if(t_p.m_status==t_WALKING){
				t_p.m_x+=t_p.m_dx;
				// Running off one edge wraps to the other (below 0 to 800, above 800 to 0).
				if(t_p.m_x<0){
					t_p.m_x=800;
				}
				if(t_p.m_x>800){
					t_p.m_x=0;
				}
				t_p.m_frame=t_p.m_animtimer%5+3;
				if(t_p.m_animtimer%6==1){
					bb_audio.g_PlaySound(m_sndRun,1,0);
				}
			}else{
				if(t_p.m_status==t_DIZZY){
					// Being stunned cuts the combo back to 5 at most.
					if(t_p.m_combo>5){
						t_p.m_combo=5;
					}
					t_p.m_frame=t_p.m_animtimer/2%2+12;
					t_p.m_dizzy-=1;
					if(t_p.m_lives!=0){
						if(t_p.m_animtimer % 21==1){
							bb_audio.g_PlaySound(m_sndDizzy,1,0);
						}
					}else{
						if(t_p.m_animtimer==1){
							bb_audio.g_PlaySound(m_sndWinLose,1,0);
						}
					}
					// m_dizzy starts at 0 and drops by 1 per frame, so the stun ends after 61
					// frames, about two seconds at 30 updates per second.
					if(t_p.m_dizzy<-60){
						t_p.m_frame=0;
						t_p.m_animtimer=0;
						t_p.m_status=t_STANDING;
						bb_audio.g_StopChannel(1);
					}
				}else{
					if(t_p.m_status==t_FALLING){
						if(t_p.m_animtimer==0){
							bb_audio.g_PlaySound(m_sndFall,1,0);
						}
						t_p.m_frame=0;
						// Falls 5 units per frame until the next standing spot (y%50 == 32); for
						// example, 382 to 432 takes 10 frames. A life is lost only when landing on
						// the bottom row.
						t_p.m_y+=5;
						if(t_p.m_y % 50==32){
							t_p.m_dizzy=0;
							t_p.m_status=t_DIZZY;
							t_p.m_animtimer=0;
							if(t_p.m_y==432){
								t_p.m_lives-=1;
							}
						}
					}else{
						if(t_p.m_status==t_JUMPING){
							if(t_p.m_animtimer==0){
								bb_audio.g_PlaySound(m_sndJump,1,0);
							}
							// Rises only after a 3-tick wind-up.
							if(t_p.m_animtimer>2){
								t_p.m_y+=t_p.m_dy;
								t_p.m_frame=9;
								// y%50 == 17 is 15 units above a standing spot (432 becomes 417
								// after three steps); with no hole overhead at that height, the
								// jump becomes a head hit.
								if(t_p.m_y % 50==17 && p_CheckHoleAbove(t_p.m_x,t_p.m_y)==0){
									t_p.m_status=t_HITHEAD;
									t_p.m_frame=14;
									t_p.m_animtimer=0;
									t_p.m_direction=1.0F;
									bb_audio.g_PlaySound(m_sndHitHead,1,0);
								}
								// Reaching the next standing spot up, 50 units higher, scores the
								// combo, grows the combo by 5 up to 50 and adds a new hole.
								if(t_p.m_y % 50==32){
									t_p.m_status=t_STANDING;
									t_p.m_animtimer=0;
									t_p.m_frame=0;
									bb_audio.g_StopChannel(1);
									t_p.m_score+=t_p.m_combo;
									// Capped at 999999 so the score fits the six-digit displays.
									if(t_p.m_score>999999){
										t_p.m_score=999999;
									}
									if(t_p.m_combo<50){
										t_p.m_combo+=5;
									}
									p_AddRandomHole();
								}
								// Only a jump through a hole in the top row gets above y 15; it
								// scores the combo plus 100, counts a level and hands over to the
								// between-levels state.
								if(t_p.m_y<15){
									bb_audio.g_StopChannel(1);
									t_p.m_score+=t_p.m_combo+100;
									if(t_p.m_score>999999){
										t_p.m_score=999999;
									}
									if(t_p.m_combo<50){
										t_p.m_combo+=5;
									}
									bb_audio.g_PlaySound(m_sndWinLose,1,0);
									m_numHazards+=1;
									m_nextLevel=0;
									m_gamestate=6;
								}
							}
						}else{
							if(t_p.m_status==t_HITHEAD){
								// From the hit at y 417, the player moves up 3 at tick 11 and down
								// 18 at tick 22, ending at 432, the spot the jump started from.
								if(t_p.m_animtimer>10 && t_p.m_animtimer<=20){
									if(t_p.m_animtimer==11){
										t_p.m_y-=3;
									}
									t_p.m_frame=15;
								}
								if(t_p.m_animtimer==22){
									t_p.m_frame=0;
									t_p.m_y+=18;
								}
								if(t_p.m_animtimer>=25){
									t_p.m_status=t_DIZZY;
									t_p.m_dizzy=0;
									t_p.m_animtimer=0;
									// A life is lost only when the head hit happened on the bottom
									// row.
									if(t_p.m_y==432){
										t_p.m_lives-=1;
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	@Override public final int p_OnUpdate(){
		// Pending async events, including store callbacks, run here before the state logic for
		// this frame.
		bb_asyncevent.g_UpdateAsyncEvents();
		// 10: intro, 0: title, 1: fade into game, 5: playing, 6: between levels, 8: game over
		switch(m_gamestate){
		case 10:
			// The intro lasts 80 updates before the title appears.
			m_wibble=(m_wibble+1)%360;
			if(m_wibble==80){
				m_wibble=0;
				m_gamestate=0;
			}
			break;
		case 0:
			// Key code 27 is Escape: the high score is saved before the error call.
			if(bb_input.g_KeyHit(27)!=0){
				bb_app.g_SaveState(String.valueOf(m_hiscore));
				bb_std_lang.error("");
			}
			m_wibble=(m_wibble+1)%360;
			m_wobble=(m_wobble+4)%360;
			// With 4 degrees per frame, the boing plays twice in each 90-frame bounce cycle.
			if(m_wobble/4==22 || m_wobble/4==60){
				bb_audio.g_PlaySound(m_sndBoing,1,0);
			}
			m_scrollPos+=0.25F;
			// Wraps back to the start when fewer than 48 characters of the scroller remain after
			// the scroll position.
			if(m_scrollPos>(bb_jumpingjack.g_scroller.length()-48)){
				m_scrollPos=0.0F;
			}
			if(bb_input.g_TouchHit(0)!=0){
				int t_tx=p_TouchingX(0);
				int t_ty=p_TouchingY(0);
				// Touching inside the start box begins a new game with 3 lives, combo 5 and no
				// hazards on the first level.
				if(t_tx>240 && t_tx<560 && t_ty>250 && t_ty<350){
					m_player.m_score=0;
					m_player.m_lives=3;
					m_player.m_combo=5;
					m_numHazards=0;
					p_SetupLevel(m_numHazards);
					m_gamestate=1;
					m_fade=-100.0F;
				}
			}
			if(c_OuyaController.m_O(0)!=0){
				m_player.m_score=0;
				m_player.m_lives=3;
				m_player.m_combo=5;
				m_numHazards=0;
				p_SetupLevel(m_numHazards);
				m_gamestate=1;
				bb_audio.g_PlaySound(m_sndStand2,1,0);
				// Rebuilt so the opening poem line matches the current unlock state.
				p_SetupPoetry();
				m_fade=-100.0F;
			}
			// A purchase can be started only when the store is open, not busy and the full version
			// is not yet owned; the result arrives in OnBuyProductComplete.
			if(m_store.p_IsOpen() && !m_store.p_IsBusy() && c_OuyaController.m_U(0)!=0){
				if(!((m_purchases.p_GetBool("jumpingjackunlock1",false))!=0)){
					c_Product t_product=m_store.p_GetProduct("jumpingjackunlock1");
					m_store.p_BuyProductAsync(t_product,this);
				}
			}
			break;
		case 1:
			// m_fade goes from -100 to 100 in 40 frames; OnRender shows the title fading out below
			// -5 and the game fading in above 5.
			m_fade+=5.0F;
			if(m_fade>=100.0F){
				m_gamestate=5;
			}
			break;
		case 5:
			if(c_OuyaController.m_MenuButton(0)!=0){
				m_wibble=0;
				m_gamestate=8;
			}
			if(c_OuyaController.m_Y(0)!=0){
				// The Y button or a touch in the top-right corner toggles pause.
				m_pause=1-m_pause;
			}
			if(bb_input.g_TouchHit(0)!=0){
				if(p_TouchingX(0)>720 && p_TouchingY(0)<74){
					m_pause=1-m_pause;
				}
			}
			if(!((m_pause)!=0)){
				c_Enumerator2 t_=m_holes.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_Hole t_h=t_.p_NextObject();
					t_h.p_Update();
				}
				c_Enumerator3 t_2=m_hazzards.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_Hazzard t_h2=t_2.p_NextObject();
					t_h2.p_Update();
				}
				p_UpdatePlayer(m_player);
				// Game over comes 49 ticks into the final stun, once lives reach 0.
				if(m_player.m_lives==0 && m_player.m_animtimer==49){
					m_wibble=0;
					m_gamestate=8;
				}
			}else{
				// While paused, only this 50-frame blink counter runs.
				m_wibble=(m_wibble+1) % 50;
			}
			break;
		case 6:
			m_nextLevel+=1;
			if(m_nextLevel==1){
				// m_numHazards was already raised when the level ended, so finishing the first
				// level shows entry 0; counts beyond the list reuse the last line.
				m_poemPos=-1;
				m_wibble=0;
				if(m_numHazards>m_poetry.p_Length2()){
					m_poemLine=m_poetry.p_Get3(m_poetry.p_Length2()-1);
				}else{
					m_poemLine=m_poetry.p_Get3(m_numHazards-1);
				}
			}
			if(m_nextLevel<40 && bb_input.g_TouchHit(0)!=0){
			}
			if(m_nextLevel>=40 && m_nextLevel<100){
				// Reveals one character every third frame. A space sets m_wibble to 2 so the
				// increment at the end wraps it to 0, and the next character appears on the
				// following frame.
				if(m_wibble % 3==0 && m_poemPos<=m_poemLine.length()-2){
					m_poemPos+=1;
					if(m_poemLine.charAt(m_poemPos)==32){
						m_wibble=2;
					}else{
						bb_audio.g_PlaySound(m_sndStand2,1,0);
					}
				}
				// While characters remain hidden, the counter is pinned at 40, so the 40 to 99
				// window only starts running once the line is complete.
				if(m_poemPos<m_poemLine.length()-1){
					m_nextLevel=40;
				}
				// The O button forces the next character through at once and, once the line is
				// complete, skips straight to frame 100.
				if(c_OuyaController.m_ODown(0)!=0){
					m_wibble=2;
					if(m_poemPos>=m_poemLine.length()-1){
						m_nextLevel=100;
					}
				}
				m_wibble=(m_wibble+1)%3;
			}
			// The next level is built at frame 100 only when unlocked, in time for the slide-in
			// drawn during frames 100 to 119.
			if(m_nextLevel==100 && m_purchases.p_GetBool("jumpingjackunlock1",false)!=0){
				p_SetupLevel(m_numHazards);
			}
			// Frame 140 ends the sequence: unlocked players keep playing; others go to game over.
			if(m_nextLevel>=140){
				if(m_purchases.p_GetBool("jumpingjackunlock1",false)!=0){
					m_gamestate=5;
				}else{
					m_gamestate=8;
				}
			}
			break;
		case 8:
			// Capped at 359 so the render fade values stay bounded.
			if(m_wibble<359){
				m_wibble+=1;
			}
			if(bb_input.g_TouchHit(0)!=0 || bb_input.g_JoyHit(0,0)!=0){
				// The high score is saved only when leaving this screen, so the game-over screen
				// can still compare the score with the old high score.
				if(m_player.m_score>m_hiscore){
					m_hiscore=m_player.m_score;
					bb_app.g_SaveState(String.valueOf(m_hiscore));
				}
				m_gamestate=0;
			}
			break;
		}
		return 0;
	}
	/**
	 * Draws text on a 16-unit character grid offset by 8 (px 16.5 gives x 272). Each character's
	 * frame is its index in g_font, found by linear search; unmatched characters use frame 0. Past
	 * x 800, text wraps back and moves down 32.
	 */
	public final int p_PrintAt(float t_px,float t_py,String t_text){
		float t_x=8.0F+t_px*16.0F;
		float t_y=8.0F+t_py*16.0F;
		for(int t_n=0;t_n<=t_text.length()-1;t_n=t_n+1){
			int t_c=0;
			for(int t_m=0;t_m<bb_jumpingjack.g_font.length();t_m=t_m+1){
				if(t_text.charAt(t_n)==bb_jumpingjack.g_font.charAt(t_m)){
					t_c=t_m;
					break;
				}
			}
			bb_graphics.g_DrawImage(m_fontImage,t_x,t_y,t_c);
			t_x+=16.0F;
			if(t_x>800.0F){
				t_x-=800.0F;
				t_y+=32.0F;
			}
		}
		return 0;
	}
	/**
	 * Same as PrintAt but draws glyphs at double scale with a 32-unit advance.
	 */
	public final int p_PrintX2At(float t_px,float t_py,String t_text){
		float t_x=8.0F+t_px*16.0F;
		float t_y=8.0F+t_py*16.0F;
		for(int t_n=0;t_n<=t_text.length()-1;t_n=t_n+1){
			int t_c=0;
			for(int t_m=0;t_m<bb_jumpingjack.g_font.length();t_m=t_m+1){
				if(t_text.charAt(t_n)==bb_jumpingjack.g_font.charAt(t_m)){
					t_c=t_m;
					break;
				}
			}
			bb_graphics.g_DrawImage2(m_fontImage,t_x,t_y,0.0F,2.0F,2.0F,t_c);
			t_x+=32.0F;
			if(t_x>800.0F){
				t_x-=800.0F;
				t_y+=32.0F;
			}
		}
		return 0;
	}
	public final int p_DrawTitleScreen(){
		bb_graphics.g_SetAlpha(0.25F);
		// Three copies with rising alpha and a phase lag of 10 and 20 degrees give the bounce a
		// trail; |cos| keeps the title at or above y 140.
		bb_graphics.g_DrawImage(m_titleImage,400.0F,140.0F-bb_math.g_Abs2((float)Math.cos(m_wobble*bb_std_lang.D2R)*50.0F),0);
		bb_graphics.g_SetAlpha(0.5F);
		bb_graphics.g_DrawImage(m_titleImage,400.0F,140.0F-bb_math.g_Abs2((float)Math.cos((m_wobble+10)*bb_std_lang.D2R)*50.0F),0);
		bb_graphics.g_SetAlpha(1.0F);
		bb_graphics.g_DrawImage(m_titleImage,400.0F,140.0F-bb_math.g_Abs2((float)Math.cos((m_wobble+20)*bb_std_lang.D2R)*50.0F),0);
		bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
		bb_graphics.g_DrawRect(240.0F,270.0F,320.0F,50.0F);
		// The start button shows bright green only during the fade into the game.
		if(m_gamestate==1){
			bb_graphics.g_SetColor(0.0F,255.0F,0.0F);
		}else{
			bb_graphics.g_SetColor(0.0F,128.0F,0.0F);
		}
		bb_graphics.g_DrawRect(242.0F,272.0F,316.0F,46.0F);
		bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
		p_PrintAt(16.5F,18.0F,"PRESS 'O' TO PLAY");
		if(m_store.p_IsOpen() && !((m_purchases.p_GetBool("jumpingjackunlock1",false))!=0)){
			// The prompt blinks, showing for 400 of every 500 milliseconds.
			if(bb_app.g_Millisecs()%500>100){
				p_PrintAt(7.5F,23.0F,"** PRESS 'U' TO BUY FULL VERSION **");
			}
		}else{
			if(((m_purchases.p_GetBool("jumpingjackunlock1",false))!=0)){
				p_PrintAt(6.5F,23.0F,"THANK YOU FOR BUYING! ENJOY THE GAME!");
			}
		}
		p_PrintAt(6.0F,17.0F,"LAST");
		// Zero-pads to six digits by taking the last six characters; for example, 1234 becomes
		// "0000001234", then "001234".
		String t_sc="000000"+String.valueOf(m_player.m_score);
		p_PrintAt(5.0F,19.0F,bb_std_lang.slice(t_sc,t_sc.length()-6));
		p_PrintAt(40.0F,17.0F,"HIGH");
		String t_hi="000000"+String.valueOf(m_hiscore);
		p_PrintAt(39.0F,19.0F,bb_std_lang.slice(t_hi,t_hi.length()-6));
		bb_graphics.g_SetColor(0.0F,255.0F,255.0F);
		bb_graphics.g_DrawRect(18.0F,420.0F,765.0F,41.0F);
		bb_graphics.g_SetColor(0.0F,0.0F,255.0F);
		bb_graphics.g_DrawRect(20.0F,422.0F,760.0F,37.0F);
		bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
		// Shows 23 characters from the whole part of m_scrollPos, shifted left by the fraction
		// times two cells (one double-width glyph). For example, 10.75 starts at character 10 and
		// x cell 3-1.5 = 1.5.
		p_PrintX2At(3.0F-m_scrollPos % 1.0F*2.0F,27.0F,bb_std_lang.slice(bb_jumpingjack.g_scroller,(int)(m_scrollPos),(int)(m_scrollPos+23.0F)));
		return 0;
	}
	public final int p_DrawInGame(){
		// The screen shakes while the player is in the head-hit state and the game is not paused.
		if(m_player.m_status==5 && m_pause==0){
			bb_graphics.g_Translate((int)(bb_random.g_Rnd2(-2.0F,3.0F)),(int)(bb_random.g_Rnd2(-2.0F,3.0F)));
		}
		for(bb_jumpingjack.g_n=0;bb_jumpingjack.g_n<=9;bb_jumpingjack.g_n=bb_jumpingjack.g_n+1){
			bb_graphics.g_SetColor(0.0F,255-bb_jumpingjack.g_n*15,255-bb_jumpingjack.g_n*15);
			if(bb_jumpingjack.g_n==9){
				bb_graphics.g_SetColor(64.0F,0.0F,0.0F);
			}
			bb_graphics.g_DrawRect(0.0F,bb_jumpingjack.g_n*50,800.0F,5.0F);
		}
		bb_graphics.g_SetColor(0.0F,0.0F,0.0F);
		c_Enumerator2 t_=m_holes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Hole t_h=t_.p_NextObject();
			t_h.p_Draw2();
		}
		c_Enumerator3 t_2=m_hazzards.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_Hazzard t_h2=t_2.p_NextObject();
			t_h2.p_Draw3(m_hazzardImage);
		}
		bb_graphics.g_SetColor(128.0F,128.0F,128.0F);
		for(int t_n2=1;t_n2<=m_player.m_lives;t_n2=t_n2+1){
			bb_graphics.g_DrawImage2(m_player.m_img,t_n2*16+4,467.0F,0.0F,0.5F*m_player.m_direction,0.5F,m_player.m_frame);
		}
		if(m_player.m_combo<10){
			// Pads single-digit combos to two digits.
			p_PrintAt(12.0F,28.7F,"Combo: 0"+String.valueOf(m_player.m_combo));
		}else{
			p_PrintAt(12.0F,28.7F,"Combo: "+String.valueOf(m_player.m_combo));
		}
		String t_sc="000000"+String.valueOf(m_player.m_score);
		p_PrintAt(25.0F,28.7F,"Sc: "+bb_std_lang.slice(t_sc,t_sc.length()-6));
		String t_hi="000000"+String.valueOf(m_hiscore);
		p_PrintAt(39.0F,28.7F,"Hi: "+bb_std_lang.slice(t_hi,t_hi.length()-6));
		if(m_pause!=0){
			// The pause icon shows for half of each 50-frame blink cycle.
			if(m_wibble<25){
				bb_graphics.g_SetColor(0.0F,100.0F,0.0F);
				bb_graphics.g_DrawImage2(m_pauseImage,778,26,0.0F,0.5F,0.5F,0);
			}
		}
		bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
		m_player.p_Draw((int)(bb_jumpingjack.g_PreScalingX),(int)(bb_jumpingjack.g_PreScalingY));
		bb_graphics.g_SetColor(0.0F,0.0F,20.0F);
		// Covers the 50-unit margins so anything outside the play area, such as a sprite wrapping
		// past an edge, stays hidden.
		bb_graphics.g_DrawRect(-50.0F,-50.0F,50.0F,580.0F);
		bb_graphics.g_DrawRect(800.0F,-50.0F,50.0F,580.0F);
		bb_graphics.g_DrawRect(0.0F,-50.0F,800.0F,50.0F);
		bb_graphics.g_DrawRect(0.0F,480.0F,800.0F,50.0F);
		return 0;
	}
	public final int p_DrawBetweenLevelsScreen(){
		// Frames 20 to 39 slide the finished level up 25 units per frame while fading it out, 40
		// to 99 show the panel, and 100 to 119 slide in the new level; at other frames the game is
		// drawn as is.
		if(m_nextLevel>=20 && m_nextLevel<120){
			if(m_nextLevel>=20 && m_nextLevel<40){
				bb_graphics.g_Translate(0.0F,(m_nextLevel-20)*-25);
				bb_graphics.g_SetAlpha(1.0F-(m_nextLevel-20)*0.05F);
				p_DrawInGame();
			}else{
				if(m_nextLevel>=40 && m_nextLevel<100){
					// The black rectangles, and the poem printed first at a small offset, act as
					// drop shadows behind the panels drawn 10 units up and left.
					bb_graphics.g_SetColor(0.0F,0.0F,0.0F);
					bb_graphics.g_DrawRect(260.0F,90.0F,300.0F,50.0F);
					bb_graphics.g_DrawRect(160.0F,200.0F,500.0F,50.0F);
					if(m_player.m_lives<6 && m_numHazards%4==0){
						bb_graphics.g_DrawRect(310.0F,393.0F,200.0F,50.0F);
					}
					p_PrintAt(4.25F,19.25F,bb_std_lang.slice(m_poemLine,0,m_poemPos));
					bb_graphics.g_SetColor(0.0F,255.0F,0.0F);
					bb_graphics.g_DrawRect(250.0F,80.0F,300.0F,50.0F);
					bb_graphics.g_SetColor(0.0F,0.0F,0.0F);
					p_PrintAt(19.0F,6.0F,"JUMPING JACK");
					bb_graphics.g_SetColor(200.0F,200.0F,200.0F);
					bb_graphics.g_DrawRect(150.0F,190.0F,500.0F,50.0F);
					bb_graphics.g_SetColor(0.0F,0.0F,255.0F);
					if(m_numHazards<10){
						if(m_numHazards==1){
							p_PrintAt(14.5F,13.0F,"NEXT LEVEL - 1 HAZARD");
						}else{
							p_PrintAt(14.5F,13.0F,"NEXT LEVEL - "+String.valueOf(m_numHazards)+" HAZARDS");
						}
					}else{
						p_PrintAt(14.0F,13.0F,"NEXT LEVEL - "+String.valueOf(m_numHazards)+" HAZARDS");
					}
					bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
					p_PrintAt(4.0F,19.0F,bb_std_lang.slice(m_poemLine,0,m_poemPos));
					if(m_player.m_lives<6 && m_numHazards%4==0){
						int t_m=bb_app.g_Millisecs()%1000;
						if(t_m<500){
							bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
						}else{
							bb_graphics.g_SetColor(255.0F,0.0F,255.0F);
						}
						bb_graphics.g_DrawRect(300.0F,383.0F,200.0F,50.0F);
						if(t_m<500){
							bb_graphics.g_SetColor(255.0F,0.0F,255.0F);
						}else{
							bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
						}
						p_PrintAt(20.0F,25.0F,"EXTRA LIFE");
					}
				}
				if(m_nextLevel>=100 && m_nextLevel<120 && m_purchases.p_GetBool("jumpingjackunlock1",false)!=0){
					// Moves from 500 units above down to 0 while fading in, mirroring the
					// slide-out.
					bb_graphics.g_Translate(0.0F,(m_nextLevel-100)*25-500);
					bb_graphics.g_SetAlpha((m_nextLevel-100)*0.05F);
					p_DrawInGame();
				}
			}
		}else{
			p_DrawInGame();
		}
		return 0;
	}
	public final int p_DrawGameOverScreen(){
		bb_graphics.g_SetColor(0.0F,0.0F,0.0F);
		bb_graphics.g_DrawRect(280.0F,90.0F,260.0F,50.0F);
		bb_graphics.g_DrawRect(200.0F,200.0F,420.0F,90.0F);
		// The shadow is drawn only when the score beats the stored high score, matching the banner
		// below.
		if(m_player.m_score>m_hiscore){
			bb_graphics.g_DrawRect(280.0F,361.0F,260.0F,50.0F);
		}
		bb_graphics.g_SetColor(0.0F,255.0F,0.0F);
		bb_graphics.g_DrawRect(270.0F,80.0F,260.0F,50.0F);
		bb_graphics.g_SetColor(0.0F,0.0F,0.0F);
		p_PrintAt(20.0F,6.0F,"GAME OVER!");
		bb_graphics.g_SetColor(0.0F,255.0F,255.0F);
		bb_graphics.g_DrawRect(190.0F,190.0F,420.0F,90.0F);
		bb_graphics.g_SetColor(0.0F,0.0F,255.0F);
		String t_sc="000000"+String.valueOf(m_player.m_score);
		p_PrintAt(16.5F,13.0F,"FINAL SCORE "+bb_std_lang.slice(t_sc,t_sc.length()-6));
		if(m_numHazards<10){
			if(m_numHazards==1){
				p_PrintAt(18.5F,15.0F,"WITH 1 HAZARD");
			}else{
				p_PrintAt(18.5F,15.0F,"WITH "+String.valueOf(m_numHazards)+" HAZARDS");
			}
		}else{
			p_PrintAt(18.0F,15.0F,"WITH "+String.valueOf(m_numHazards)+" HAZARDS");
		}
		if(m_player.m_score>m_hiscore){
			int t_m=bb_app.g_Millisecs()%1000;
			if(t_m<500){
				bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
			}else{
				bb_graphics.g_SetColor(255.0F,0.0F,255.0F);
			}
			bb_graphics.g_DrawRect(270.0F,351.0F,260.0F,50.0F);
			if(t_m<500){
				bb_graphics.g_SetColor(255.0F,0.0F,255.0F);
			}else{
				bb_graphics.g_SetColor(255.0F,255.0F,255.0F);
			}
			p_PrintAt(18.0F,23.0F,"NEW HIGH SCORE");
		}
		bb_graphics.g_SetColor(128.0F,128.0F,128.0F);
		if(bb_app.g_Millisecs()%1000>200){
			p_PrintAt(4.5F,28.5F,"tap 'o' key to return to the title screen");
		}
		return 0;
	}
	@Override public final int p_OnRender(){
		bb_graphics.g_Cls(0.0F,0.0F,0.0F);
		// Everything between Push and PopMatrix uses play-area units: scaled to the device, then
		// shifted by the 50-unit margin.
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Scale(bb_jumpingjack.g_PreScalingX,bb_jumpingjack.g_PreScalingY);
		bb_graphics.g_Translate(50.0F,50.0F);
		bb_graphics.g_Cls(0.0F,16.0F,32.0F);
		switch(m_gamestate){
		case 10:
			int t_y=0;
			boolean t_flip=false;
			// Fills the screen with random-height stripes (2 to 9 units) in two alternating
			// colours, redrawn with new heights each frame.
			do{
				int t_ht=(int)(2.0F+bb_random.g_Rnd3(8.0F));
				if(t_flip==false){
					bb_graphics.g_SetColor(200.0F,50.0F,50.0F);
				}else{
					bb_graphics.g_SetColor(50.0F,200.0F,200.0F);
				}
				bb_graphics.g_DrawRect(-50.0F,t_y-50,900.0F,t_ht);
				t_flip=!t_flip;
				t_y+=t_ht;
			}while(!(t_y>590));
			bb_graphics.g_SetColor(200.0F,200.0F,200.0F);
			bb_graphics.g_DrawRect(0.0F,0.0F,800.0F,480.0F);
			bb_graphics.g_SetColor(0.0F,0.0F,0.0F);
			p_PrintAt(0.0F,1.0F,"Program: JUMPINGJACK");
			break;
		case 0:
			p_DrawTitleScreen();
			break;
		case 1:
			// Near zero (between -5 and 5) nothing is drawn over the cleared screen, giving a
			// brief blank between the two fades.
			if(m_fade<-5.0F){
				bb_graphics.g_SetAlpha(1.0F);
				p_DrawTitleScreen();
				bb_graphics.g_SetAlpha(1.0F+0.01F*m_fade);
				bb_graphics.g_SetColor(0.0F,0.0F,0.0F);
				bb_graphics.g_DrawRect(-50.0F,-50.0F,900.0F,580.0F);
				bb_graphics.g_SetAlpha(1.0F);
			}else{
				if(m_fade>5.0F){
					bb_graphics.g_SetAlpha(1.0F);
					p_DrawInGame();
					bb_graphics.g_SetAlpha(1.0F-0.01F*m_fade);
					bb_graphics.g_SetColor(0.0F,0.0F,0.0F);
					bb_graphics.g_DrawRect(-50.0F,-50.0F,900.0F,580.0F);
					bb_graphics.g_SetAlpha(1.0F);
				}
			}
			break;
		case 5:
			p_DrawInGame();
			break;
		case 6:
			p_DrawBetweenLevelsScreen();
			break;
		case 8:
			// During the first 20 frames, unlocked players see the game fade out beneath the
			// game-over screen.
			if(m_wibble<20){
				if(m_purchases.p_GetBool("jumpingjackunlock1",false)!=0){
					bb_graphics.g_SetAlpha(1.0F-m_wibble*0.05F);
					p_DrawInGame();
					bb_graphics.g_SetAlpha(m_wibble*0.05F);
				}
			}
			p_DrawGameOverScreen();
			break;
		}
		bb_graphics.g_PopMatrix();
		return 0;
	}
	@Override public final int p_OnLoading(){
		bb_graphics.g_DrawText("LOADING MEDIA...",100.0F,100.0F,0.0F,0.0F);
		return 0;
	}
	/**
	 * A non-zero result raises an error; on success the owned-products request follows, handled by
	 * OnGetOwnedProductsComplete.
	 */
	@Override public final void p_OnOpenStoreComplete(int t_result){
		bb_std_lang.print("OpenStoreComplete, result="+String.valueOf(t_result));
		if(t_result!=0){
			bb_std_lang.error("Store unavailable");
		}else{
			m_store.p_GetOwnedProductsAsync(this);
		}
	}
	/**
	 * Overwrites the purchases file with the current JSON, encoded as UTF-8.
	 */
	public final void p_SavePurchases(){
		c_FileStream t_file=c_FileStream.m_Open("monkey://internal/.purchases","w");
		if(!((t_file)!=null)){
			bb_std_lang.error("Unable to save purchases");
		}
		String t_json=m_purchases.p_ToJson();
		bb_std_lang.print("SavePurchases: Json="+t_json);
		t_file.p_WriteString(t_json,"utf8");
		t_file.p_Close();
	}
	@Override public final void p_OnBuyProductComplete(int t_result,c_Product t_product){
		bb_std_lang.print("BuyProductComplete, result="+String.valueOf(t_result));
		// Result 0 means success: consumables (type 1) add one to their count, and non-consumables
		// (type 2) are marked owned. The data is then saved and the poetry rebuilt so its first
		// line matches.
		if(t_result==0){
			if(t_product.p_Type()==1){
				m_purchases.p_SetInt(t_product.p_Identifier(),m_purchases.p_GetInt(t_product.p_Identifier(),0)+1);
			}else if(t_product.p_Type()==2){
				m_purchases.p_SetBool(t_product.p_Identifier(),true);
			}
			p_SavePurchases();
			p_SetupPoetry();
		}
	}
	@Override public final void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_products){
		bb_std_lang.print("GetOwnedProductsComplete, result="+String.valueOf(t_result));
		// Every returned product is marked true whatever its type; nothing is saved when the list
		// is empty or the call failed.
		if(t_result==0 && t_products.length!=0){
			for(c_Product t_product:t_products){
				m_purchases.p_SetBool(t_product.p_Identifier(),true);
			}
			p_SavePurchases();
		}
	}
}
