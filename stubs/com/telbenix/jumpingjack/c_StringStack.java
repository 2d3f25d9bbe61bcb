// Stand-in for the engine's runtime: a stack of strings.
package com.telbenix.jumpingjack;

class c_StringStack extends c_Stack<String>{
	public final c_StringStack m_StringStack_new2(){
		return this;
	}
	public final void p_Push4(String t_value){
		add(t_value);
	}
}
