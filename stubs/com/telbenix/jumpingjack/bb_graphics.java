// Stand-in for the engine's runtime: a plain Java2D renderer drawing into one device-sized image.
package com.telbenix.jumpingjack;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;

class bb_graphics{
	static final BufferedImage g__device=new BufferedImage(900,580,BufferedImage.TYPE_INT_RGB);
	static final Graphics2D g__context=g__device.createGraphics();
	static final ArrayDeque<AffineTransform> g__matrices=new ArrayDeque<AffineTransform>();
	public static void g__BeginRender(){
		g__matrices.clear();
		g__context.setTransform(new AffineTransform());
		g_SetColor(255.0F,255.0F,255.0F);
		g_SetAlpha(1.0F);
	}
	public static int g_DeviceWidth(){
		return g__device.getWidth();
	}
	public static int g_DeviceHeight(){
		return g__device.getHeight();
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		AffineTransform t_matrix=g__context.getTransform();
		g__context.setTransform(new AffineTransform());
		g__context.setBackground(new Color((int)t_r,(int)t_g,(int)t_b));
		g__context.clearRect(0,0,g__device.getWidth(),g__device.getHeight());
		g__context.setTransform(t_matrix);
		return 0;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g__context.setColor(new Color((int)t_r,(int)t_g,(int)t_b));
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g__context.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.max(0.0F,Math.min(1.0F,t_alpha))));
		return 0;
	}
	public static int g_PushMatrix(){
		g__matrices.push(g__context.getTransform());
		return 0;
	}
	public static int g_PopMatrix(){
		g__context.setTransform(g__matrices.pop());
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		g__context.translate(t_x,t_y);
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g__context.scale(t_x,t_y);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g__context.fill(new Rectangle.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	public static c_Image g_LoadImage(String t_path,int t_frames,int t_flags){
		BufferedImage t_strip=g__Load(t_path);
		return t_strip==null ? null : g__Cut(t_strip,t_strip.getWidth()/t_frames,t_strip.getHeight(),t_frames,t_flags);
	}
	public static c_Image g_LoadImage2(String t_path,int t_width,int t_height,int t_frames,int t_flags){
		BufferedImage t_strip=g__Load(t_path);
		return t_strip==null ? null : g__Cut(t_strip,t_width,t_height,t_frames,t_flags);
	}
	static BufferedImage g__Load(String t_path){
		try(java.io.InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			return t_in==null ? null : javax.imageio.ImageIO.read(t_in);
		}catch(java.io.IOException t_e){
			return null;
		}
	}
	/**
	 * Only flag bit 1, the mid handle, is read in this stub; Monkey's padding flags, which leave a
	 * pixel between frames, have no effect here.
	 */
	static c_Image g__Cut(BufferedImage t_strip,int t_width,int t_height,int t_frames,int t_flags){
		c_Image t_image=new c_Image();
		t_image.m_frames=new BufferedImage[t_frames];
		for(int t_i=0;t_i<t_frames;t_i++){
			t_image.m_frames[t_i]=t_strip.getSubimage(t_i*t_width,0,t_width,t_height);
		}
		if((t_flags&1)!=0){
			t_image.m_handleX=t_width/2.0F;
			t_image.m_handleY=t_height/2.0F;
		}
		return t_image;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		return g_DrawImage2(t_image,t_x,t_y,0.0F,1.0F,1.0F,t_frame);
	}
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		AffineTransform t_matrix=g__context.getTransform();
		g__context.translate(t_x,t_y);
		g__context.rotate(-t_rotation*bb_std_lang.D2R);
		g__context.scale(t_scaleX,t_scaleY);
		g__context.translate(-t_image.m_handleX,-t_image.m_handleY);
		g__context.drawImage(t_image.m_frames[t_frame],0,0,null);
		g__context.setTransform(t_matrix);
		return 0;
	}
	/**
	 * Text is drawn and measured in the Java2D context's current font, unlike Monkey, whose
	 * DrawText draws with its bitmap font image.
	 */
	public static int g_DrawText(String t_text,float t_x,float t_y,float t_xalign,float t_yalign){
		FontMetrics t_metrics=g__context.getFontMetrics();
		g__context.drawString(t_text,t_x-t_metrics.stringWidth(t_text)*t_xalign,t_y+t_metrics.getAscent()-t_metrics.getHeight()*t_yalign);
		return 0;
	}
}
