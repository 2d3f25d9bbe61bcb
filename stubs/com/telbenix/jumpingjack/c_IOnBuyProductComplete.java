// Stand-in for the engine's runtime: the listener of a purchase.
package com.telbenix.jumpingjack;

interface c_IOnBuyProductComplete{
	void p_OnBuyProductComplete(int t_result,c_Product t_product);
}
