// Stand-in for the engine's runtime: the host program. It opens a 900x580 window, feeds its keys and
// mouse to bb_input, starts the game through bb_jumpingjack.g_Main() and runs the registered app at its update rate.
package com.telbenix.jumpingjack;

import java.awt.*;
import java.awt.event.*;
import javax.swing.*;

public class BBGame{
	public static void main(String[] t_args){
		EventQueue.invokeLater(BBGame::g__Start);
	}
	static void g__Start(){
		JFrame t_frame=new JFrame("Jumping Jack");
		JPanel t_panel=new JPanel(){
			@Override protected void paintComponent(Graphics t_g){
				t_g.drawImage(bb_graphics.g__device,0,0,null);
			}
		};
		t_panel.setPreferredSize(new Dimension(bb_graphics.g_DeviceWidth(),bb_graphics.g_DeviceHeight()));
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(t_e->{
			if(t_e.getID()==KeyEvent.KEY_PRESSED){
				bb_input.g__Press(t_e.getKeyCode());
			}else if(t_e.getID()==KeyEvent.KEY_RELEASED){
				bb_input.g__Release(t_e.getKeyCode());
			}
			return false;
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override public void mousePressed(MouseEvent t_e){
				mouseMoved(t_e);
				bb_input.g__Press(bb_input.g__TOUCH0);
			}
			@Override public void mouseReleased(MouseEvent t_e){
				bb_input.g__Release(bb_input.g__TOUCH0);
			}
			@Override public void mouseMoved(MouseEvent t_e){
				bb_input.g__touchX=t_e.getX();
				bb_input.g__touchY=t_e.getY();
			}
			@Override public void mouseDragged(MouseEvent t_e){
				mouseMoved(t_e);
			}
		};
		t_panel.addMouseListener(t_mouse);
		t_panel.addMouseMotionListener(t_mouse);
		t_frame.add(t_panel);
		t_frame.setResizable(false);
		t_frame.pack();
		t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		t_frame.setVisible(true);
		t_panel.setFocusable(true);
		t_panel.requestFocus();
		g__Run(()->{
			bb_jumpingjack.g_Main();
			bb_graphics.g__BeginRender();
			bb_app.g__app.p_OnLoading();
			t_panel.paintImmediately(t_panel.getBounds());
			bb_app.g__app.p_OnCreate();
		});
		// The delay is whole milliseconds, so SetUpdateRate(60) gives 1000/60 = 16 ms, about 62.5
		// updates a second, where the engine runs OnUpdate at the rate that was set.
		Timer t_timer=new Timer(1000/bb_app.g__updateRate,t_e->g__Run(()->{
			bb_input.g__BeginUpdate();
			bb_app.g__app.p_OnUpdate();
			bb_graphics.g__BeginRender();
			bb_app.g__app.p_OnRender();
			t_panel.repaint();
		}));
		t_timer.start();
	}
	static void g__Run(Runnable t_step){
		try{
			t_step.run();
		}catch(RuntimeException t_e){
			if(!"".equals(t_e.getMessage())){
				t_e.printStackTrace();
				System.exit(1);
			}
			System.exit(0);
		}
	}
}
