/*
 * A thin slab block (1/16 high) backed by a TileEntityItemSpawner. Right-clicking it on the server
 * stores the held stack in that tile entity, or clears the stored stack when the player holds the
 * super stick.
 */
package net.minecraft.server;

import java.util.Random;

public class BlockItemSpawner extends BlockContainer {

	protected BlockItemSpawner(int i, int j){
		
		super(i, j, Material.STONE);
		this.a(0F, 0F, 0F, 1F, 0.0625F, 1F);
	}
	
	protected TileEntity a_(){
		return new TileEntityItemSpawner();
	}
	
	public int a(int i, Random random){
		return 0;
	}
	
    public int a(Random random){
        return 0;
    }
	
	public boolean a(){
		return false;
	}
	
	public boolean renderAsNormalBlock(){
		return false;
	}
	
	public void setBlockBoundsForItemRender(){
		this.a(0F, 0F, 0F, 1F, 0.0625F, 1F);
	}
	
	public boolean interact(World world, int x, int y, int z, EntityHuman player){
		if(world.isStatic){
			return true;
		}else{
			
			TileEntityItemSpawner spawner = (TileEntityItemSpawner)world.getTileEntity(x, y, z);
			// A non-zero itemID means a stack is already stored, and only the super stick removes it.
			// An empty spawner takes whatever stack is held, and an empty hand changes nothing.
			if(spawner.itemID != 0 && player.G() != null && player.G().id == mod_Teams.superStick.id){
				spawner.removeItem();
			}else if(spawner.itemID == 0 && player.G() != null){
				spawner.setItem(player.G());
			}
        return true;
    }
}
}
