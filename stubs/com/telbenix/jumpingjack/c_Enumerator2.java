// Stand-in for the engine's runtime: an enumerator of a c_List of holes.
package com.telbenix.jumpingjack;

class c_Enumerator2 extends c_Enumerator<c_Hole>{
	c_Enumerator2(c_List t_list){
		super(t_list);
	}
}
