/*
 * Stand-in for the host's ModLoader mod base class: a mod names its version and may be ticked.
 */
package net.minecraft.server;

public abstract class BaseMod {

	public abstract String Version();

	public void OnTickInGame(MinecraftServer server) {
	}
}
