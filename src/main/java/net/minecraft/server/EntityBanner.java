/*
 * A wall-hung banner entity. Its colour (low four bits) and facing (bits four and five) share one
 * byte in data watcher slot 16, and the supporting block is kept in xPosition, yPosition and
 * zPosition. placeFacing turns facing and block into a position, yaw and bounding box, both at
 * placement and after NBT loading. m_ periodically runs canStay and drops the banner as an item
 * once that check fails.
 */
package net.minecraft.server;

import java.util.List;

public class EntityBanner extends EntityLiving implements IAnimal{

	/**
	 * Tick counter for m_. When the value read before incrementing is 100, it resets to 0 and the
	 * support check runs.
	 */
	private int supportCheckTicks = 0;
	
	public int direction;
	public int xPosition;
	public int yPosition;
	public int zPosition;
	
	public int bannerColour;
	private int ticksAlive;
	
	public EntityBanner(World world){
		super(world);
		this.setDir(0);
		height = 0.0F;
		b(0.5F, 0.5F);
		ticksAlive = 0;
	
		// Every banner, including one built for NBT loading, registers in mod_Teams.bannerList.
		mod_Teams.bannerList.add(this);
	}
	
	public EntityBanner(World world, int i, int j, int k, int l, int i1){
		this(world);
		this.xPosition = i;
		this.yPosition = j;
		this.zPosition = k;
		// The tile coordinates must be set before this call, because placeFacing reads them to
		// place the entity.
		placeFacing(l);
		this.setDir(l);
		this.setColour(i1);
	}
	
	protected void b(){
		datawatcher.a(16, new Byte((byte)0));
	}
	
	public void v(){
	
	}
	
	public void placeFacing(int i){
		
		this.direction = i;
		this.lastYaw = this.yaw = i * 90;
		float f = 16;
		float f1 = 48;
		float f2 = 16;
		
		if(i == 0 || i == 2){
			f2 = 0.5F;
		}else{
			f = 0.5F;
		}
		
		// These are half-extents in blocks. For facing 0: f = 0.5, f1 = 1.5 and f2 = 0.5/32 =
		// 0.015625, which gives a thin panel 1 wide and 3 tall.
		f = f / 32F;
		f1 = f1 / 32F;
		f2 = f2 / 32F;
		float f3 = xPosition + 0.5F;
		float f4 = yPosition + 0.5F;
		float f5 = zPosition + 0.5F;
		float f6 = 0.5625F;
		// The centre is pushed 0.5625 toward the wall. For facing 0, a block at z = 10 gives a
		// centre z of 10.5 - 0.5625 = 9.9375.
		if(i == 0){
			f5 -= f6;
		}
		
		if(i == 1){
			f3 -= f6;
		}
		
		if(i == 2){
			f5 += f6;
		}
		
		if(i == 3){
			f3 += f6;
		}
		
		// sizeOffset returns 0.5 only for 32 or 64, so with 16 and 48 these shifts add 0.
		if(i == 0){
			f3 -= sizeOffset(16);
		}
		
		if(i == 1){
			f5 += sizeOffset(16);
		}
		
		if(i == 2){
			f3 += sizeOffset(16);
		}
		
		if(i == 3){
			f5 -= sizeOffset(16);
		}
		f4 += sizeOffset(48);
		setPosition(f3, f4, f5);
		// A negative f7 shrinks the box by 0.00625 on every side.
		float f7 = -0.00625F;
		boundingBox.c(f3 - f - f7, f4 - f1 - f7, f5 - f2 - f7, f3 + f + f7, f4 + f1 + f7, f5 + f2 + f7);
	}
	
	private float sizeOffset(int i){
		
		return i != 32 ? i != 64 ? 0.0F : 0.5F : 0.5F;
	}
	
	/**
	 * Every 100 ticks, drops the banner as an item if it can no longer stay where it is.
	 */
	public void  m_(){
		
		if(supportCheckTicks++ == 100){
		
			supportCheckTicks = 0;
			if(!canStay()){
				this.die();
				this.world.addEntity(new EntityItem(this.world, this.locX, this.locY, this.locZ, new ItemStack(mod_Teams.banner, 1, getColour())));
			}
		}
	}
	/**
	 * Returns false if any entity overlaps the box, if any block in the checked column is not
	 * buildable, or if world.b finds another banner. Integer division gives i / 2 = 0 and j / 2 =
	 * 1, so the column is 1 wide and spans floor(locY) - 1 to floor(locY) + 1.
	 */
	public boolean canStay(){
		
		if(world.getEntities(this, boundingBox).size() > 0){
			return false;
		}
		int i = 1;
		int j = 3;
		int k = xPosition;
		int l = yPosition;
		int i1 = zPosition;
		if(getDir() == 0){
			k = MathHelper.floor(locX - i / 2);
		}
		if(getDir() == 1){
			i1 = MathHelper.floor(locZ - i / 2);
		}
		if(getDir() == 2){
			k = MathHelper.floor(locX - i / 2);
		}
		if(getDir() == 3){
			i1 = MathHelper.floor(locZ - i / 2);
		}
		l = MathHelper.floor(locY - j / 2);
		for(int j1 = 0; j1 < i; j1++){
			for(int k1 = 0; k1 < j; k1++){
				Material material;
				// Facings 1 and 3 walk along z at the stored xPosition. Facings 0 and 2 walk along
				// x at the stored zPosition.
				if(getDir() != 0 && getDir() != 2){
					material = world.getMaterial(xPosition, l + k1, i1 + j1);
				}else{
					material = world.getMaterial(k + j1, l + k1, zPosition);
				}
				if(!material.isBuildable()){
					return false;
				}
			}
		}
		List overlapping = world.b(this, boundingBox);
		for(int i2 = 0; i2 < overlapping.size(); i2++){
			if(overlapping.get(i2) instanceof EntityBanner){
				return false;
			}
		}
		return true;
	}
	
