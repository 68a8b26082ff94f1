/*
 * Hangs an EntityBanner of the stack's colour on the side face of the used block, when the banner
 * can stay there, tells every client of it and uses up one item. Faces 2, 4, 3 and 5 give the
 * directions 0 to 3 of EntityBanner.placeFacing; top and bottom faces place nothing.
 */
package net.minecraft.server;

public class ItemBanner extends Item{

	public ItemBanner(int i) {
		super(i);
		this.a(true);
	}
	
	public boolean a(ItemStack itemstack, EntityHuman entityhuman, World world, int i, int j, int k, int l){
		int dir = l == 2 ? 0 : l == 4 ? 1 : l == 3 ? 2 : l == 5 ? 3 : -1;
		if(dir < 0){
			return false;
		}
		EntityBanner ebanner = new EntityBanner(world,i,j,k,dir,itemstack.getData());
		if(!ebanner.canStay()){
			// The constructor already listed it, so a banner that is not placed is taken out again.
			mod_Teams.bannerList.remove(ebanner);
			return false;
		}
		if(!world.isStatic){
			world.addEntity(ebanner);
			mod_Teams.sendBannerInfo(ebanner.id, dir, ebanner.getColour());
		}
		itemstack.count--;
		return true;
	}

}
