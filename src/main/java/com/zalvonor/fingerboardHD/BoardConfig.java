package com.zalvonor.fingerboardHD;

/**
 * A board of the board select: its name, texture, how to unlock it and the XP it needs (-1: it
 * cannot be unlocked).
 */
public final class BoardConfig {
	public final String name;
	public final String texturePath;
	public final String unlockText;
	public final int requiredXp;

	public BoardConfig(String name, String texturePath, String unlockText, int requiredXp) {
		this.name = name;
		this.texturePath = texturePath;
		this.unlockText = unlockText;
		this.requiredXp = requiredXp;
	}
}
