// Stand-in for the engine's runtime: the enumerator that c_Enumerator2 and c_Enumerator3 share.
package com.telbenix.jumpingjack;

import java.util.Iterator;

class c_Enumerator<T>{
	final Iterator<T> m_iterator;
	c_Enumerator(Iterable<T> t_list){
		m_iterator=t_list.iterator();
	}
	public final boolean p_HasNext(){
		return m_iterator.hasNext();
	}
	public final T p_NextObject(){
		return m_iterator.next();
	}
}
