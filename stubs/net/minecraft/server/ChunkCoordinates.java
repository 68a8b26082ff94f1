/*
 * Stand-in for the host's block coordinates.
 */
package net.minecraft.server;

public class ChunkCoordinates {

	public int x, y, z;

	public ChunkCoordinates(int i, int j, int k) {
		x = i;
		y = j;
		z = k;
	}
}
