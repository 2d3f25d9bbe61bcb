/*
 * Holds the game's global values, the printable characters in g_font and the store's product ids
 * (one non-consumable); g_Main builds the c_game that the tests reach as bb_app.g__app.
 */
package com.telbenix.jumpingjack;

class bb_jumpingjack{
	static float g_PreScalingX;
	static float g_PreScalingY;
	static String g_scroller;
	static int g_holetoggle;
	static int g_n;
	static String g_font=" !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_£abcdefghijklmnopqrstuvwxyz{|}~©";
	static String[] g_CONSUMABLES=new String[]{};
	static String[] g_NON_CONSUMABLES=new String[]{"jumpingjackunlock1"};
	public static int g_Main(){
		(new c_game()).m_game_new();
		return 0;
	}
}
