/*
 * Reads controller unit t_unit through bb_input: buttons 0, 2, 3 and 7 as hit counts since the
 * last update, and buttons 0, 4 and 5 as 1 when held and 0 otherwise.
 */
package com.telbenix.jumpingjack;

class c_OuyaController{
	public static int m_O(int t_unit){
		return bb_input.g_JoyHit(0,t_unit);
	}
	public static int m_ODown(int t_unit){
		return bb_input.g_JoyDown(0,t_unit);
	}
	public static int m_U(int t_unit){
		return bb_input.g_JoyHit(2,t_unit);
	}
	public static int m_Y(int t_unit){
		return bb_input.g_JoyHit(3,t_unit);
	}
	public static int m_LeftBumper(int t_unit){
		return bb_input.g_JoyDown(4,t_unit);
	}
	public static int m_RightBumper(int t_unit){
		return bb_input.g_JoyDown(5,t_unit);
	}
	public static int m_MenuButton(int t_unit){
		return bb_input.g_JoyHit(7,t_unit);
	}
}
