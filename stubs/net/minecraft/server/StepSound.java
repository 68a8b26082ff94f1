/*
 * Stand-in for the host's block step sound; the stand-in plays no sound.
 */
package net.minecraft.server;

public class StepSound {

	public String name;

	public StepSound(String s) {
		name = s;
	}
}
