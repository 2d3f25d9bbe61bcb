// Stand-in for the engine's runtime: the in-app store, a billing stand-in. A purchase is answered
// unpaid unless a test's own call sets m_answerPaid; what is owned outlives one store object, as a
// store's server keeps it. Answers come through bb_asyncevent.g_UpdateAsyncEvents().
package com.telbenix.jumpingjack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

class c_MonkeyStore{
	static boolean m_answerPaid;
	static final LinkedHashSet<String> m_owned=new LinkedHashSet<String>();
	final LinkedHashMap<String,c_Product> m_products=new LinkedHashMap<String,c_Product>();
	boolean m_open;
	boolean m_busy;
	public final c_MonkeyStore m_MonkeyStore_new(){
		return this;
	}
	public final void p_AddProducts(String[] t_ids,int t_type){
		for(String t_id:t_ids){
			c_Product t_product=new c_Product();
			t_product.m_identifier=t_id;
			t_product.m_type=t_type;
			m_products.put(t_id,t_product);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_listener){
		bb_asyncevent.g__due.add(()->{
			m_open=true;
			t_listener.p_OnOpenStoreComplete(0);
		});
	}
	public final boolean p_IsOpen(){
		return m_open;
	}
	public final boolean p_IsBusy(){
		return m_busy;
	}
	public final c_Product p_GetProduct(String t_id){
		return m_products.get(t_id);
	}
	public final void p_BuyProductAsync(c_Product t_product,c_IOnBuyProductComplete t_listener){
		m_busy=true;
		bb_asyncevent.g__due.add(()->{
			m_busy=false;
			if(m_answerPaid){
				m_owned.add(t_product.p_Identifier());
			}
			t_listener.p_OnBuyProductComplete(m_answerPaid ? 0 : 1,t_product);
		});
	}
	public final void p_GetOwnedProductsAsync(c_IOnGetOwnedProductsComplete t_listener){
		bb_asyncevent.g__due.add(()->{
			ArrayList<c_Product> t_owned=new ArrayList<c_Product>();
			for(String t_id:m_owned){
				if(m_products.containsKey(t_id)){
					t_owned.add(m_products.get(t_id));
				}
			}
			t_listener.p_OnGetOwnedProductsComplete(0,t_owned.toArray(new c_Product[0]));
		});
	}
}
