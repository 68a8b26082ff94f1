/*
 * Stores one item type and drops a copy at the block's centre while a player is within 16 blocks.
 * Drops come at random intervals, and the item's ID, count and data value are saved to NBT.
 */
package net.minecraft.server;

public class TileEntityItemSpawner extends TileEntity{

	public int delay;
	public int timer;
	public short itemID;
	private short stackSize;
	private short damageValue;

	public TileEntityItemSpawner() {
		itemID = 0;
		stackSize = 0;
		damageValue = 0;
		// itemSpawnerDelay is multiplied by 20 to turn seconds into game ticks.
		delay = mod_Teams.itemSpawnerDelay*20;
		timer = 0;
	}

	public void setItem(ItemStack item){
		timer = 0;
		delay = mod_Teams.itemSpawnerDelay*20;
		// Only the first item sets what is spawned; later calls only reset the timer and delay.
		if(itemID==0){
			itemID = (short) item.id;
			damageValue = (short) item.getData();
			stackSize = (short) item.count;
		}
	}

	public void removeItem(){
		itemID = 0;
	}

	public boolean anyPlayerInRange()
	{
		// True when the world lookup around the block centre with a 16-block radius finds
		// anything.
		return this.world.a(this.x + 0.5D, this.y + 0.5D, this.z + 0.5D, 16D) != null;
	}

	public void g_(){
		if (this.anyPlayerInRange())
		{
			if(timer<=0 && itemID!=0 && delay>0){
				// With delay 100 the next drop comes 100 to 199 ticks later; the delay > 0 check
				// above keeps nextInt's argument positive.
				timer = delay + this.world.random.nextInt(delay);
				this.world.addEntity(new EntityItem(this.world,this.x + 0.5D, this.y + 0.5D, this.z + 0.5D,new ItemStack(itemID,stackSize,damageValue)));
			} else {
				timer--;
			}
		}
	}

	@Override
	public void a(NBTTagCompound nbttagcompound) {
		super.a(nbttagcompound);
		// delay and timer are not saved, so a loaded spawner starts with the constructor's values.
		this.itemID = nbttagcompound.d("ItemID");
		this.stackSize = nbttagcompound.d("StackSize");
		this.damageValue = nbttagcompound.d("DamageValue");
	}

	@Override
	public void b(NBTTagCompound nbttagcompound) {
		super.b(nbttagcompound);
		nbttagcompound.a("ItemID", itemID);
		nbttagcompound.a("StackSize", stackSize);
		nbttagcompound.a("DamageValue", damageValue);
	}
}
