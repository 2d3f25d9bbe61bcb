// Stand-in for the engine's runtime: an image, cut into frames, with its handle.
package com.telbenix.jumpingjack;

import java.awt.image.BufferedImage;

class c_Image{
	BufferedImage[] m_frames;
	float m_handleX;
	float m_handleY;
}