    public boolean l_(){
        return true;
    }
    
    public boolean damageEntity(Entity entity, int i)
    {
        // Nothing happens once the banner is dead or when banner breaking is off. The dropped
        // stack's damage value is the colour, and true is returned either way.
        if(!dead && mod_Teams.canBreakBanners){
            die();
            af();
            world.addEntity(new EntityItem(world, locX, locY, locZ, new ItemStack(mod_Teams.banner, 1, getColour())));
        }
        return true;
    }
    
    public void b(NBTTagCompound nbttagcompound){
    	nbttagcompound.a("Dir", (byte)getDir());
    	nbttagcompound.a("TileX", xPosition);
    	nbttagcompound.a("TileY", yPosition);
    	nbttagcompound.a("TileZ", zPosition);
    	nbttagcompound.a("Colour", getColour());
    }

    public void a(NBTTagCompound nbttagcompound){
        // Loading restores facing and block first, then calls placeFacing to rebuild position and
        // box from them.
        setDir(nbttagcompound.c("Dir"));
        xPosition = nbttagcompound.e("TileX");
        yPosition = nbttagcompound.e("TileY");
        zPosition = nbttagcompound.e("TileZ");
        setColour(nbttagcompound.e("Colour")); 
        this.placeFacing(getDir());
    }
    
    public boolean a(EntityHuman entityplayer){
    	// When g(this) exceeds 64, the click does nothing but still returns true.
    	if(entityplayer.g(this) > 64.0){
    		return true;
    	}else if(entityplayer.G() != null && entityplayer.G().id == mod_Teams.superStick.id){
    		// Holding the super stick cycles the colour, wrapping 15 back to 0.
    		this.setColour((getColour() + 1) % 16);
    		return true;
    	}else if(mod_Teams.helmetsFromBanners && entityplayer instanceof EntityPlayer && mod_Teams.getTeamID((EntityPlayer)entityplayer) == getColour()){
    		switch(getColour()){
    		case 0:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetWhite, 1));
    			break;
    		case 1:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetOrange, 1));
    			break;
    		case 2:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetMagenta, 1));
    			break;
    		case 3:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetLBlue, 1));
    			break;
    		case 4:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetYellow, 1));
    			break;
    		case 5:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetLime, 1));
    			break;
    		case 6:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetPink, 1));
    			break;
    		case 7:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetGrey, 1));
    			break;
    		case 8:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetLGrey, 1));
    			break;
    		case 9:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetCyan, 1));
    			break;
    		case 10:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetPurple, 1));
    			break;
    		case 11:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetBlue, 1));
    			break;
    		case 12:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetBrown, 1));
    			break;
    		case 13:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetGreen, 1));
    			break;
    		case 14:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetRed, 1));
    			break;
    		case 15:
    			entityplayer.inventory.pickup(new ItemStack(mod_Teams.helmetBlack, 1));
    			break;
    		default:
    			System.out.println("invalid banner!");
    		}
    	}
    	return true;
    }
    
    public int getColour(){
		// The mask keeps bits 0 to 3. For byte 46 (binary 101110) this gives colour 14.
		return datawatcher.a(16) & 15;
	}
    
    public void setColour(int i){
		byte byte0 = datawatcher.a(16);
		// Keeps the upper four bits and replaces the lower four, so an out-of-range colour is
		// masked: 17 is stored as 1.
		datawatcher.watch(16, Byte.valueOf((byte)(byte0 & 240 | i & 15)));
		bannerColour = i & 15;
	}
	
    public int getDir(){
		// Reads bits 4 and 5. For byte 46: (46 & 48) >> 4 = 32 >> 4 = 2.
		return (datawatcher.a(16) & 48) >> 4;
	}
        
    public void setDir(int i){
		byte byte0 = datawatcher.a(16);
		// Only the low two bits of the facing are stored, so 4 wraps to 0, and the colour bits are
		// kept.
		datawatcher.watch(16, Byte.valueOf((byte)(byte0 & 15 | (i & 3) << 4)));
	} 
}
