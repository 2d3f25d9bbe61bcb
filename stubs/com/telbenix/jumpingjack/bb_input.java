// Stand-in for the engine's runtime: the controller, touch screen and keyboard, fed by the window's
// keys (Java's key codes) and mouse (touch 0). A hit counts the presses since the previous update.
package com.telbenix.jumpingjack;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.HashSet;

class bb_input{
	static final int g__TOUCH0=384;
	static final int[] g__buttons={'O',0,'U','Y',KeyEvent.VK_LEFT,KeyEvent.VK_RIGHT,0,'M'};
	static final HashSet<Integer> g__down=new HashSet<Integer>();
	static final HashMap<Integer,Integer> g__pressed=new HashMap<Integer,Integer>();
	static final HashMap<Integer,Integer> g__hits=new HashMap<Integer,Integer>();
	static float g__touchX;
	static float g__touchY;
	public static void g__Press(int t_key){
		if(g__down.add(t_key)){
			g__pressed.merge(t_key,1,Integer::sum);
		}
	}
	public static void g__Release(int t_key){
		g__down.remove(t_key);
	}
	public static void g__BeginUpdate(){
		g__hits.clear();
		g__hits.putAll(g__pressed);
		g__pressed.clear();
	}
	public static int g_KeyHit(int t_key){
		return g__hits.getOrDefault(t_key,0);
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return t_unit==0 ? g_KeyHit(g__buttons[t_button]) : 0;
	}
	public static int g_JoyDown(int t_button,int t_unit){
		return t_unit==0 && g__down.contains(g__buttons[t_button]) ? 1 : 0;
	}
	public static float g_TouchX(int t_index){
		return t_index==0 ? g__touchX : 0.0F;
	}
	public static float g_TouchY(int t_index){
		return t_index==0 ? g__touchY : 0.0F;
	}
	public static int g_TouchDown(int t_index){
		return g__down.contains(g__TOUCH0+t_index) ? 1 : 0;
	}
	public static int g_TouchHit(int t_index){
		return g_KeyHit(g__TOUCH0+t_index);
	}
}
