/*
 * Stand-in for the host's player inventory: 36 slots, slot 0 in hand.
 */
package net.minecraft.server;

public class InventoryPlayer {

	public ItemStack[] items = new ItemStack[36];

	/** Adds to a stack of the same item up to 64, else to the first empty slot. */
	public boolean pickup(ItemStack stack) {
		for (ItemStack s : items) {
			if (s != null && s.id == stack.id && s.getData() == stack.getData() && s.count + stack.count <= 64) {
				s.count += stack.count;
				return true;
			}
		}
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				items[i] = new ItemStack(stack.id, stack.count, stack.getData());
				return true;
			}
		}
		return false;
	}
}
