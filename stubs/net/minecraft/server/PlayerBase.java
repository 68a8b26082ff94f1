/*
 * Stand-in for PlayerAPI's player base: one per player and registered class, with the hooks the
 * player calls.
 */
package net.minecraft.server;

public class PlayerBase {

	public EntityPlayer player;

	public PlayerBase(EntityPlayer eplayer) {
		player = eplayer;
	}

	public void playerInit() {
	}

	public boolean onDeath(Entity killer) {
		return false;
	}

	/** Returning true blocks the damage. */
	public boolean attackEntityFrom(Entity attacker, int damage) {
		return false;
	}
}
