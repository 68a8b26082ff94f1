/*
 * Base class for game modes. Every hook has a do-nothing or fixed default, and a subclass must
 * supply GametypeName.
 */
package net.minecraft.server;

public abstract class Gametype{

	/**
	 * Creates a new Gametype
	 */
	public Gametype(){
		// GametypeName runs here, before any subclass constructor body, so an override must not
		// rely on subclass fields.
		System.out.println("Loaded gametype " + this.GametypeName());
	}

	/**
	 * Hook for setting up teams; does nothing and returns false by default.
	 */
	public boolean makeTeams(int i, int j){
		
		return false;
	}
	
	/**
	 * Called when a player is killed.
	 */
	public void playerKilled(Entity entity, EntityPlayer entityplayer){
		
	}

	/**
	 * Checks whether one player can hit another player.
	 */
	public boolean canAttackPlayer(EntityPlayer entityplayer, EntityPlayer entityplayer1){
		
		// By default no player can attack another.
		return false;
	}
	
	/**
	 * Loads the gametype's settings.
	 */
	public void getProperties(){
	
	}
	
	/**
	 * Called when a player logs in.
	 */
	public void playerLoggedIn(EntityPlayer entityplayer){
	
	}
	
	/**
	 * Called on each game tick.
	 */
	public void onGametypeTick(){
		
	}
	
	/**
	 * Called when a player clicks a flag.
	 */
	public boolean onFlagClick(EntityPlayer entityplayer, EntityFlag entityFlag){
		
		return true;
	}
	
	/**
	 * Returns the point where a player spawns.
	 */
	public ChunkCoordinates getSpawnPoint(EntityPlayer entityplayer){
		
		// Casts the player's own world to WorldServer and uses its spawn.
		return ((WorldServer)entityplayer.world).getSpawn();
	}
	
	/**
	 * Returns the name of the gametype.
	 */
	public abstract String GametypeName();
	
}
