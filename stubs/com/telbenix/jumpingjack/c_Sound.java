// Stand-in for the engine's runtime: a sound, silent here; it only names its file.
package com.telbenix.jumpingjack;

class c_Sound{
	String m_path;
}
