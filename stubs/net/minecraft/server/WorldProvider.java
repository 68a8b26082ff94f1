/*
 * Stand-in for the host's world provider: e is false for the overworld, so spawns are scattered.
 */
package net.minecraft.server;

public class WorldProvider {

	public boolean e = false;
}
