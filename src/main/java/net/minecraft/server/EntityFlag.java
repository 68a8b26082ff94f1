/*
 * A carryable team flag that remembers a home position and reports its id, colour and onFloor
 * state to mod_Teams on every tick. Clicks are handed to the active gametype. pickUp mounts the
 * flag on a player and clears onFloor; gametype code later moves it home and sets onFloor again.
 */
package net.minecraft.server;

public class EntityFlag extends Entity {
    
    public int flagColour;
    private int ticksAlive;
    public boolean onFloor = true;
    public int ticksOnFloor = 0;
    public double returnPosX;
    public double returnPosY;
    public double returnPosZ;
    
    public EntityFlag(World world) {
        
    	super(world);
        height = 0.0F;
        b(2F, 3F);
        ticksAlive = 0;
        // Every flag, including one built for NBT loading, joins mod_Teams.flagList, which
        // GametypeCtf scans each tick.
        mod_Teams.flagList.add(this);
    }

    public EntityFlag(World world, double d, double d1, double d2, int i) {
        
    	this(world);
        // The flag sits centred on the given block and one level higher. A block at (4, 64, 7)
        // puts both the flag and its home at (4.5, 65.0, 7.5).
        setPosition(d + 0.5d, d1 + 1.0d, d2 + 0.5d);
        returnPosX = d + 0.5d;
        returnPosY = d1 + 1.0d;
        returnPosZ = d2 + 0.5d;
        flagColour = i;
        boundingBox.c(locX - 0.01d, locY - 0.01d, locZ - 0.01d, locX + 0.01d, locY + 0.01d, locZ + 0.01d);
    }

    protected void b() {
    }

    public void m_() {
        
    	if(!onFloor && vehicle == null) {
        
    	    // The counter only grows while onFloor is false and nothing carries the flag, so a
    	    // carried flag never times out.
    	    ticksOnFloor++;
        }
        mod_Teams.updateFlag(id, flagColour, onFloor);
    }

    public boolean l_() {
        
    	return true;
    }

    public boolean damageEntity(Entity entity, int i) {
        
    	if(!dead && mod_Teams.canBreakBanners) {
        
    	    die();
            af();
            world.addEntity(new EntityItem(world, locX, locY, locZ, new ItemStack(mod_Teams.flag, 1, flagColour)));
        }
        return true;
    }

    public void b(NBTTagCompound nbttagcompound) {
        
    	nbttagcompound.a("Colour", flagColour);
        nbttagcompound.a("OnFloor", onFloor ? 1 : 0);
        nbttagcompound.a("ReturnPosX", returnPosX);
        nbttagcompound.a("ReturnPosY", returnPosY);
        nbttagcompound.a("ReturnPosZ", returnPosZ);
    }

    public void a(NBTTagCompound nbttagcompound) {
        
    	flagColour = nbttagcompound.e("Colour");
        onFloor = nbttagcompound.e("OnFloor") == 1;
        
    	returnPosX = nbttagcompound.h("ReturnPosX");
        returnPosY = nbttagcompound.h("ReturnPosY");
        returnPosZ = nbttagcompound.h("ReturnPosZ");
    }

    public boolean a(EntityHuman entityplayer) {
        
    	// Holding the super stick cycles the colour, wrapping 15 to 0. Any other click goes
    	// to the gametype, and the clicker is cast to EntityPlayer.
    	if(entityplayer.G() != null && entityplayer.G().id == mod_Teams.superStick.id) {
        
    	    flagColour = (flagColour + 1) % 16;
            
    	} else {
        
    	    return mod_Teams.gametypeInstance.onFlagClick((EntityPlayer)entityplayer, this);
        }
        return true;
    }
    
    public void pickUp(EntityPlayer entityplayer) {
        
    	onFloor = false;
        ticksOnFloor = 0;
        this.mount(entityplayer);
    }
}
