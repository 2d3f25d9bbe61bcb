/*
 * Jack's state, which the game reads and sets directly; p_Update only advances m_animtimer, and
 * p_Draw draws frame m_frame at (x,y) scaled horizontally by m_direction, so a negative value
 * mirrors it, while both constructors start it at 1.
 */
package com.telbenix.jumpingjack;

class c_Player{
	int m_x;
	int m_y;
	int m_dx;
	int m_dy;
	int m_frame;
	int m_status;
	int m_collision;
	int m_dizzy;
	int m_lives;
	int m_animtimer;
	int m_combo;
	int m_score;
	float m_direction;
	c_Image m_img;
	public final c_Player m_Player_new(c_Image t_img){
		m_img=t_img;
		m_direction=1.0F;
		return this;
	}
	public final c_Player m_Player_new2(){
		m_direction=1.0F;
		return this;
	}
	public final int p_Update(){
		m_animtimer+=1;
		return 0;
	}
	public final int p_Draw(int t_scaleX,int t_scaleY){
		bb_graphics.g_DrawImage2(m_img,m_x,m_y,0.0F,m_direction,1.0F,m_frame);
		return 0;
	}
}
