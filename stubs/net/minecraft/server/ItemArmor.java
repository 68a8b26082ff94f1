/*
 * Stand-in for the host's armour item; the stand-in keeps the armour slot and render index only.
 */
package net.minecraft.server;

public class ItemArmor extends Item {

	public int armorType, renderIndex;

	public ItemArmor(int i, int material, int render, int type) {
		super(i);
		renderIndex = render;
		armorType = type;
	}
}
