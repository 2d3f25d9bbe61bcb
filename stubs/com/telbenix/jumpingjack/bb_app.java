// Stand-in for the engine's runtime: the app module (update rate, clock, saved state).
package com.telbenix.jumpingjack;

class bb_app{
	static c_App g__app;
	static int g__updateRate;
	static final long g__start=System.currentTimeMillis();
	public static int g_SetUpdateRate(int t_hertz){
		g__updateRate=t_hertz;
		return 0;
	}
	public static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g__start);
	}
	public static String g_LoadState(){
		c_FileStream t_file=c_FileStream.m_Open("monkey://internal/.state","r");
		if(t_file==null){
			return "";
		}
		String t_state=t_file.p_ReadString2("utf8");
		t_file.p_Close();
		return t_state;
	}
	public static int g_SaveState(String t_state){
		c_FileStream t_file=c_FileStream.m_Open("monkey://internal/.state","w");
		t_file.p_WriteString(t_state,"utf8");
		t_file.p_Close();
		return 0;
	}
}
