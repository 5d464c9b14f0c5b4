/*
 * Loads eight sound effects from internal data files once, on construction, and exposes them,
 * along with shared sound state, through public fields.
 */
package com.zalvonor.fingerboardHD.sound;

import com.badlogic.gdx.b.b;
import com.badlogic.gdx.d_2;
import com.badlogic.gdx.f;
import com.badlogic.gdx.g;

public final class SoundEffects {
	public b landSound;
	public b popSound;
	public b beepSound;
	public b rideSound;
	public b grindSound;
	public b railHitSound;
	public b tapSound;
	public b tap2Sound;
	

	public long rideSoundId = -1;
	/**
	 * False until set; MenuScreen sets it from the isSoundEnabled preference, and the menu and
	 * rail code check it before tap, rail-hit and grind sounds.
	 */
	public boolean soundEnabled;


	public SoundEffects() {
		d_2 audio = g.a.b();	
		landSound = audio.a(g.a.d().a("data/land.wav", f.Internal));
		popSound = audio.a(g.a.d().a("data/pop.wav", f.Internal));
		beepSound = audio.a(g.a.d().a("data/beep.wav", f.Internal));
		railHitSound = audio.a(g.a.d().a("data/railhit.wav", f.Internal));
		grindSound = audio.a(g.a.d().a("data/grind.wav", f.Internal));
		rideSound = audio.a(g.a.d().a("data/ride.wav", f.Internal));
		tapSound = audio.a(g.a.d().a("data/tap.wav", f.Internal));
		tap2Sound = audio.a(g.a.d().a("data/tap2.wav", f.Internal));
		
	}
}
