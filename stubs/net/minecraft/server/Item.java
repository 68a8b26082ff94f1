/*
 * Stand-in for the host's item: new Item(n) gets id 256 + n and registers itself under it.
 */
package net.minecraft.server;

public class Item {

	public static Item[] byId = new Item[32000];
	public static Item STICK = new Item(24).a("stick");

	public final int id;
	public String name;
	public boolean hasSubtypes;

	public Item(int i) {
		id = 256 + i;
		byId[id] = this;
	}

	public Item a(String s) {
		name = s;
		return this;
	}

	public Item a(boolean b) {
		hasSubtypes = b;
		return this;
	}

	/** Using the item on face l of the block at i, j, k; true when it did something. */
	public boolean a(ItemStack itemstack, EntityHuman entityhuman, World world, int i, int j, int k, int l) {
		return false;
	}
}
