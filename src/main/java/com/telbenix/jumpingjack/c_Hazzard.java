/*
 * A hazard that slides left m_speed pixels per update and jumps from below 0 back to 800; p_Draw3
 * shows frame m_kind*2 or m_kind*2+1, switching every 16 pixels of x.
 */
package com.telbenix.jumpingjack;

class c_Hazzard{
	int m_x;
	int m_y;
	int m_speed;
	int m_kind;
	public final c_Hazzard m_Hazzard_new(int t_x,int t_y,int t_speed,int t_kind){
		m_x=t_x;
		m_y=t_y;
		m_speed=t_speed;
		m_kind=t_kind;
		return this;
	}
	public final int p_Update(){
		m_x-=m_speed;
		if(m_x<0){
			m_x=800;
		}
		return 0;
	}
	public final int p_Draw3(c_Image t_img){
		bb_graphics.g_DrawImage(t_img,m_x,m_y,m_kind*2+m_x/16%2);
		return 0;
	}
}
