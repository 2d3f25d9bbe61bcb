// Stand-in for the engine's runtime: an enumerator of a c_List2 of hazards.
package com.telbenix.jumpingjack;

class c_Enumerator3 extends c_Enumerator<c_Hazzard>{
	c_Enumerator3(c_List2 t_list){
		super(t_list);
	}
}
