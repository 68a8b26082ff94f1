/*
 * Stand-in for the host's living entity: health 20, and death when it runs out.
 */
package net.minecraft.server;

public abstract class EntityLiving extends Entity {

	public int health = 20;

	public EntityLiving(World w) {
		super(w);
	}

	public boolean damageEntity(Entity attacker, int damage) {
		if (dead)
			return false;
		health -= damage;
		if (health <= 0)
			killedBy(attacker);
		return true;
	}

	void killedBy(Entity killer) {
		die();
	}
}
