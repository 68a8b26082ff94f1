/*
 * Stand-in for the host's server world, with its spawn at 0, 64, 0.
 */
package net.minecraft.server;

public class WorldServer extends World {

	public ChunkCoordinates getSpawn() {
		return new ChunkCoordinates(0, 64, 0);
	}
}
