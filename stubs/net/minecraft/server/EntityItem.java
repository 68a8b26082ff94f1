/*
 * Stand-in for the host's dropped item entity; it lies where it was dropped.
 */
package net.minecraft.server;

public class EntityItem extends Entity {

	public ItemStack itemStack;

	public EntityItem(World w, double x, double y, double z, ItemStack stack) {
		super(w);
		b(0.25F, 0.25F);
		setPosition(x, y, z);
		itemStack = stack;
	}
}
