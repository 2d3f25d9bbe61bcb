// Stand-in for the engine's runtime: a JSON object, on org.json.
package com.telbenix.jumpingjack;

import org.json.JSONObject;

class c_JsonObject{
	JSONObject m_data;
	public final c_JsonObject m_JsonObject_new(){
		m_data=new JSONObject();
		return this;
	}
	public final c_JsonObject m_JsonObject_new3(String t_json){
		m_data=new JSONObject(t_json);
		return this;
	}
	public final int p_GetBool(String t_key,boolean t_default){
		return m_data.optBoolean(t_key,t_default) ? 1 : 0;
	}
	public final void p_SetBool(String t_key,boolean t_value){
		m_data.put(t_key,t_value);
	}
	public final int p_GetInt(String t_key,int t_default){
		return m_data.optInt(t_key,t_default);
	}
	public final void p_SetInt(String t_key,int t_value){
		m_data.put(t_key,t_value);
	}
	public final String p_ToJson(){
		return m_data.toString();
	}
}
