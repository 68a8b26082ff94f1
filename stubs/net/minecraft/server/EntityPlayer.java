/*
 * Stand-in for the host's player: carries one instance of each registered PlayerBase, calls their
 * hooks, and has a connection that keeps what the player was sent.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class EntityPlayer extends EntityHuman {

	List<PlayerBase> playerBases;
	List<String> connection = new ArrayList<String>();

	public EntityPlayer(World w, String s) {
		super(w);
		name = s;
		playerBases = PlayerAPI.makeBases(this);
	}

	void playerInit() {
		for (PlayerBase b : playerBases)
			b.playerInit();
	}

	public boolean damageEntity(Entity attacker, int damage) {
		for (PlayerBase b : playerBases)
			if (b.attackEntityFrom(attacker, damage))
				return false;
		return super.damageEntity(attacker, damage);
	}

	void killedBy(Entity killer) {
		for (PlayerBase b : playerBases)
			b.onDeath(killer);
		die();
	}
}
