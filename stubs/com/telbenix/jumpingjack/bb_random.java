// Stand-in for the engine's runtime: random numbers from a linear congruential generator driven by g_Seed.
package com.telbenix.jumpingjack;

class bb_random{
	static int g_Seed=1;
	static float g__Next(){
		g_Seed=g_Seed*1103515245+12345;
		return (g_Seed>>>9)/8388608.0F;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return t_low+g__Next()*(t_high-t_low);
	}
	public static float g_Rnd3(float t_range){
		return g__Next()*t_range;
	}
}
