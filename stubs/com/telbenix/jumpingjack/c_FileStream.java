// Stand-in for the engine's runtime: a file stream on monkey://internal/, a folder that the
// system property jumpingjack.internal names (by default ~/.jumpingjack).
package com.telbenix.jumpingjack;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

class c_FileStream{
	File m_file;
	OutputStream m_out;
	public static c_FileStream m_Open(String t_path,String t_mode){
		File t_dir=new File(System.getProperty("jumpingjack.internal",System.getProperty("user.home")+"/.jumpingjack"));
		c_FileStream t_stream=new c_FileStream();
		t_stream.m_file=new File(t_dir,t_path.replace("monkey://internal/",""));
		try{
			if(t_mode.equals("w")){
				t_dir.mkdirs();
				t_stream.m_out=new FileOutputStream(t_stream.m_file);
			}else if(!t_stream.m_file.canRead()){
				return null;
			}
		}catch(IOException t_e){
			return null;
		}
		return t_stream;
	}
	/**
	 * The encoding argument is ignored and the file is always read as UTF-8, whereas Monkey's
	 * streams also accept ascii.
	 */
	public final String p_ReadString2(String t_encoding){
		try{
			return new String(Files.readAllBytes(m_file.toPath()),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
	public final void p_WriteString(String t_text,String t_encoding){
		try{
			m_out.write(t_text.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			bb_std_lang.error("Unable to write "+m_file);
		}
	}
	public final void p_Close(){
		try{
			if(m_out!=null){
				m_out.close();
			}
		}catch(IOException t_e){
			bb_std_lang.error("Unable to close "+m_file);
		}
	}
}
