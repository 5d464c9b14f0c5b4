package com.zalvonor.fingerboardHD.track;

import com.badlogic.gdx.graphics.c;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.graphics.s;
import com.zalvonor.fingerboardHD.FingerboardGame;
import com.zalvonor.fingerboardHD.boardmenu.GameScreen;

import java.util.ArrayList;
import java.util.List;

public final class FenceTrack {
	private h fenceModel;
	public List<com.badlogic.gdx.math.h> screenPositions = new ArrayList<>();
	public List<com.badlogic.gdx.math.h> positions = new ArrayList<>();
	public List<Integer> angles = new ArrayList<>();
	private q metalTexture;
	
	/**
	 * Load errors are only printed. The model or texture can stay null, and render would then
	 * fail.
	 */
	public FenceTrack() {
	  try {
	   fenceModel = (h) FingerboardGame.assets.a("data/fence.obj",h.class);
	   
	   metalTexture = new q(com.badlogic.gdx.g.e.b("data/metal.jpg"), n.RGB565, false);
	   metalTexture.a(s.Linear, s.Linear);
	   
	  } catch (Exception e){
		  e.printStackTrace();
	  }
	}
	
	public void render(c gl)
	{
		int i = 0;
		
		gl.glEnable(2929); // GL_DEPTH_TEST
		gl.glEnable(2884); // GL_CULL_FACE
		gl.glEnable(3553); // GL_TEXTURE_2D
		
		metalTexture.a();

		// i advances for every position, hidden ones included, so angles must hold one entry per
		// position in the same order.
		for(com.badlogic.gdx.math.h position : screenPositions) {
			if(!position.f())
			{
				gl.b();
				// One position unit is 40 world units, and z is negated.
				gl.a(position.a * 40, 0, position.c * -40);
				// Board rotation plus this position's own yaw.
				gl.b(GameScreen.board.angle + angles.get(i),0,1,0);
				fenceModel.f();
				gl.a();
			}
			i++;
		}
		// Disabled again so that later drawing does not inherit this state.
		gl.glDisable(3553);
		gl.glDisable(2884);
		gl.glDisable(2929);
	}	
}
