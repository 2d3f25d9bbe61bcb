/*
 * A hole that moves m_direction pixels per update on one of nine lines and is drawn as a 50 by 5
 * bar centred on x at y line*50; leaving either end of 0..800 wraps it to the other end and an
 * adjacent line, where (y+8)%9 steps back one line.
 */
package com.telbenix.jumpingjack;

class c_Hole{
	int m_x;
	int m_y;
	int m_direction;
	public final c_Hole m_Hole_new(int t_x,int t_y,int t_direction){
		m_x=t_x;
		m_y=t_y;
		m_direction=t_direction;
		return this;
	}
	public final int p_Update(){
		m_x+=m_direction;
		if(m_x<0){
			m_x=800;
			m_y=(m_y+8)%9;
		}
		if(m_x>800){
			m_x=0;
			m_y=(m_y+1)%9;
		}
		return 0;
	}
	public final int p_Draw2(){
		bb_graphics.g_DrawRect(m_x-25,m_y*50,50.0F,5.0F);
		return 0;
	}
}
