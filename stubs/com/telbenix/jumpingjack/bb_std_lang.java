// Stand-in for the engine's runtime: the language support (print, error, strings).
package com.telbenix.jumpingjack;

class bb_std_lang{
	static final double D2R=Math.PI/180.0;
	public static void print(String t_text){
		System.out.println(t_text);
	}
	public static void error(String t_message){
		throw new RuntimeException(t_message);
	}
	public static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	public static String slice(String t_str,int t_from,int t_to){
		int t_length=t_str.length();
		t_from=Math.max(0,Math.min(t_length,t_from<0 ? t_from+t_length : t_from));
		t_to=Math.max(0,Math.min(t_length,t_to<0 ? t_to+t_length : t_to));
		return t_from<t_to ? t_str.substring(t_from,t_to) : "";
	}
}
