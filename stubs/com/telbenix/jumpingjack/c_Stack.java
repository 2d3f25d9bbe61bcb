// Stand-in for the engine's runtime: the stack that c_StringStack and c_IntStack share, on Java's list.
package com.telbenix.jumpingjack;

class c_Stack<T> extends java.util.ArrayList<T>{
	public final void p_Clear(){
		clear();
	}
	public final int p_Length2(){
		return size();
	}
	public final T p_Get3(int t_index){
		return get(t_index);
	}
}
