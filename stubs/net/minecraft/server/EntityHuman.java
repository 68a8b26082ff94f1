/*
 * Stand-in for the host's human: a name, an inventory and the stack in hand.
 */
package net.minecraft.server;

public abstract class EntityHuman extends EntityLiving {

	public String name;
	public InventoryPlayer inventory = new InventoryPlayer();

	public EntityHuman(World w) {
		super(w);
	}

	/** The stack in hand, or null. */
	public ItemStack G() {
		ItemStack s = inventory.items[0];
		if (s != null && s.count <= 0)
			inventory.items[0] = s = null;
		return s;
	}

	/** Squared distance to e. */
	public double g(Entity e) {
		double x = locX - e.locX, y = locY - e.locY, z = locZ - e.locZ;
		return x * x + y * y + z * z;
	}
}
