/*
 * Routes one player's spawn, death and damage events to mod_Teams and stores the player's team ID.
 */
package net.minecraft.server;

public class PlayerBaseTeams extends PlayerBase {
	
	public int team;
	
	public PlayerBaseTeams(EntityPlayer eplayer) {
		super(eplayer);
	}
	
	public void playerInit() {
		mod_Teams.respawn(player);
		ChunkCoordinates chunkcoordinates = mod_Teams.getSpawnPoint(player);
        int i = chunkcoordinates.x;
        int k = chunkcoordinates.z;
        int j = chunkcoordinates.y;
        // When worldProvider.e is false, x and z are each shifted by -10 to 9 and y comes from
        // world.f.
        if (!player.world.worldProvider.e) {
            i += player.random.nextInt(20) - 10;
            k += player.random.nextInt(20) - 10;
            j = player.world.f(i, k);
        }
		// Adding 0.5 centres the player on the block.
		player.setPositionRotation(i + 0.5D, j, k + 0.5D, 0.0F, 0.0F);
	}
	
	public boolean onDeath(Entity entity) {
		mod_Teams.playerKilled(entity, player);
		return false;
	}
	
	public boolean attackEntityFrom(Entity attacker, int damage) {
			// Attacks by non-players are never blocked here.
			if(attacker instanceof EntityPlayer){
				EntityPlayer play = (EntityPlayer) attacker;
				if(!mod_Teams.canAttackPlayer(play, player)){
					// true blocks the damage
					return true;
				}
			}
		return false;
	}

}
