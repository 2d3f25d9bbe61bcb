// Stand-in for the engine's runtime: a list of holes, on Java's list.
package com.telbenix.jumpingjack;

class c_List extends java.util.LinkedList<c_Hole>{
	public final c_List m_List_new(){
		return this;
	}
	public final int p_Count(){
		return size();
	}
	public final void p_AddLast(c_Hole t_hole){
		add(t_hole);
	}
	public final void p_Clear(){
		clear();
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return new c_Enumerator2(this);
	}
}
