// Stand-in for the engine's runtime: delivers the answers of asynchronous calls at the next update.
package com.telbenix.jumpingjack;

import java.util.ArrayList;

class bb_asyncevent{
	static final ArrayList<Runnable> g__due=new ArrayList<Runnable>();
	public static int g_UpdateAsyncEvents(){
		ArrayList<Runnable> t_due=new ArrayList<Runnable>(g__due);
		g__due.clear();
		for(Runnable t_answer:t_due){
			t_answer.run();
		}
		return 0;
	}
}
