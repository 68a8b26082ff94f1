/*
 * Stand-in for the host's item stack: an item or block id, a count and a data value.
 */
package net.minecraft.server;

public class ItemStack {

	public int id, count;
	private int data;

	public ItemStack(int i, int j, int k) {
		id = i;
		count = j;
		data = k;
	}

	public ItemStack(Item item) {
		this(item.id, 1, 0);
	}

	public ItemStack(Item item, int j) {
		this(item.id, j, 0);
	}

	public ItemStack(Item item, int j, int k) {
		this(item.id, j, k);
	}

	public ItemStack(Block block, int j, int k) {
		this(block.id, j, k);
	}

	public int getData() {
		return data;
	}

	public String toString() {
		return id + ":" + data + " x" + count;
	}
}
