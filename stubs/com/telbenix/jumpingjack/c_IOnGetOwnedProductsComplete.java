// Stand-in for the engine's runtime: the listener of the owned products' query.
package com.telbenix.jumpingjack;

interface c_IOnGetOwnedProductsComplete{
	void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_products);
}
