/*
 * Stand-in for the host's math helper.
 */
package net.minecraft.server;

public class MathHelper {

	public static int floor(double d) {
		return (int) Math.floor(d);
	}
}
