// Stand-in for the engine's runtime: a product of the in-app store.
package com.telbenix.jumpingjack;

class c_Product{
	String m_identifier;
	int m_type;
	public final String p_Identifier(){
		return m_identifier;
	}
	public final int p_Type(){
		return m_type;
	}
}
