// Stand-in for the engine's runtime: a list of hazards, on Java's list.
package com.telbenix.jumpingjack;

class c_List2 extends java.util.LinkedList<c_Hazzard>{
	public final c_List2 m_List_new(){
		return this;
	}
	public final void p_AddLast2(c_Hazzard t_hazzard){
		add(t_hazzard);
	}
	public final void p_Clear(){
		clear();
	}
	public final c_Enumerator3 p_ObjectEnumerator(){
		return new c_Enumerator3(this);
	}
}
