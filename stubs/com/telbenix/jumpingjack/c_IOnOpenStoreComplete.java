// Stand-in for the engine's runtime: the listener of the store's opening.
package com.telbenix.jumpingjack;

interface c_IOnOpenStoreComplete{
	void p_OnOpenStoreComplete(int t_result);
}
