// Stand-in for the engine's runtime: a silent sound device.
package com.telbenix.jumpingjack;

class bb_audio{
	public static c_Sound g_LoadSound(String t_path){
		c_Sound t_sound=new c_Sound();
		t_sound.m_path=t_path;
		return t_sound;
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		return 0;
	}
}
