/*
 * Places an EntityFlag that carries the stack's data value at the used block, and uses up one
 * item.
 */
package net.minecraft.server;

public class ItemFlag extends Item{

	public ItemFlag(int i) {
		super(i);
		this.a(true);
	}
	
	public boolean a(ItemStack itemstack, EntityHuman entityhuman, World world, int i, int j, int k, int l){
		EntityFlag eflag = new EntityFlag(world,i,j,k,itemstack.getData());
		if(!world.isStatic){
			world.addEntity(eflag);
		}
		itemstack.count--;
		return true;
	}

}
