// Stand-in for the engine's runtime: a stack of ints.
package com.telbenix.jumpingjack;

class c_IntStack extends c_Stack<Integer>{
	public final c_IntStack m_IntStack_new2(){
		return this;
	}
	public final void p_Push16(int t_value){
		add(t_value);
	}
	public final void p_Remove(int t_index){
		remove(t_index);
	}
}
